/*
 * Registers the app's own native modules with React Native and creates no view managers. When
 * React asks for modules, four bridges are built around the given context, grouped in a
 * ReactNativeBridges, kept in bridges and returned as the module list. Activities read bridges
 * from this same singleton to subscribe to JS-driven events. Each new React context builds and
 * stores a fresh group.
 */
package com.zennovex.zennovex.react_native

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.zennovex.zennovex.react_native.bridges.AddCouponBridge
import com.zennovex.zennovex.react_native.bridges.PaymentHistoryBridge
import com.zennovex.zennovex.react_native.bridges.ReactNativeBridges
import com.zennovex.zennovex.react_native.bridges.SignupBridge
import com.zennovex.zennovex.react_native.bridges.VehiclesBridge
import com.zennovex.zennovex.react_native.bridges.toList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ZennovexReactNativePackage @Inject constructor() : ReactPackage {
    /**
     * This is set only inside createBridges, so reading it before React has created the native
     * modules throws.
     */
    lateinit var bridges: ReactNativeBridges

    /**
     * Assigning bridges through also means the stored group is exactly the set of modules handed
     * to React.
     */
    private fun createBridges(
        reactContext: ReactApplicationContext
    ): ReactNativeBridges {
        return ReactNativeBridges(
            SignupBridge(reactContext),
            PaymentHistoryBridge(reactContext),
            VehiclesBridge(reactContext),
            AddCouponBridge(reactContext)
        ).also { bridges = it }
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return createBridges(reactContext).toList()
    }

    /**
     * The package adds no native UI components, only modules.
     */
    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<View, ReactShadowNode<*>>> {
        return emptyList()
    }
}
