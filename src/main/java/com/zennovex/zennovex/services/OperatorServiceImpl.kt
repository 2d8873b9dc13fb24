/*
 * Works out which operator the user has selected, using prefs.operator as the shared cache.
 * selectedOperator returns the cached operator, or derives one from the user's only customership
 * and stores it. refreshSelectedOperator reloads the operator list and caches the copy with the
 * same id. addMissingCustomershipFromOperator goes the other way, adding a customership for the
 * cached operator when the customer has none.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.Operator
import com.zennovex.zennovex.utils.Preferences
import rx.Observable
import javax.inject.Inject

class OperatorServiceImpl @Inject constructor(
        private val userService: UserService,
        private val operatorGroupService: OperatorGroupService,
        private val prefs: Preferences
) : OperatorService {

    override fun selectedOperator(): Observable<Operator?> {
        val current = prefs.operator
        return if (current != null) {
            Observable.just<Operator?>(current)
        } else {
            // Whatever this emits, null included, is written back; a null keeps the cache empty,
            // so the next call derives it again.
            selectedOperatorFromCustomership().doOnNext { prefs.operator = it }
        }
    }

    override fun refreshSelectedOperator(): Observable<Operator?> {
        val currentOperator = prefs.operator
        return if (currentOperator == null) {
            // With nothing cached there is nothing to refresh, so the operator list is not
            // fetched.
            Observable.just(null)
        } else {
            operatorGroupService.operators()
                    .map { it.find { operator -> operator.id == currentOperator.id } }
                    .doOnNext { operator ->
                        if (operator != null) {
                            // If the id has vanished from the list, null is emitted but the old
                            // cached operator is kept.
                            prefs.operator = operator
                        }
                    }
        }
    }

    override fun addMissingCustomershipFromOperator(): Observable<Unit> {
        // Without a cached operator there is no id to add, so this completes at once.
        val operator = prefs.operator ?: return Observable.just(Unit)
        return userService.cachedSelf().flatMap { user ->
            if (user.customer != null && user.customer!!.customerships.isNullOrEmpty()) {
                // Add a customership for the selected operator if the customer has none

                userService
                        .addCustomership(operator.id)
                        .flatMap { userService.self() }
                        .map {}
                        .onErrorReturn { /* Ignore error. */ }
            } else {
                Observable.just(Unit)
            }

        }
    }

    private fun selectedOperatorFromCustomership(): Observable<Operator?> {
        return userService.cachedSelf().flatMap { user ->
            if (user.customer?.customerships?.size == 1) {
                val userOperatorId = user.customer?.customerships?.first()?.operatorId
                operatorGroupService.operators().map { operators ->
                    operators.find { it.id == userOperatorId }
                }
            } else {
                // Zero or several customerships give no single operator; for example, two
                // customerships yield null.
                Observable.just(null as Operator?)
            }
        }
    }
}
