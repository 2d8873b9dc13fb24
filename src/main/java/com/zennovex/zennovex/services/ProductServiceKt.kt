/*
 * Emits one list with the site's plans first, followed by its pay-as-you-go products, once both
 * sources have emitted.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.Product
import rx.Observable

fun ProductService.plansAndPaygProducts(siteId: Int): Observable<List<Product>> =
    Observable.zip(plans(siteId), paygProducts(siteId), { plans, paygs ->
        plans + paygs
    })
