/*
 * Models a customer's vehicle and derives its billing state from the permission list. Valid
 * subscriptions are filtered once and one is picked as the subscription. Product, pay-as-you-go
 * status and coupon eligibility follow from that pick or from the automatic purchase product. Lazy
 * values are cached on first access, so they reflect only the constructor values.
 */
package com.zennovex.zennovex.models

import com.zennovex.zennovex.gson.SerializeNull

data class Vehicle(
	val id: Int? = null,
	val customerId: Int? = null,
	val licensePlate: String = "",
	val plateCountryCode: String? = "",
	val productConfiguration: ProductConfiguration? = null,
	val canEditPlate: Boolean? = null,
	val details: VehicleDetails? = VehicleDetails(),
	val permissions: List<OperationPermission>? = arrayListOf(),
	@SerializeNull
	val automaticPurchaseProductId: Int? = null,
	@SerializeNull
	val automaticPurchaseOperationId: Int? = null,
	@SerializeNull
	val automaticPurchasePrimarySiteId: Int? = null,
	val automaticPurchaseProduct: Product? = null,
	val nickname: String? = null
) {

	/**
	 * The transient delegate keeps this cached list out of serializers that skip transient fields.
	 */
	@delegate:Transient
	val validSubscriptions: List<OperationPermission> by lazy {
		permissions?.filter { it.isSubscription && it.isValid } ?: listOf()
	}

	@delegate:Transient
	val subscription: OperationPermission? by lazy {
		// prefer a subscription that is not cancelled
		validSubscriptions.firstOrNull { !it.isCancelled } ?: validSubscriptions.firstOrNull()
	}

	@delegate:Transient
	val paygProduct: Product? by lazy {
		// if the product is not pay-as-you-go, we can overwrite that property
		if(automaticPurchaseProduct != null && !automaticPurchaseProduct.isPayAsYouGo) {
			// The category is appended on a copy, so the stored automatic purchase product is left
			// unchanged; for example ["Promo"] becomes ["Promo", "PayAsYouGo"].
			val newCategories = (automaticPurchaseProduct.specialCategories ?: listOf()) + "PayAsYouGo"
			automaticPurchaseProduct.copy(specialCategories = newCategories)
		} else {
			automaticPurchaseProduct
		}
	}

	@delegate:Transient
	val pendingPayment: PendingPayment? by lazy {
		// see if of the permissions, a payment is pending
		permissions?.firstOrNull { !it.isCancelled && it.paymentPending } as PendingPayment?
	}

	/**
	 * Only a null original plate falls back to licensePlate; an empty one, which is the default,
	 * gives "".
	 */
	val license: String
		get() = details?.originalLicensePlate ?: licensePlate

	val hasSubscription: Boolean get() = subscription?.id != null
	val hasCancelledSubscription: Boolean get() = subscription?.isCancelled == true
	// can only be pay as you go if there is no subscription, or if the subscription is `cancelled`.
	val isPayAsYouGo: Boolean get() = (subscription == null || hasCancelledSubscription) && automaticPurchaseProduct != null

	val product: Product?
		get() {
			return subscription?.product ?: paygProduct
		}
}

val Vehicle.makeAndModel: String
    get() = "${details?.make ?: ""} ${details?.model ?: ""}".trim()

val Vehicle.yearAndColor: String
    get() = "${details?.year ?: ""} ${details?.color ?: ""}".trim()

fun Vehicle.canCouponProductBeApplied(couponProduct: Product): Boolean {
    // True when there is no subscription or when it is cancelled.
    val hasValidSubscription = (this.subscription == null || hasCancelledSubscription)

    // A pay-as-you-go coupon applies only without an active subscription. A non-plan coupon always
    // applies, and so does any coupon without an active subscription; otherwise the subscription
    // decides.
    return if (couponProduct.isPayAsYouGo) hasValidSubscription
    else if (couponProduct.isPlan.not() || hasValidSubscription) true
    else subscription?.couponCanBeApplied(couponProduct.id) == true
}
