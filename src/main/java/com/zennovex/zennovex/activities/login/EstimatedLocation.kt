/*
 * Holds a latitude/longitude pair and builds a new Android Location carrying those coordinates
 * each time asLocation is read.
 */
package com.zennovex.zennovex.activities.login

import android.location.Location

data class EstimatedLocation (
    val lat : Double,
    val lng : Double
) {

    val asLocation : Location
        get() {
            val location = Location("")

            location.latitude = lat
            location.longitude = lng

            return location
        }

}
