/*
 * BigDecimal helpers for two-decimal prices formatted in the default locale, null-to-zero
 * conversion, and scale-insensitive zero checks.
 */
package com.zennovex.zennovex.extensions.number

import java.math.BigDecimal
import java.text.NumberFormat

private val defaultNumberFormat =
    NumberFormat.getInstance()
        .apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }

fun BigDecimal.formatPrice(): String = defaultNumberFormat.format(this)

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

/**
 * compareTo ignores scale, so 0.00 counts as zero, unlike with equals.
 */
fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0
