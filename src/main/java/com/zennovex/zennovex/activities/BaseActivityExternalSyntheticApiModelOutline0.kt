/*
 * Static wrappers that ask a SiteListActivity whether to show a permission rationale and build a
 * NotificationChannel from an id, name and importance.
 */
package com.zennovex.zennovex.activities

import android.app.NotificationChannel

import com.zennovex.zennovex.activities.site.SiteListActivity

object BaseActivityExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(activity: SiteListActivity, permission: String): Boolean {
        return activity.shouldShowRequestPermissionRationale(permission)
    }

    @JvmStatic
    fun m(channelId: String, name: CharSequence, importance: Int): NotificationChannel {
        // NotificationChannel exists only from API 26.
        return NotificationChannel(channelId, name, importance)
    }
}
