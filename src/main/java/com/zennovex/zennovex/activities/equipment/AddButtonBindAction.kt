/*
 * Binds the list footer row: it labels the add button and sends taps to the activity's addVehicle,
 * which starts the add-vehicle flow for a result.
 */
package com.zennovex.zennovex.activities.equipment

import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.Holder

internal class AddButtonBindAction(val activity: SelectVehicleActivity) : Function1<Holder<Any, Unit>, Unit> {
    override fun invoke(holder: Holder<Any, Unit>) {
        holder.button(R.id.add_button).text = activity.getString(R.string.activity_vehicle_list_add)
        holder.button(R.id.add_button).setOnClickListener { activity.addVehicle() }
    }
}
