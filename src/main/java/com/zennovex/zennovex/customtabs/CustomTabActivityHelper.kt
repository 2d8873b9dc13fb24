package com.zennovex.zennovex.customtabs

import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.zennovex.zennovex.activities.BaseActivity

object CustomTabActivityHelper {
    /**
     * Where no installed browser offers custom tabs.
     */
    interface CustomTabFallback {
        fun openUri(activity: BaseActivity, uri: Uri)
    }

    /**
     * Opens the uri in a custom tab of a browser that supports them, else through the fallback.
     */
    @JvmStatic
    fun openCustomTab(activity: BaseActivity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabFallback?) {
        val packageName = CustomTabsClient.getPackageName(activity, null)
        if (packageName == null) {
            fallback?.openUri(activity, uri)
        } else {
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(activity, uri)
        }
    }
}
