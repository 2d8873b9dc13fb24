/*
 * Groups the four bridge instances so activities can reach each one by name.
 */
package com.zennovex.zennovex.react_native.bridges

data class ReactNativeBridges(val signupBridge: SignupBridge,
							  val paymentHistory: PaymentHistoryBridge,
							  val vehiclesBridge: VehiclesBridge,
							  val addCouponBridge: AddCouponBridge)
