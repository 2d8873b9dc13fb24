/*
 * Helpers for product display names and for fixed-scale decimals.
 */
package com.zennovex.zennovex.models

import android.content.Context

import com.zennovex.zennovex.R

import java.math.BigDecimal

/**
 * Null product or null name yields an empty string; pay-as-you-go names get wrapped in a localized
 * format.
 */
fun Product?.getNameWithType(context: Context): String {
    var s = this?.name
    if (this != null && s != null) {
        if (isPayAsYouGo) {
            s = context.getString(R.string.fragment_vehicle_list_item_pay_per_wash_format, s)
        }
    }
    return s ?: ""
}

/**
 * Unparseable input throws NumberFormatException; more than 32 decimals throws
 * ArithmeticException, since no rounding mode is given.
 */
fun bigDecimal(num: String) = BigDecimal(num).setScale(32)
