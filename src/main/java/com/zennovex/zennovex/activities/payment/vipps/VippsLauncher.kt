/*
 * Decides how to open a Vipps payment URL. URLs whose scheme is vipps or vippsMT go straight to
 * the Vipps app, and any other URL goes through openUrlSafe. The package name it checks comes from
 * the staging flag in Configuration. If the app is missing when a deep link is opened, the Play
 * Store page for that package opens instead.
 */
package com.zennovex.zennovex.activities.payment.vipps

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.openUrlSafe

import javax.inject.Inject

import timber.log.Timber

class VippsLauncher @Inject constructor(private val configuration: Configuration) {

    companion object {
        private const val VIPPS_PACKAGE_NAME_PRODUCTION = "no.dnb.vipps"
        private const val VIPPS_PACKAGE_NAME_STAGING = "no.dnb.vipps.mt"
        const val VIPPS_REQUEST_CODE = 10101
    }

    /**
     * Worked out on first use and then cached, so a later change to configuration.isStaging is not
     * picked up by this instance.
     */
    private val vippsPackageName by lazy {
        if (configuration.isStaging) VIPPS_PACKAGE_NAME_STAGING else VIPPS_PACKAGE_NAME_PRODUCTION
    }


    fun openVipps(activity: BaseActivity, deeplinkUrl: String) {
        if (isDeeplink(deeplinkUrl)) {
            openVippsApp(activity, deeplinkUrl)
        } else {
            activity.openUrlSafe(deeplinkUrl)
        }
    }

    /**
     * The package is looked up only to see whether it throws: a NameNotFoundException means the
     * app is missing.
     */
    fun isVippsInstalled(context: Context): Boolean {
        return try {
            val packageManager = context.packageManager
            packageManager.getPackageInfo(vippsPackageName, PackageManager.GET_ACTIVITIES)
            Timber.d("Vipps installation status: Installed")
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d("Vipps installation status: Not installed")
            false
        }
    }

    private fun openVippsApp(activity: BaseActivity, deeplinkUrl: String) {
        try {
            Timber.d("opening url: %s", deeplinkUrl)
            // The result is thrown away. The call is only there to throw NameNotFoundException
            // when the app is missing, which sends control to the store fallback below.
            activity.packageManager.getPackageInfo(vippsPackageName, PackageManager.GET_ACTIVITIES)
            // Started for a result under VIPPS_REQUEST_CODE so the calling activity can tell the
            // return from Vipps apart from other results.
            activity.startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl)),
                VIPPS_REQUEST_CODE
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            val appStoreUrl = "https://play.google.com/store/apps/details?id=$vippsPackageName"
            activity.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(appStoreUrl)))
        }
    }


    private fun isDeeplink(deeplinkUrl: String): Boolean {
        return try {
            val uri: Uri = Uri.parse(deeplinkUrl)
            uri.scheme in listOf("vipps", "vippsMT")
        } catch (t: Throwable) {
            Timber.e(t, "Failed to parse uri: %s", deeplinkUrl)
            false
        }
    }
}
