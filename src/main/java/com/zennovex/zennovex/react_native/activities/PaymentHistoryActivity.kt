/*
 * Shows the React Native PaymentsView screen and turns two bridge events into native navigation.
 * onGoBack runs the normal back handling. onEditBilling opens AddCreditCardActivity. Both
 * subscriptions are tied to the create-to-destroy lifecycle.
 */
package com.zennovex.zennovex.react_native.activities

import com.zennovex.zennovex.activities.user.AddCreditCardActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.react_native.bridges.ReactNativeBridges

class PaymentHistoryActivity : ReactNativeActivityBase() {
    override fun initBridges(bridges: ReactNativeBridges) {
        // onBackPressed here is the base override, so the back press goes through React first
        // rather than closing the activity at once.
        bridges.paymentHistory.onGoBack
            .lifeCycleCreateDestroy(this)
            .subscribe { onBackPressed() }
        bridges.paymentHistory.onEditBilling
            .lifeCycleCreateDestroy(this)
            .subscribe { startActivity(AddCreditCardActivity::class) }
    }

    override fun getInitialRouteName(): String {
        return "PaymentsView"
    }
}
