/*
 * Base for activities that host a single React Native screen inside a gesture-handler root view.
 * On create it shows the root view and wires the subclass's bridge subscriptions as soon as a
 * React context exists, waiting on a listener if it does not exist yet. createView starts the
 * shared "ZennovexReactNative" app module with a bundle of backend, session and route settings.
 * Lifecycle, back-button, activity-result and permission events are forwarded to the injected
 * ReactInstanceManager, so React's modules see this activity as their host.
 */
package com.zennovex.zennovex.react_native.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.content.Intent
import androidx.core.os.bundleOf
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.react_native.ZennovexReactNativePackage
import com.zennovex.zennovex.react_native.bridges.ReactNativeBridges
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.utils.UserAgent
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView
import javax.inject.Inject
import timber.log.Timber

abstract class ReactNativeActivityBase : BaseActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    companion object {
        /**
         * This must match the component name the JS bundle registers, or startReactApplication has
         * nothing to run.
         */
        const val RN_MODULE_NAME = "ZennovexReactNative"
    }

    @Inject protected lateinit var reactInstanceManager: ReactInstanceManager
    @Inject protected lateinit var soPackage: ZennovexReactNativePackage

    protected val bridges: ReactNativeBridges
        get() = soPackage.bridges

    /**
     * Subclasses override this to pass route parameters. The default empty list becomes an empty
     * bundle.
     */
    protected open val initialRouteParams: List<Pair<String, Any>>
        get() = emptyList()

    // Injected
    @IntentExtra(required = false, value = "deeplink") protected var deepLink: String? = null

    protected lateinit var reactRootView: ReactRootView
    /**
     * Holds the permission result until the next onResume, when React has been resumed.
     */
    private var permissionsCallback: Callback? = null
    /**
     * This is the listener passed in by React's permission request. It is cleared once it reports
     * that it handled a result.
     */
    private var permissionListener: PermissionListener? = null
    /**
     * This is kept only so onDestroy can unregister it, for the case where the context was not
     * ready at creation.
     */
    private var reactInstanceEventListener: ReactInstanceManager.ReactInstanceEventListener? = null

    protected abstract fun getInitialRouteName(): String
    protected abstract fun initBridges(bridges: ReactNativeBridges)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The root view exists before super.onCreate runs, because createView starts the React app
        // in it.
        reactRootView = RNGestureHandlerEnabledRootView(this)
        reactRootView.setBackgroundResource(R.color.colorBackground)
        setContentView(reactRootView)
        // Passing null means the base class is given no saved state to restore.
        super.onCreate(null)

        // If the context already exists, for example after preloadReactNative, the bridges are
        // wired at once. Otherwise the listener runs when the context finishes initializing.
        val reactContext = reactInstanceManager.currentReactContext
        if (reactContext != null) {
            onReactContextInitialized(reactContext)
        } else {
            val listener = ReactInstanceManager.ReactInstanceEventListener { onReactContextInitialized(it) }
            reactInstanceEventListener = listener
            reactInstanceManager.addReactInstanceEventListener(listener)
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun onReactContextInitialized(reactContext: ReactContext) {
        Timber.d("onReactContextInitialized")
        // Subclasses subscribe to bridge events here, so bridges must already have been created by
        // the package.
        initBridges(bridges)
    }

    override fun createView() {
        startReactApplication(reactInstanceManager, reactRootView)
    }

    private fun startReactApplication(reactInstanceManager: ReactInstanceManager,
                                      rootView: ReactRootView) {
        // Every value in the bundle below reaches the JS app as its initial props.
        rootView.startReactApplication(
            reactInstanceManager,
            RN_MODULE_NAME,
            Bundle().apply {
                putString("baseUrl", configuration.backendBaseUrl)
                putString("userAgent", UserAgent(this@ReactNativeActivityBase).userAgent)
                // With no session, both the token and the refresh token are put as null.
                putString("jwtToken", userService.session?.authenticationToken)
                putString("refreshToken", userService.session?.refreshToken)
                putInt("operatorGroupId", configuration.operatorGroupId)
                putString("googleApiKey", configuration.googleApiKey)
                putString("initialRouteName", getInitialRouteName())
                // The list is spread into key/value pairs; for example, listOf("id" to 5) becomes
                // a bundle holding the int 5 under "id".
                putBundle("initialRouteParams", bundleOf(*initialRouteParams.toTypedArray()))
                putString("deepLink", deepLink)
            }
        )
    }

    /**
     * React calls this when the JS side does not handle a back press. It falls through to the
     * normal activity back behaviour, which onBackPressed below bypasses.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // React is told the host has paused so its modules can pause.
        reactInstanceManager.onHostPause(this)
    }

    override fun onResume() {
        super.onResume()
        // The second argument registers this activity as the hardware back-button handler.
        reactInstanceManager.onHostResume(this, this)

        // Process permissions result
        if (permissionsCallback != null) {
            // The result saved in onRequestPermissionsResult is delivered only after the host has
            // resumed, and it is delivered once.
            permissionsCallback?.invoke()
            permissionsCallback = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the shared manager from calling into this destroyed
        // activity.
        reactInstanceEventListener?.let { reactInstanceManager.removeReactInstanceEventListener(it) }
        reactInstanceEventListener = null
        reactInstanceManager.onHostDestroy(this)
        // This detaches the JS app from the root view after the host has been told it is
        // destroyed.
        reactRootView.unmountReactApplication()
    }

    override fun onBackPressed() {
        // All back presses go to React first; JS handles them or calls back into
        // invokeDefaultOnBackPressed.
        reactInstanceManager.onBackPressed()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    /**
     * This stores React's listener and calls the framework's own permission request.
     */
    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener?) {
        permissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The result is wrapped and deferred to onResume. The listener is dropped only if it
        // returns true, so if it returns false it also receives later results.
        permissionsCallback = Callback {
            if (permissionListener?.onRequestPermissionsResult(requestCode, permissions, grantResults) == true) {
                permissionListener = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so that native modules that started activities receive them.
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Left empty, so the base class sets up no action bar for these screens.
     */
    override fun configureActionBar() {

    }

    // Toolbar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning false shows no options menu; navigation stays inside the React screen.
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
