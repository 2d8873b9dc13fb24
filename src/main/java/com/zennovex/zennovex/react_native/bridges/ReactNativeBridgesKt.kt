/*
 * Turns a ReactNativeBridges into a list of its four bridges, cast to NativeModule, in declaration
 * order.
 */
@file:JvmName("ReactNativeBridgesKt")

package com.zennovex.zennovex.react_native.bridges

import com.facebook.react.bridge.NativeModule

fun ReactNativeBridges.toList() = listOf(
		signupBridge as NativeModule,
		paymentHistory as NativeModule,
		vehiclesBridge as NativeModule,
		addCouponBridge as NativeModule
)
