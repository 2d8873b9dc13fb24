/*
 * Packs a product, an operation permission and a purchasing flag into one Triple, and takes the
 * coupon data as a fourth input without using it.
 */
package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.models.CouponData
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product

private object ProductPermissionTriple : (Product?, OperationPermission?, Boolean?, CouponData?) -> Triple<Product?, OperationPermission?, Boolean?> {
    override fun invoke(product: Product?, permission: OperationPermission?, isPurchasing: Boolean?, couponData: CouponData?): Triple<Product?, OperationPermission?, Boolean?> {
        // Nulls pass through unchanged, so any slot of the Triple may be null.
        return Triple(product, permission, isPurchasing)
    }
}
