/*
 * Describes an operation with a duration, a product, an optional permission and a translations
 * object from which the name and description are read.
 */
package com.zennovex.zennovex.models

import com.google.gson.JsonObject
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.jsonObject.translation
import java.math.BigDecimal

data class OperationOption(
    val id: Int,
    val durationSeconds: Int,
    val product: Product,
    val permission: OperationPermission?,
    val translations: JsonObject
) {
    val name: String? get() = translations.translation("name")
    val description: String? get() = translations.translation("description")

    /**
     * Example: 90 seconds gives 90000.
     */
    val durationMillis: Int get() = 1000 * durationSeconds

    /**
     * Any permission suppresses the shown price; otherwise the product's priceForShowing decides
     * it.
     */
    fun priceForShowing(config: Configuration): BigDecimal? {
        if (this.permission != null) return null

        return this.product.priceForShowing(config)
    }
}
