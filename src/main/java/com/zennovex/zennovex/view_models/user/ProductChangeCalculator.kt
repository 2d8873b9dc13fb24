/*
 * Classifies a switch from a current product to a fixed new product as a downgrade, change or
 * upgrade by comparing their display prices under the view model's config.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.extensions.number.orZero
import com.zennovex.zennovex.models.Product

internal class ProductChangeCalculator(
    private val newProduct: Product?,
    private val model: VehicleViewModel
) : (Product) -> ProductChange {
    override fun invoke(currentProduct:Product): ProductChange {
        // Only the sign of compareTo is used, e.g. a new price of 10 against a current 15 is
        // negative and gives Downgrade.
        val difference = newProduct?.priceForShowing(model.config).orZero().compareTo(currentProduct.priceForShowing(model.config).orZero())
        val changeType =
            when {
                difference < 0 -> ProductChangeType.Downgrade
                difference == 0  -> ProductChangeType.Change
                else -> ProductChangeType.Upgrade
            }
        val change = ProductChange(changeType, newProduct, currentProduct)
        return change
    }
}
