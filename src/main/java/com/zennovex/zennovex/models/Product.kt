/*
 * Holds a product's data, with a default for each field, and derives display values from its raw
 * strings. Price and tax percent are kept as strings and parsed to BigDecimal at each use; when
 * the Configuration asks for prices without tax, the shown prices pass through withoutTax. The
 * type and specialCategories strings map to ProductType and SpecialCategory, with Unknown as the
 * fallback. Name and description come from translations, and price comparisons decide upgrades and
 * downgrades.
 */
package com.zennovex.zennovex.models

import com.google.gson.JsonObject
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.jsonObject.translation
import com.zennovex.zennovex.extensions.number.isZero
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

data class Product(
    val id: Int = 0,
    val currency: String = "",
    val price: String = "",
    val taxPercent: String = "",
    val translations: JsonObject? = null,
    val vehicleRecognitionRequired: Boolean = false,
    val maxSubscriptionPausedMonthsPerYear: Int = 0,
    val type: String? = null,
    val defaultOperationId: Int? = null,
    val operations: List<Operation>? = null,
    val specialCategories: List<String>? = null,
    val allowedCustomerTypes: List<String>? = null,
) {
    // Unknown category names map to SpecialCategory.Unknown
    @delegate:Transient
    val specialCategoriesAsEnums: List<SpecialCategory> by lazy {
        // Computed once, on first access; the delegate is transient, so serialization skips the
        // cached list. valueOf matches names exactly, case included.
        specialCategories?.map {
            try {
                SpecialCategory.valueOf(it)
            } catch (e: IllegalArgumentException) {
                SpecialCategory.Unknown
            }
        } ?: listOf()
    }

    val name: String?
        get() = translations?.translation("name")

    val description: String?
        get() = translations?.translation("description")

    val canPause: Boolean
        get() = maxSubscriptionPausedMonthsPerYear > 0

    val productType: ProductType
        get() {
            // A null type returns Unknown; after this line type is smart-cast to non-null.
            type ?: return ProductType.Unknown
            return try {
                ProductType.valueOf(type)
            } catch (e: IllegalArgumentException) {
                ProductType.Unknown
            }
        }

    val isPayAsYouGo: Boolean
        get() = specialCategoriesAsEnums.contains(SpecialCategory.PayAsYouGo)

    val isPlan: Boolean
        get() = productType == ProductType.Plan

    /**
     * Falls back to the first operation's id and is null when neither exists.
     */
    val paygOperationId
        get() = defaultOperationId ?: operations?.firstOrNull()?.id

    fun isTaxIncludedInPrice(config: Configuration): Boolean =
        !config.pricesWithoutTax || taxPercent.isBlank() || taxPercent.bigDecimal().isZero()

    fun priceForShowing(config: Configuration): BigDecimal =
        price.bigDecimal().let {
            if (config.pricesWithoutTax) withoutTax(it) else it
        }

    fun monthlyPriceForShowing(config: Configuration): BigDecimal =
        price.bigDecimal().multiply("30".bigDecimal()).let {
            if (config.pricesWithoutTax) withoutTax(it) else it
        }

    fun moneyFormatter(): NumberFormat {
        val formatter = NumberFormat.getCurrencyInstance()
        try {
            // An unknown code is logged and the formatter keeps the default locale's currency.
            formatter.currency = Currency.getInstance(currency.uppercase())
        } catch (e: Throwable) {
            log("failed to create currency instance for $currency", e)
        }
        return formatter
    }

    /**
     * The percent is divided by 100 exactly, e.g. "20" gives a factor of 1.2, and the amount's
     * division keeps its scale, so 12.00 becomes 10.00.
     */
    private fun withoutTax(amount: BigDecimal): BigDecimal {
        val tax = taxPercent.bigDecimal()
            .divide("100".bigDecimal())
            .add("1".bigDecimal())
        return amount.divide(tax, RoundingMode.HALF_EVEN)
    }

    /**
     * Compares prices: a dearer product is an upgrade, a cheaper one a downgrade, and an equal
     * price is neither.
     */
    fun isUpgradeFor(other: Product): Boolean = price.bigDecimal() > other.price.bigDecimal()

    fun isDowngradeFor(other: Product): Boolean = price.bigDecimal() < other.price.bigDecimal()

    fun allowedFor(customerType: CustomerType): Boolean = when (allowedCustomerTypes) {
        // The empty-list branch matches by equality, so any empty list allows everyone.
        null, emptyList<String>() -> true
        else -> allowedCustomerTypes.contains(customerType.toString())
    }
}

/**
 * Throws NumberFormatException for text that isn't a decimal number.
 */
internal fun String.bigDecimal(): BigDecimal = BigDecimal(this)
