/*
 * Forwards each zip-code and country-code look-up unchanged to GeoCodingApi and returns the API's
 * Observable as is, with no caching, validation or error handling.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.apis.GeoCodingApi
import com.zennovex.zennovex.apis.GeoCodingResponseBody
import javax.inject.Inject
import rx.Observable

class GeoCodingServiceImpl @Inject constructor(
    private val api: GeoCodingApi,
    private val config: Configuration
) : GeoCodingService {

    override fun byZipCode(zip: String, countryCode: String): Observable<GeoCodingResponseBody> =
        api.byZipCode(zip, countryCode)
}
