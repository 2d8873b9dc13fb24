package com.zennovex.zennovex.react_native.extensions

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * The map as an object JavaScript receives.
 */
fun Map<String, Any?>.toReact(): WritableMap = Arguments.makeNativeMap(this)
