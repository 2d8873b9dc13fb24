/*
 * Fulfils CarQueryService by handing each call straight to CarQueryApi with no caching, mapping or
 * error handling; the API's Observable is returned as is.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.CarMake
import com.zennovex.zennovex.apis.CarModel
import com.zennovex.zennovex.apis.CarQueryApi
import javax.inject.Inject
import rx.Observable

class CarQueryServiceImpl @Inject constructor(private val api: CarQueryApi) : CarQueryService {

    override fun makes(): Observable<List<CarMake>> = api.makes()

    override fun modelsForMake(makeId: String): Observable<List<CarModel>> = api.modelsForMake(makeId)
}
