/*
 * Looks up a geocoding result for a zip code within a country.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.GeoCodingResponseBody
import rx.Observable

interface GeoCodingService {
    fun byZipCode(zip: String, countryCode: String): Observable<GeoCodingResponseBody>
}
