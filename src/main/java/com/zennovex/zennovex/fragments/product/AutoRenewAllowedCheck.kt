package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.models.CouponData
import com.zennovex.zennovex.models.Product

/** Checks whether the coupon data allows opting out of the auto-renewal of a plan product. */
private object AutoRenewAllowedCheck : (CouponData?, Product?) -> Boolean {
    override fun invoke(couponData: CouponData?, product: Product?): Boolean {
        // False when the product is missing or not a plan, the coupon data is null, or the flag is
        // unset.
        return product != null && product.isPlan && couponData != null && couponData.properties?.canOptOutOfAutoRenew == true
    }
}
