/*
 * Declares one inject overload per activity class, four in all, so the overload a caller reaches
 * is chosen by the activity's static type.
 */
package com.zennovex.zennovex

import com.zennovex.zennovex.react_native.activities.AddCouponActivity
import com.zennovex.zennovex.react_native.activities.PaymentHistoryActivity
import com.zennovex.zennovex.react_native.activities.SignupActivity
import com.zennovex.zennovex.react_native.activities.VehiclesActivity

interface ReactNativeComponent {
	fun inject(activity: AddCouponActivity)
	fun inject(activity: PaymentHistoryActivity)
	fun inject(activity: SignupActivity)
	fun inject(activity: VehiclesActivity)
}
