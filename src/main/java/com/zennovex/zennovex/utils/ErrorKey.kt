/*
 * Named error keys whose value is the JSON key string that the mappers match.
 */
package com.zennovex.zennovex.utils

enum class ErrorKey(val value: String) {
    PostalCode("postalCode"),
    CouponInvalidSite("couponSelectedSiteIsInvalid"),
    CouponInvalidProduct("couponSelectedProductIsInvalid")
}
