/*
 * Drives three user journeys through real activities under Robolectric against BackendStandIn: the
 * loyalty panel with its offers link, the billing-method screen with its Vipps sub-screen, and the
 * settings route to redeeming a coupon. Each test first resets the backend, starts the app and
 * logs in. Screens are chained by hand: the test reads the intent an activity just started from
 * its shadow and builds the next activity from that intent, so the test plays the part of the
 * activity stack. settingsRow supplies the entry intent for screens launched from settings, and
 * waitUntil polls for updates that arrive asynchronously from the backend.
 */
package com.zennovex.zennovex.activities.user.coupon

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.norgesvask.VippsBillingActivity
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.payment.OffersActivity
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.waitUntil
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.activities.user.ManageBillingActivity
import com.zennovex.zennovex.activities.user.SettingsActivity
import com.zennovex.zennovex.activities.user.SettingsViewModel
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment
import com.zennovex.zennovex.services.OperationService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.laidOut
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The loyalty status and offers, managing billing (Vipps in this flavour), and adding a coupon from
 * settings, each driven through its screens against the backend stand-in as the logged-in admin Ola.
 */
@RunWith(AppTestRunner::class)
class CouponBillingAndOffersJobsTest {

    /**
     * Builds a fresh settings screen, runs the click handler of the row whose label resource
     * matches, and returns the intent that click started. first throws NoSuchElementException when
     * no row carries that label, and the result is null if the click started nothing.
     */
    private fun settingsRow(label: Int): Intent {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The view model is reached through the private field named vm, so renaming that field
        // breaks this helper.
        fieldOf<SettingsViewModel>(settings, "vm").items.first { it.label == label }.onClick()
        return shadowOf(settings).nextStartedActivity
    }

