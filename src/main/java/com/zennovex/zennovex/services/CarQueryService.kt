/*
 * Looks up car makes and, given a make's id, that make's models, as Observables.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.CarMake
import com.zennovex.zennovex.apis.CarModel
import rx.Observable

interface CarQueryService {
    fun makes(): Observable<List<CarMake>>
    fun modelsForMake(makeId: String): Observable<List<CarModel>>
}
