package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.models.Product

/**
 * Pairs a kind of product change with the products before and after it, either of which may be
 * null.
 */
data class ProductChange(
    val change: ProductChangeType,
    val newProduct: Product?,
    val oldProduct: Product?
)
