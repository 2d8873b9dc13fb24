/*
 * Currency and enum helpers on strings: codes become symbols, and prices are formatted with that
 * symbol or parsed into BigDecimal.
 */
package com.zennovex.zennovex.extensions.string

import android.content.Context
import com.zennovex.zennovex.R
import java.math.BigDecimal
import java.util.Currency

fun String.currencySymbol(): String {
    val code = uppercase()
    return try {
        // Codes that Currency does not know throw here, and the catch returns the upper-cased code
        // instead, so "xyz" gives "XYZ".
        val currency = Currency.getInstance(code)
        currency?.symbol ?: code
    } catch (e: Throwable) {
        code
    }
}

inline fun <reified T : Enum<T>> String?.asEnumValue(defaultValue: T): T =
    if (this == null) defaultValue else {
        try {
            // Matching is by exact constant name; any mismatch returns defaultValue.
            java.lang.Enum.valueOf(T::class.java, this)
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
    }

fun String.formatPriceWithCurrency(context: Context, currency: String): String =
    context.getString(
        R.string.common_price_format,
        this,
        currency.currencySymbol()
    )

/**
 * Text that does not parse becomes ZERO; parsed values are set to exactly 32 digits after the
 * point.
 */
fun String.asPrice(): BigDecimal =
    toBigDecimalOrNull()?.setScale(32) ?: BigDecimal.ZERO
