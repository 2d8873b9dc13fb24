/*
 * Models a permission tying a product to a vehicle and derives its status flags from nullable
 * dates, type and state. Flags that compare against the clock re-read it on every access. The
 * flags build on one another: pausability and coupon eligibility both combine the cancellation,
 * fixed-term and prepaid checks. Payment pendency uses the two payment fields that PendingPayment
 * requires.
 */
package com.zennovex.zennovex.models

import com.zennovex.zennovex.extensions.date.addDays
import com.zennovex.zennovex.extensions.date.addMonths

import java.util.Date

data class OperationPermission(
    val id: Int,
    val productId: Int,
    val primarySiteId: Int?,
    val vehicleId: Int,
    val quantityLeft: Int?,
    val archivedAt: Date?,
    val haltedAt: Date?,
    val validBefore: Date?,
    val fixedTermEnd: Date?,
    val transferredAt: Date?,
    val couponId: Int?,
    val prepaid: Boolean?,
    val type: OperationPermissionType?,
    val state: OperationPermissionState?,
    val product: Product?,
    val pausedAt: Date?,
    val unpauseAt: Date?,
    val subscription: OperationPermissionSubscription?,
    override val authenticatingPayment: Payment?,
    override val authorizingPayment: Payment?,
    val pricePointId: Int?,
    val deferredEffects: List<OperationPermissionDeferredEffect>? = null
) : PendingPayment {

    val isSubscription: Boolean
        get() = type == OperationPermissionType.SUBSCRIPTION_PURCHASE

    val isPrepaidSubscription: Boolean
        get() = this.prepaid == true

    val isFixedTermSubscription: Boolean
        get() = this.fixedTermEnd != null

    /**
     * Archiving counts as cancellation only for subscription-type permissions.
     */
    val isCancelled: Boolean
        get() = archivedAt != null && isSubscription

    val isHalted: Boolean
        get() = haltedAt != null && isSubscription

    /**
     * A null validBefore means no expiry, leaving only the ACTIVE check; after() is strict, so a
     * validBefore equal to now is invalid.
     */
    val isValid: Boolean
        get() = (this.validBefore == null || this.validBefore.after(Date())) && state == OperationPermissionState.ACTIVE

    val isInsideFixedTerm: Boolean
        get() = this.fixedTermEnd != null && this.fixedTermEnd.after(Date())

    /**
     * unpauseAt without pausedAt means a scheduled pause; pausedAt with a null unpauseAt is
     * neither pending nor paused.
     */
    val isPausePending: Boolean
        get() = this.pausedAt == null && this.unpauseAt != null

    val isPaused: Boolean
        get() = this.pausedAt != null && this.unpauseAt != null

    val isPausable: Boolean
        get() = isValid && !isPrepaidSubscription && !isInsideFixedTerm && !isCancelled && !isHalted

    val pausePeriodStart: Date?
        get() = subscription?.currentPeriodEnd?.addDays(1)

    val pausePeriodEndOneMonth: Date?
        get() = subscription?.currentPeriodEnd?.addMonths(1)

    /**
     * Returns the first pending downgrade; null if the list is null, empty or holds none.
     */
    val pendingDowngrade: OperationPermissionDeferredEffect?
        get() = deferredEffects?.firstOrNull { effect ->
            effect.effectType == DeferredEffectType.DowngradePermission
                    && effect.effectState == DeferredEffectState.Pending
        }

    val paymentPending: Boolean
        get() = authenticatingPayment != null || authorizingPayment != null

    fun couponCanBeApplied(couponProductId: Int): Boolean {
        // A coupon for another product is rejected before any subscription checks.
        if (couponProductId != productId) return false
        return isSubscription &&
                couponId == null &&
                !isCancelled &&
                !isFixedTermSubscription &&
                !isPrepaidSubscription
    }
}
