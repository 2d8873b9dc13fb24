/*
 * Decides whether a categorized product set holds exactly one entry that can be shown on its own.
 */
package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel

private object HasSingleProductFilter : (ProductSelectorViewModel.CategorizedProducts?) -> Boolean {
    override fun invoke(products: ProductSelectorViewModel.CategorizedProducts?): Boolean {
        if (products == null) return false
        val all = products.all
        // A null list or two entries give false, and one non-plan entry passes only when coupon
        // properties exist.
        return all != null
                && all.size == 1
                && (products.couponProperties != null || all[0].primaryProduct().isPlan)
    }
}
