/*
 * Gives the application its React Native host. The host is built lazily; it runs the JS module
 * "index" with developer support off and registers the third-party packages plus the injected
 * ZennovexReactNativePackage. Because that package is a lateinit field, the host's package list
 * must not be read before injection has set it. onCreate loads the native libraries through
 * SoLoader. Subclasses can call preloadReactNative so the React context starts building before any
 * React screen opens.
 */
package com.zennovex.zennovex.react_native

import cl.json.RNSharePackage
import com.agontuk.RNFusedLocation.RNFusedLocationPackage
import com.airbnb.android.react.maps.MapsPackage
import com.brentvatne.react.ReactVideoPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader
import com.fullstory.reactnative.FullStoryPackage
import com.oblador.vectoricons.VectorIconsPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.clipboard.ClipboardPackage
import com.rnfs.RNFSPackage
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.react_native.bridges.ReactNativeBridges
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import com.zoontek.rnlocalize.RNLocalizePackage
import com.zoontek.rnpermissions.RNPermissionsPackage
import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsPackage
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage
import javax.inject.Inject
import org.reactnative.camera.RNCameraPackage

abstract class ReactNativeApplicationBase : ZennovexApplicationBase(), ReactApplication {
    /**
     * The lazy delegate delays building the host until getReactNativeHost or preloadReactNative
     * first asks for it, which is after injection has had a chance to set soPackage.
     */
    private val rnHost: ReactNativeHost by lazy {
        object : ReactNativeHost(this@ReactNativeApplicationBase) {
            /**
             * With developer support off, the host has no dev menu and no connection to a packager
             * server.
             */
            override fun getUseDeveloperSupport(): Boolean {
                return false
            }

            /**
             * The React instance manager reads this list when it is created. soPackage goes in as
             * the same injected singleton that the activities hold, so bridges they read come from
             * the modules React actually uses.
             */
            override fun getPackages(): List<ReactPackage> {
                return listOf<ReactPackage>(
                    MainReactPackage(),
                    RNScreensPackage(),
                    RNGestureHandlerPackage(),
                    SafeAreaContextPackage(),
                    RNLocalizePackage(),
                    ReanimatedPackage(),
                    AsyncStoragePackage(),
                    RNSharePackage(),
                    RNFSPackage(),
                    RNPermissionsPackage(),
                    ClipboardPackage(),
                    VectorIconsPackage(),
                    RNFusedLocationPackage(),
                    MapsPackage(),
                    RNCameraPackage(),
                    ReactVideoPackage(),
                    ReactNativeFirebaseAppPackage(),
                    ReactNativeFirebaseAnalyticsPackage(),
                    FullStoryPackage(),
                    soPackage
                )
            }

            /**
             * The name of the JS entry module that the host loads.
             */
            override fun getJSMainModuleName(): String {
                return "index"
            }
        }
    }

    @Inject protected lateinit var soPackage: ZennovexReactNativePackage

    /**
     * This only works after React has called createNativeModules on the package; before that, the
     * package's lateinit bridges field throws.
     */
    val bridges: ReactNativeBridges
        get() = soPackage.bridges

    override fun getReactNativeHost(): ReactNativeHost {
        return rnHost
    }

    override fun onCreate() {
        super.onCreate()
        // SoLoader must be initialized before any React code loads its native libraries. The false
        // argument turns off native exopackage loading.
        SoLoader.init(this, false)
    }

    protected fun preloadReactNative() {
        // This starts creating the React context off the main thread. Activities that open later
        // either find currentReactContext already set or wait for it through a listener.
        rnHost.reactInstanceManager.createReactContextInBackground()
    }
}
