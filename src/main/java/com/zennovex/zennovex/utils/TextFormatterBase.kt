/*
 * Provides TextFormatter behaviour shared by subclasses, building the text from the context's
 * string resources.
 */
package com.zennovex.zennovex.utils

import android.content.Context
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.getNameWithType
import java.text.SimpleDateFormat
import java.util.Date

abstract class TextFormatterBase(protected val context: Context, protected val config: Configuration) : TextFormatter
{
    override fun formatSubscriptionValidityInfo(subscription: OperationPermission): String
    {
        // Checked in order, so a cancelled subscription uses the expires text even if it is also
        // fixed-term or prepaid. A subscription that matches none of the three yields an empty
        // string.
        val formatResId: Int = when
        {
            subscription.isCancelled -> R.string.fragment_vehicle_list_subscription_expires_format
            subscription.isFixedTermSubscription -> R.string.fragment_vehicle_list_subscription_fixed_format
            subscription.isPrepaidSubscription -> R.string.fragment_vehicle_list_subscription_prepaid_format
            else -> 0
        }

        if(formatResId == 0)
            return ""

        // Only an active fixed-term subscription shows its term end. A cancelled or prepaid one
        // shows validBefore. A missing date prints as "?", and a present one uses the default
        // locale's default date style.
        val date: Date? = if(subscription.isFixedTermSubscription && !subscription.isCancelled)
            subscription.fixedTermEnd
        else
            subscription.validBefore

        return context.getString(formatResId, date?.let { SimpleDateFormat.getDateInstance().format(date) } ?: "?")
    }

    override fun formatVehicleSimple(vehicle: Vehicle?): String = vehicle?.license ?: ""
    override fun formatProductNameWithType(product: Product?): String = product?.getNameWithType(context) ?: ""
}
