/*
 * Latitude and longitude pair; either may be null.
 */
package com.zennovex.zennovex.apis

data class GeoCodingLocation(val lat: Double?, val lng: Double?)
