/*
 * Delivers a notification-type RemoteMessage to MessagingService and reads the single notification
 * it posts. The title's localization key has arguments and resolves to a formatted app string,
 * while the body's key matches no resource, so the plain body is used. The notification's tap
 * intent has to target EntryActivity.
 */
package com.zennovex.zennovex.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.zennovex.activities.EntryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MessagingServiceTest {

    /**
     * A localization key with arguments gives the formatted string; an unknown key falls back to
     * the plain text; a tap opens the entry screen.
     */
    @Test
    fun aPushMessageIsShownFromItsLocalizationKeysOrItsPlainText() {
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Plain title")
            putString("gcm.n.title_loc_key", "activity_add_vehicle_plan_purchased_format")
            // The arguments are a JSON array, filled into the format in order: "Gold" and then the
            // plate.
            putString("gcm.n.title_loc_args", """["Gold","AB12345"]""")
            putString("gcm.n.body", "Plain body")
            putString("gcm.n.body_loc_key", "no_such_key")
        })

        // The service is created through Robolectric so that it has a context, then called
        // directly with the message.
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(message)

        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails if zero notifications or more than one were posted for the one message.
        val shown = shadowOf(manager).allNotifications.single()
        // This is the formatted key with the two arguments, not "Plain title".
        assertEquals("Gold purchased for AB12345.", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Plain body", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(EntryActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
    }
}
