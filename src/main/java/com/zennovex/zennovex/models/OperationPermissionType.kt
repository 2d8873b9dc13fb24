/*
 * Lists the ways a permission is purchased. Gson maps each constant by its capitalized serialized
 * name, while value carries a separate code, for example "coupon".
 */
package com.zennovex.zennovex.models

import com.google.gson.annotations.SerializedName

enum class OperationPermissionType(val value: String) {
    @SerializedName("SinglePurchase") SINGLE_PURCHASE("single"),
    @SerializedName("Subscription") SUBSCRIPTION_PURCHASE("subscription"),
    @SerializedName("CouponPurchase") COUPON_PURCHASE("coupon"),
    @SerializedName("GiftCardPurchase") USING_GIFTCARD_PURCHASE("purchaseWithGiftCard")
}
