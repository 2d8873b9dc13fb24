/*
 * Handles a tap on a vehicle row: it marks the vehicle selected in the view, the adapter and the
 * activity, redraws the list, and once delay(200) emits, finishes with RESULT_OK and the vehicle
 * as an extra.
 */
package com.zennovex.zennovex.activities.equipment

import android.app.Activity

import com.zennovex.zennovex.adapters.generic_recycler_adapter.Holder
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.utils.delay

internal class VehicleClickAction(val activity: SelectVehicleActivity) : Function1<Holder<Any, Unit>, Unit> {
    override fun invoke(holder: Holder<Any, Unit>) {
        // Bound only to rows whose item isn't the add-button sentinel, so this cast holds.
        val vehicle = holder.item as Vehicle
        holder.itemView.isSelected = true
        holder.adapter.setSelectedItem(vehicle)
        activity.selectedVehicleId = vehicle.id
        holder.adapter.notifyDataSetChanged()
        delay(200).subscribe { activity.finish(Activity.RESULT_OK) { putObjectExtra(SelectVehicleActivity.EXTRA_OUT_SELECTED_VEHICLE, vehicle) } }
    }
}
