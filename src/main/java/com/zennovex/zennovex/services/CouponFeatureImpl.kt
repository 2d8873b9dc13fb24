/*
 * Stores coupon properties as JSON in the "coupon_feature" preferences and mirrors them in a
 * BehaviorSubject that serves reads. Writing couponProperties persists the value first and then
 * updates the subject, and clear writes null through the same path. At construction, the init
 * block reloads the saved JSON so that the in-memory value starts as the last stored one.
 */
package com.zennovex.zennovex.services

import android.content.Context
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.modules.ApplicationContext
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.utils.PersistentPreferencesBase
import javax.inject.Inject
import javax.inject.Singleton
import rx.subjects.BehaviorSubject

@Singleton
class CouponFeatureImpl @Inject constructor(@ApplicationContext context: Context)
    : PersistentPreferencesBase(context, "coupon_feature"), CouponFeature {
    companion object {
        private const val KEY_COUPON_PROPERTIES = "couponProperties"
    }

    private val couponPropertiesSubject = BehaviorSubject.create<CouponProperties>()

    override var couponProperties: CouponProperties?
        get() = couponPropertiesSubject.value
        set(value) {
            setObject(KEY_COUPON_PROPERTIES, value);
            couponPropertiesSubject.onNext(value)
        }

    override val giftCard: String?
        get() = couponProperties?.name

    override fun clear() {
        couponProperties = null
    }

    /**
     * This block must stay after couponPropertiesSubject's declaration: Kotlin runs initializers
     * in order, and the setter used below needs the subject.
     */
    init {
        // Restore saved coupon properties
        val data = getString(KEY_COUPON_PROPERTIES)
        // Stored JSON that fails to parse is logged and treated as no coupon, and the setter then
        // passes null to setObject.
        val couponProperties = if (data != null) {
            try {
                Json.parse(data, CouponProperties::class.java)
            } catch (e: Exception) {
                logException(e)
                null
            }
        } else null
        this.couponProperties = couponProperties
    }
}
