package com.zennovex.zennovex.fragments.payment.swedbank

import android.os.Bundle

/**
 * Style handed to the Swedbank Pay PaymentFragment. None is set, so the payment page keeps the
 * SDK's own look.
 */
object SwedbankPaymentFragmentStyle {
    val style: Bundle? = null
}
