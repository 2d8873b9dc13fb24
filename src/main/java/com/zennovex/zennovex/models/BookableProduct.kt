package com.zennovex.zennovex.models

/**
 * A product that can be booked at a site. All parameters have defaults, so BookableProduct() is
 * valid.
 */
data class BookableProduct(
    val id: Int = 0,
    val siteId: Int = 0,
    val product: Product = Product()
)
