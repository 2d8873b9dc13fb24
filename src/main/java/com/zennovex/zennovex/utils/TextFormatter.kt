/*
 * Declares the texts that change between app variants, and a factory that always returns the
 * formatter built on TextFormatterBase with the given context and configuration.
 */
package com.zennovex.zennovex.utils

import android.content.Context
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Vehicle

/**
 * Texts that differ between app variants.
 */
interface TextFormatter {
    fun formatSubscriptionValidityInfo(subscription: OperationPermission): String
    fun formatVehicleSimple(vehicle: Vehicle?): String
    fun formatProductNameWithType(product: Product?): String
}

/**
 * The formatter of this app variant.
 */
class VariantTextFormatter(context: Context, config: Configuration) : TextFormatterBase(context, config)

class TextFormatterFactory {
    /**
     * Builds a new formatter on each call; a caller that wants to share one must keep it.
     */
    fun create(context: Context, config: Configuration): TextFormatter = VariantTextFormatter(context, config)
}
