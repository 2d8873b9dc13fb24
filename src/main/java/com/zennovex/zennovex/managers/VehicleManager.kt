/*
 * Builds vehicle list view models by loading the ordered vehicles and pairing each vehicle's
 * deferred effects with their products. fetchVehicles calls fetchVehicleAndDeferredEffectProducts
 * for each vehicle, which calls getProduct, which reads and fills the products cache.
 */
package com.zennovex.zennovex.managers

import com.zennovex.zennovex.models.OperationPermissionDeferredEffect
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.view_models.user.VehicleListItemViewModel
import javax.inject.Inject
import rx.Observable

class VehicleManager @Inject constructor(val vehicleService: VehicleService,
                                         val productService: ProductService) {

    private val products = mutableListOf<Product>()

    /**
     * concat runs the per-vehicle observables in turn, so the view models keep listOrdered's
     * order.
     */
    fun fetchVehicles(): Observable<List<VehicleListItemViewModel>> =
            vehicleService.listOrdered().flatMap { vehicles ->
                if(vehicles.isEmpty())
                    Observable.just(listOf())
                else
                    Observable.concat(
                            vehicles.map { veh -> fetchVehicleAndDeferredEffectProducts(veh) }
                    ).toList()
            }

    private fun fetchVehicleAndDeferredEffectProducts(vehicle: Vehicle): Observable<VehicleListItemViewModel> {
        val subscription = vehicle.subscription
        // Keeps only effects that have a productId; a missing subscription or effects list gives
        // null, which is treated like an empty list.
        val deferredEffects = subscription?.deferredEffects?.filter { it.details?.productId != null }

        return if(deferredEffects == null || deferredEffects.isEmpty()) {
            Observable.just(VehicleListItemViewModel(vehicle, null))
        } else {
            // Each effect maps to its product, and the resulting pairs become the map given to the
            // view model.
            Observable.concat(deferredEffects.map { deferredEffect ->
                val productId = deferredEffect.details!!.productId
                val prodObservable = getProduct(productId!!)

                prodObservable.map { product -> Pair(deferredEffect, product) }
            }).toList()
                    .map {
                        VehicleListItemViewModel(vehicle, it.toMap())
                    }
        }
    }

    /**
     * A cache hit returns at once; a miss fetches the product and caches each emitted value, and
     * nothing is ever evicted.
     */
    fun getProduct(id: Int): Observable<Product> {
        val product = products.find { it.id == id }
        return if(product != null) {
            Observable.just(product)
        } else {
            productService.product(id, null)
                    .doOnNext { products.add(it) }
        }
    }
}
