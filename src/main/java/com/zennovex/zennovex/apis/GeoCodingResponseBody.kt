package com.zennovex.zennovex.apis

/**
 * results[0].geometry.location holds the coordinates of the best match; an empty list means none.
 */
data class GeoCodingResponseBody(val results: List<GeoCodingResult>?)

data class GeoCodingResult(val geometry: GeoCodingGeometry?)

data class GeoCodingGeometry(val location: GeoCodingLocation?)
