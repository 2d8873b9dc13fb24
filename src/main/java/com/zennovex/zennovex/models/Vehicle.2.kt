package com.zennovex.zennovex.models

/**
 * trim drops the stray space when make or model is missing, and both missing gives an empty
 * string.
 */
val Vehicle.makeAndModel: String
    get() = "${details?.make ?: ""} ${details?.model ?: ""}".trim()

val Vehicle.yearAndColor: String
    get() = "${details?.year ?: ""} ${details?.color ?: ""}".trim()

fun Vehicle.canCouponProductBeApplied(couponProduct: Product): Boolean {
    val hasValidSubscription = (this.subscription == null || hasCancelledSubscription)

    // Pay-as-you-go coupons need no subscription or a cancelled one. Other non-plan coupons always
    // apply. Plan coupons ask the subscription.
    return if (couponProduct.isPayAsYouGo()) hasValidSubscription
    else if (couponProduct.isPlan().not() || hasValidSubscription) true
    else subscription?.couponCanBeApplied(couponProduct.id) == true
}
