package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.Operator
import rx.Observable

interface OperatorService {


    /**
     * The currently selected operator, or null when none can be decided
     */
    fun selectedOperator(): Observable<Operator?>;
    fun refreshSelectedOperator(): Observable<Operator?>
    /**
     * Emits Unit, so callers learn only completion or failure.
     */
    fun addMissingCustomershipFromOperator(): Observable<Unit>;
}