    /**
     * The loyalty and billing views include layouts that reuse the same child ids (header, input,
     * subtitle), so the lookup is scoped to this view and returns the child's text as a String.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theSiteListShowsTheStandInsLoyaltyStatusAndItsLinkOpensTheOffers() {
        // Resetting first keeps purchases made by earlier tests out of the loyalty count asserted
        // below.
        BackendStandIn.startAndReset()
        val app = startApp()
        val userService = app.loggedIn("ola@example.com")
        // One finished wash is one purchase of the five the stand-in's operator group requires.
        app.injected<OperationService>(EquipmentFragment(), "operationService").startOperation(111, 1001, 801).await()
        // The status can lag behind the finished operation, so it is fetched again every half
        // second until the purchase count reaches one.
        waitUntil { Thread.sleep(500); userService.loyaltyWashStatus.await().purchases == 1 }

        val siteList = Robolectric.buildActivity(SiteListActivity::class.java).setup().get()
        val loyalty = siteList.findViewById<View>(R.id.loyalty_wash_view)
        // The header text is filled only after the status loads, so the test waits for it before
        // reading the dots.
        waitUntil { loyalty.text(R.id.header) == "Collect washes for a free wash" }
        val dots = loyalty.findViewById<ViewGroup>(R.id.progress)
        // There is one dot per required purchase. With one purchase made, the first dot is fully
        // opaque and the other four are dimmed to 0.3.
        assertEquals(listOf(1f, 0.3f, 0.3f, 0.3f, 0.3f), (0 until dots.childCount).map { dots.getChildAt(it).alpha })
        val info = loyalty.findViewById<TextView>(R.id.info)
        assertEquals("See offers", info.text.toString())
        (info.text as Spanned).getSpans(0, info.length(), ClickableSpan::class.java).single().onClick(info)
        // The previous line calls the clickable span's own onClick in place of a tap on the link,
        // and single there fails unless the text carries exactly one span. The intent read here is
        // what that handler started.
        val fromLink = shadowOf(siteList).nextStartedActivity
        assertEquals(OffersActivity::class.java.name, fromLink.component?.className)
        // The offers row in settings leads to the same activity as the link.
        assertEquals(OffersActivity::class.java.name, settingsRow(R.string.activity_offers_title).component?.className)

        // The offers screen shows the same status, without the link to itself.
        val offers = Robolectric.buildActivity(OffersActivity::class.java, fromLink).setup().get()
        val offersLoyalty = offers.findViewById<View>(R.id.loyalty_wash_view)
        waitUntil { offersLoyalty.text(R.id.header) == "Collect washes for a free wash" }
        // The offers screen shows five dots as well, one for each purchase the group requires.
        assertEquals(5, offersLoyalty.findViewById<ViewGroup>(R.id.progress).childCount)
        assertEquals(View.GONE, offersLoyalty.findViewById<View>(R.id.info).visibility)
    }

    @Test
    fun manageBillingShowsTheVippsMethodAndItsVippsScreenGoesBackWithoutChangingIt() {
        BackendStandIn.startAndReset()
        startApp().loggedIn("ola@example.com")
        // The billing screen is built from the intent the settings row started, so it receives
        // whatever extras settings passes.
        val manage = Robolectric.buildActivity(ManageBillingActivity::class.java, settingsRow(R.string.activity_settings_manage_billing)).setup().get()
        // billing_type is an included field whose input child holds the name of the current
        // method.
        assertEquals("Vipps", manage.findViewById<View>(R.id.billing_type).text(R.id.input))

        manage.findViewById<View>(R.id.credit_card).performClick()
        // The Vipps screen is started for a result, so the request is read with
        // nextStartedActivityForResult. That intent is needed again later to deliver the result.
        val vippsStart = shadowOf(manage).nextStartedActivityForResult
        assertEquals(VippsBillingActivity::class.java.name, vippsStart.intent.component?.className)
        val vipps = Robolectric.buildActivity(VippsBillingActivity::class.java, vippsStart.intent).setup()
        // No matching package is installed on the shadow package manager yet, so the subtitle
        // reports the app as missing.
        assertEquals(vipps.get().getString(R.string.vipps_app_not_installed_subtitle), vipps.get().window.decorView.text(R.id.subtitle))
        vipps.get().findViewById<View>(R.id.info_button).performClick()
        // The info button starts an activity whose data string is the expected web address.
        assertEquals("https://vipps.no", shadowOf(vipps.get()).nextStartedActivity.dataString)
        // The user installs Vipps and comes back.
        shadowOf(vipps.get().packageManager).installPackage(PackageInfo().apply { packageName = "no.dnb.vipps" })
        // The screen checks for the installed app again only when it comes back to the foreground,
        // so it is paused and resumed after the package is added.
        vipps.pause().resume()
        assertEquals(vipps.get().getString(R.string.vipps_app_installed_subtitle), vipps.get().window.decorView.text(R.id.subtitle))
        // Once the app is installed, the info button is hidden.
        assertEquals(View.GONE, vipps.get().findViewById<View>(R.id.info_button).visibility)

        vipps.get().findViewById<View>(R.id.continue_button).performClick()
        // Continuing finishes the screen asynchronously, so the test waits for isFinishing before
        // reading the result.
        waitUntil { vipps.get().isFinishing }
        // RESULT_CANCELED signals that the billing method was not changed.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(vipps.get()).resultCode)
        // The cancelled result is delivered to the billing screen by hand with the original
        // request intent. The billing screen must stay open after receiving it.
        shadowOf(manage).receiveResult(vippsStart.intent, Activity.RESULT_CANCELED, null)
        assertFalse(manage.isFinishing)
    }

    @Test
    fun aCouponAddedFromSettingsIsRedeemedOnThePickedVehiclesSubscription() {
        BackendStandIn.startAndReset()
        startApp().loggedIn("ola@example.com")
        val entry = Robolectric.buildActivity(SettingsAddCouponActivity::class.java, settingsRow(R.string.activity_settings_add_coupon)).setup().get()
        // The coupon code is entered into the entry field before OK is pressed.
        entry.findViewById<EditText>(R.id.code_entry_text).setText("VELKOMMEN")
        entry.findViewById<View>(R.id.ok_button).performClick()
        var next: Intent? = null
        // The code is checked through the backend, so the test polls until the entry screen starts
        // its next activity. The lambda both stores that intent and tests it.
        waitUntil { next = shadowOf(entry).nextStartedActivity; next != null }

        // next is non-null here because waitUntil returns only after the lambda has set it.
        val flow = Robolectric.buildActivity(AddCouponFlowActivity::class.java, next).setup().get()
        val rows = flow.findViewById<RecyclerView>(R.id.list)
        // VELKOMMEN is for the club plan: EL12345 (on that plan) and AB98765 (no plan), and the add row.
        waitUntil { rows.adapter?.itemCount == 3 }
        // laidOut creates the view holders the next line reads. Only positions 0 and 1 are vehicle
        // rows, since the add row follows them, and their order is not fixed, so the row is found
        // by its displayed plate. The !! fails if a holder was not laid out.
        laidOut(rows)
        (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.first { it.text(R.id.license_number).contains("EL 12345") }.performClick()
        flow.findViewById<View>(R.id.confirm_button).performClick()
        var applied: Intent? = null
        // Confirming goes through the backend, so the test waits for the flow to start its next
        // screen.
        waitUntil { applied = shadowOf(flow).nextStartedActivity; applied != null }

        val info = Robolectric.buildActivity(CouponAppliedInfoActivity::class.java, applied).setup().get()
        // This subtitle variant is the one for a coupon that was applied to a subscription.
        assertEquals(info.getString(R.string.activity_coupon_applied_subscription_subtitle), info.window.decorView.text(R.id.subtitle))
        // The vehicle is read back through the flow's own vehicleService, and the test checks that
        // its subscription now holds a coupon id. Vehicle 801 is the one shown as EL 12345.
        assertNotNull(fieldOf<VehicleService>(flow, "vehicleService").get(801).await().subscription?.couponId)
    }
}
