package com.zennovex.zennovex

import com.zennovex.zennovex.activities.payment.vipps.VippsPaymentAuthorizationActivity

/**
 * Dependency Injection component for injecting VippsPaymentAuthorizationActivity
 */
interface VippsComponent {
    /**
     * Supplies the activity's injected dependencies; call before using them.
     */
    fun inject(activity: VippsPaymentAuthorizationActivity)
}
