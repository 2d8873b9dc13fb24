/*
 * Passes the triple's list and vehicle to the supplied action and ignores the selected id; either
 * being null throws NullPointerException.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.models.Vehicle

internal class VehicleListInitializer(private val action: (NameIdList, Vehicle) -> Unit) : (Triple<Vehicle?, Int?, NameIdList?>) -> Unit {
    override fun invoke(triple: Triple<Vehicle?, Int?, NameIdList?>) {
        val vehicles = triple.third!!
        val vehicle = triple.first!!
        action(vehicles, vehicle)
    }
}
