/*
 * Wraps one Vehicle for a list row, exposing its plate, description, plan name, plate country and
 * a subscription validity line. getValidityText picks a string template from the subscription
 * state, checking states in a fixed priority, and fills it with the matching date. A pending
 * downgrade instead uses the next product's name from the deferred-effect map.
 */
package com.zennovex.zennovex.view_models.user

import android.content.Context
import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.date.formatSimple
import com.zennovex.zennovex.models.DeferredEffect
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.OperationPermissionDeferredEffect
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.makeAndModel
import com.zennovex.zennovex.models.getNameWithType
import com.zennovex.zennovex.models.yearAndColor
import java.util.Date
import java.util.Locale

/**
 * When deferredEffectProducts is null, the downgrade text gets a null product name.
 */
class VehicleListItemViewModel(val vehicle: Vehicle, private val deferredEffectProducts: Map<out DeferredEffect, Product>?) {
    val id: Int? get () = vehicle.id
    val licensePlate: String? get () = vehicle.licensePlate
    val makeAndModel: String get () = vehicle.makeAndModel
    val yearAndColor: String get () = vehicle.yearAndColor

    val hasSubscription: Boolean get() = vehicle.hasSubscription
    val subscription: OperationPermission? get() = vehicle.subscription

    fun getPlanName(context: Context): String = vehicle.product?.getNameWithType(context).orEmpty()

    val country: String
        get() {
            val countryCode = vehicle.plateCountryCode?.lowercase(Locale.ROOT)
            // The lookup is by lowercase code, e.g. plate code DE finds a locale with country de
            // and shows its name in the default locale; a null or unknown code gives an empty
            // string.
            val locale = LOCALE_BY_CODE[countryCode]

            return locale?.displayCountry.orEmpty()
        }

    private fun getDowngradeText(model: VehicleListItemViewModel, context: Context, effect: OperationPermissionDeferredEffect): String {
        val nextProduct = model.deferredEffectProducts?.get(effect)?.name
        val changeAt = effect.triggerAt?.formatSimple()
        return context.getString(R.string.fragment_vehicle_list_subscription_downgrade_pending, nextProduct, changeAt)
    }

    fun getValidityText(context: Context): String {
        val permission = subscription ?: return ""
        // Order matters: cancellation wins over fixed-term, downgrade, pause and prepaid states,
        // and cancelled pay-as-you-go gets its own template; matching none yields empty text.
        val messageTemplate =
            if (permission.isCancelled && vehicle.isPayAsYouGo) {
                R.string.fragment_vehicle_list_subscription_expires_then_payg_format
            } else if (permission.isCancelled) {
                R.string.fragment_vehicle_list_subscription_expires_format
            } else if (permission.isFixedTermSubscription) {
                R.string.fragment_vehicle_list_subscription_fixed_format
            } else if (permission.pendingDowngrade != null) {
                // Returns early because this text uses the next product and trigger date, not an
                // expiry date.
                return getDowngradeText(this, context, permission.pendingDowngrade!!)
            } else if (permission.isPaused) {
                R.string.activity_manage_subscription_paused_until
            } else if (permission.isPausePending) {
                R.string.activity_manage_subscription_will_pause
            } else if (permission.isPrepaidSubscription) {
                R.string.fragment_vehicle_list_subscription_prepaid_format
            } else {
                return ""
            }
        // The date follows the template choice, and cancelled and prepaid subscriptions fall
        // through to validBefore.
        val expiryDate: Date? =
            if (permission.isFixedTermSubscription) {
                permission.fixedTermEnd
            } else if (permission.isPaused) {
                permission.unpauseAt
            } else if (permission.isPausePending) {
                permission.pausePeriodStart
            } else {
                permission.validBefore
            }
        // A missing date shows as a question mark.
        val expiryDateFormatted = expiryDate?.formatSimple() ?: "?"
        return context.getString(messageTemplate, expiryDateFormatted)
    }

    companion object {
        /**
         * Built once; when several locales share a country the last wins, and language-only
         * locales share the empty key.
         */
        private val LOCALE_BY_CODE = Locale.getAvailableLocales().associateBy { it.country.lowercase(Locale.ROOT) }
    }
}
