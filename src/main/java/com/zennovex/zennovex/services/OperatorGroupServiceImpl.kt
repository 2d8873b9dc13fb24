/*
 * Serves operator group data for the group id held in Configuration by calling OperatorGroupApi
 * and SiteApi. Public properties and the operator list are built through CachedObservable and read
 * with get(). Coupon checks, the closest-operator lookup and payment provider tokens call the APIs
 * directly on every request. Both the operator list and the closest operator are derived from the
 * group's site list by taking each site's operator.
 */
package com.zennovex.zennovex.services

import android.location.Location
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.apis.OperatorGroupApi
import com.zennovex.zennovex.apis.SiteApi
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.Operator
import com.zennovex.zennovex.models.OperatorGroupProperties
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.PaymentProviderToken
import com.zennovex.zennovex.utils.CachedObservable
import javax.inject.Inject
import rx.Observable

class OperatorGroupServiceImpl @Inject constructor(
    private val api: OperatorGroupApi,
    private val siteApi: SiteApi,
    private val config: Configuration,
) : OperatorGroupService {

    private val cachedProperties = CachedObservable({ api.publicProperties(config.operatorGroupId) });
    /**
     * Sites without an operator are dropped, and operators shared by several sites appear once per
     * id because distinctBy keeps the first seen. The list is then ordered by name; for example,
     * sites with B(id 2), A(id 1), B(id 2) and one with no operator give [A, B].
     */
    private val cachedOperators = CachedObservable({
        siteApi.list(
            config.operatorGroupId,
            null
        ).map { sites ->
             sites.mapNotNull { site -> site.operator }
                 .distinctBy { operator -> operator.id }
                 .sortedBy { operator -> operator.name }
        }
    })

    override fun publicProperties(): Observable<OperatorGroupProperties> {
        return cachedProperties.get()
    }

    /**
     * operatorId and siteId are forwarded as given, including null, which is the interface
     * default.
     */
    override fun publicCouponProperties(couponCode: String, operatorId: Int?, siteId: Int?): Observable<List<CouponProperties>> {
        return api.publicCouponProperties(config.operatorGroupId,
            couponCode,
            operatorId,
            siteId)
    }

    override fun operators(): Observable<List<Operator>> {
       return cachedOperators.get()
    }

    override fun closestOperator(loc: Location): Observable<Operator> {
        // This result is not cached, so each call fetches the site list again.
        return siteApi.list(config.operatorGroupId, null)
            .map { sites ->
                val closestSite = sites.sortedBy { site->
                    site.distance(loc)
                }.firstNotNullOf{ site -> site.operator }
                return@map closestSite
            }
    }

    override fun getPaymentProviderToken(paymentProvider: PaymentProvider): Observable<PaymentProviderToken> {
        // The provider is identified to the API by its name.
        return api.getPaymentProviderToken(config.operatorGroupId, paymentProvider.name)
    }
}
