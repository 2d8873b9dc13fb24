package com.zennovex.zennovex.models

/**
 * The coupon chosen for a purchase: its code and, once validated, its properties.
 */
data class CouponData(
    val name: String?,
    val properties: CouponProperties?
) {
    /**
     * False without properties; with them, a coupon that names no sites fits every site.
     */
    fun canUseOnSite(siteId: Int): Boolean =
        properties != null && (properties.siteIds == null || siteId in properties.siteIds)
}
