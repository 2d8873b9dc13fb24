/*
 * Shows the React Native AddCouponView screen and finishes the activity when the coupon bridge's
 * onGoBack emits. The subscription is tied to the activity's create-to-destroy lifecycle.
 */
package com.zennovex.zennovex.react_native.activities

import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.react_native.bridges.ReactNativeBridges

class AddCouponActivity : ReactNativeActivityBase() {
    override fun initBridges(bridges: ReactNativeBridges) {
        bridges.addCouponBridge.onGoBack
            .lifeCycleCreateDestroy(this)
            .subscribe { finish() }
    }

    override fun getInitialRouteName(): String {
        return "AddCouponView"
    }
}
