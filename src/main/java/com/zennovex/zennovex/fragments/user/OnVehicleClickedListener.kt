package com.zennovex.zennovex.fragments.user

import com.zennovex.zennovex.view_models.vehicle.SingleVehicleViewModel

/**
 * Told by a selectable vehicle row when it is tapped.
 */
interface OnVehicleClickedListener {
    fun onVehicleClicked(vm: SingleVehicleViewModel?)
}
