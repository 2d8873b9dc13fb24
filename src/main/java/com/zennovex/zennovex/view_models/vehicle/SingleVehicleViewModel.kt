package com.zennovex.zennovex.view_models.vehicle

import androidx.databinding.ObservableBoolean
import com.zennovex.zennovex.models.Vehicle

/**
 * One selectable vehicle row (list_item_selectable_vehicle_db): its plate and plan, and whether it
 * is the chosen one. The plan, or the no-plan note, shows only while showPlan is set.
 */
class SingleVehicleViewModel(val vehicle: Vehicle, val planName: String, showPlan: Boolean) {
    val license: String get() = vehicle.license

    val hasPlan: Boolean get() = vehicle.product != null

    val isSelected = ObservableBoolean(false)

    val showPlan = ObservableBoolean(showPlan)
}
