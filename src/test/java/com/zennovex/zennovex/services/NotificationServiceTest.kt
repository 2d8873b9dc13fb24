/*
 * Drives NotificationService through the app's injected component after logging in, and checks
 * three things: how sources are merged, who sees pending payments, and how a pending payment
 * reaches SiteListActivity's banner and NotificationsActivity's list. Each test resets
 * BackendStandIn first. The waiting helpers run the main looper, so the order in each test is
 * login, then the action, then the await.
 */
package com.zennovex.zennovex.services

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.activities.user.NotificationsActivity
import com.zennovex.zennovex.activities.user.PaymentHistoryActivity
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.notifications.Notification
import com.zennovex.zennovex.notifications.NotificationSource
import com.zennovex.zennovex.notifications.NotificationType
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rx.Observable

/**
 * The notifications the app lists, from its NotificationService and sources, and shows in the site
 * list's banner and the notifications screen, against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class NotificationServiceTest {

    @Before
    fun setUp() {
        BackendStandIn.startAndReset()
    }

    /**
     * The activity is built but not created, only to give the component a target to inject into;
     * the service is then read from that target's notificationService field.
     */
    private fun notificationService(app: ZennovexApplicationBase): NotificationService =
        app.injected(Robolectric.buildActivity(NotificationsActivity::class.java).get(), "notificationService")

    @Test
    fun sourcesAreMergedNewestFirst() {
        val app = startApp()
        app.loggedIn("ola@example.com")
        val service = notificationService(app)
        // Timestamps are 3000, 2000 and 1000 and each text is its own timestamp, so first is the
        // newest and third the oldest.
        val (first, second, third) = listOf(3_000L, 2_000L, 1_000L).map { Notification(NotificationType.Booking, "$it", it, null) }
        // third and first share one source in oldest-first order, so only a merge across sources
        // sorted by timestamp gives first, second, third.
        service.addSource(source(third, first))
        service.addSource(source(second))

        val notifications = service.listNotifications().await()

        // Filtered to Booking so that notifications of other types do not affect the order check;
        // the next assertion checks that the whole list is newest first.
        assertEquals(listOf(first, second, third), notifications.filter { it.type == NotificationType.Booking })
        assertEquals(notifications.sortedByDescending { it.timestamp }, notifications)
    }

    private fun source(vararg notifications: Notification) = object : NotificationSource {
        override fun listNotifications() = Observable.just(notifications.toList())
    }

    @Test
    fun pendingPaymentsAreShownToAdminsOnly() {
        val app = startApp()
        val admin = app.loggedIn("ola@example.com")
        val productService: ProductService = app.injected(ProductSelectorViewModel(), "productService")
        // A Vipps payment stays Authorizing until the user completes it in the Vipps app.
        productService.purchase(205, 802, null, 1, false).await()
        // The service is fetched after the purchase has completed, so the payment is already
        // pending when the list is read.
        val service = notificationService(app)

        assertTrue(service.listNotifications().await().any { it.type == NotificationType.PaymentPending })
        // The same service instance is reused after the switch of user, so its list has to follow
        // the current session rather than the earlier admin result.
        admin.logout()
        app.loggedIn("kari@example.com")
        assertFalse(service.listNotifications().await().any { it.type == NotificationType.PaymentPending })
    }

    @Test
    fun aPendingPaymentShowsInTheSiteListsBannerAndTheNotificationsList() {
        val app = startApp()
        app.loggedIn("ola@example.com")
        val productService: ProductService = app.injected(ProductSelectorViewModel(), "productService")
        productService.purchase(205, 802, null, 1, false).await()
        // The full count across all types, which the notifications screen is later expected to
        // show as rows.
        val count = notificationService(app).listNotifications().await().size

        val siteList = Robolectric.buildActivity(SiteListActivity::class.java).setup().get()
        // The banner appears only after the notifications arrive on the main looper, so the test
        // polls with waitUntil instead of checking at once.
        waitUntil { siteList.findViewById<View>(R.id.notification_banner).visibility == View.VISIBLE }
        assertTrue(siteList.findViewById<TextView>(R.id.notification_content).text.startsWith(siteList.getString(R.string.notification_payment_title)))
        siteList.findViewById<View>(R.id.notification_banner_layout).performClick()
        // The activity that the banner click starts is read from the shadow's queue of started
        // activities.
        assertEquals(PaymentHistoryActivity::class.java.name, shadowOf(siteList).nextStartedActivity.component?.className)

        val list = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter?.itemCount == count }
        // A RecyclerView binds rows only once it is measured and laid out; without this,
        // childCount would stay 0.
        laidOut(list)
        assertEquals(count, list.childCount)
    }
}
