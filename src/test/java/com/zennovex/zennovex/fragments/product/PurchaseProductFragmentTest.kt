package com.zennovex.zennovex.fragments.product

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonParser
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.childView
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.choosePlan
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.openPurchaseScreen
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.paymentId
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.productList
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.productRow
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.purchaseAndConfirm
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.purchaseButton
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.purchaseFragment
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.waitUntil
import com.zennovex.zennovex.activities.payment.vipps.VippsPaymentAuthorizationActivity
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.extensions.intent.putObjectExtra
import com.zennovex.zennovex.fragments.booking.SelectBookingVehicleFragment
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.views.NamedSelectView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Buying a plan for a vehicle at a site and paying with Vipps, from the purchase screen through
 * the Vipps authorization and back.
 */
@RunWith(AppTestRunner::class)
class PurchaseProductFragmentTest {

    /** Runs the Vipps authorization: Vipps is opened, the user comes back, the payment is checked. */
    private fun authorizeWithVipps(intent: Intent, paidInVipps: Boolean): Activity {
        val vipps = Robolectric.buildActivity(VippsPaymentAuthorizationActivity::class.java, intent).setup()
        if (paidInVipps) BackendStandIn.post("test/payments/${paymentId(intent)}/state?state=Captured")
        // A pause followed by a resume imitates the user leaving for Vipps and coming back, which
        // is what makes the activity check the payment.
        vipps.pause().resume()
        // The activity finishes itself once it knows the outcome, and only then are its result
        // code and intent set for the caller to read.
        waitUntil { vipps.get().isFinishing }
        return vipps.get()
    }

    @Test
    fun thePurchaseButtonIsEnabledWhileAProductIsSelected() {
        val activity = openPurchaseScreen().get()
        // The button becomes enabled only after the screen's data has loaded and a product is
        // selected, so the label is checked after that point.
        waitUntil { activity.purchaseButton().isEnabled }
        assertEquals(activity.getString(R.string.activity_purchase_product_purchase), activity.purchaseButton().text.toString())

        // Another site clears the product, which belonged to the first site.
        val fragment = activity.supportFragmentManager.findFragmentByTag("PurchaseProductFragment") as PurchaseProductFragment
        fragment.onSiteSelected(Site(id = 3, operatorId = 3, name = "Stockholm Syd"))

        // This is asserted without waiting, so the button has to be disabled from inside
        // onSiteSelected itself.
        assertFalse(activity.purchaseButton().isEnabled)
    }

    @Test
    fun aVehicleChosenInTheVehiclePickerIsKeptWhenTheScreenResumes() {
        val screen = openPurchaseScreen()
        val purchase = screen.get()
        val fragment = purchase.purchaseFragment() as PurchaseProductFragment
        // The first load has to settle on vehicle 801 first; otherwise that load could land after
        // the picker's answer and overwrite it.
        waitUntil { fragment.selectedVehicle?.id == 801 }
        // A SelectBookingVehicleFragment is used only as an injection target to obtain the app's
        // VehicleService instance.
        val vehicleService: VehicleService = (RuntimeEnvironment.getApplication() as ZennovexApplicationBase).injected(SelectBookingVehicleFragment(), "vehicleService")

        purchase.findViewById<NamedSelectView>(R.id.select_vehicle).select.performClick()
        val picker = shadowOf(purchase).nextStartedActivityForResult.intent
        // The picker intent is answered as if the user chose vehicle 802, fetched from the same
        // service that the screen uses.
        shadowOf(purchase).receiveResult(picker, Activity.RESULT_OK, Intent().apply { putObjectExtra("selectedVehicle", vehicleService.get(802).await()) })
        screen.pause().resume()
        // The screen's own reload of the vehicle list has answered once this one has.
        vehicleService.list().await()
        // Runs the main-looper work queued by the reload, so the assertion sees the state after
        // the reload.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(802, fragment.selectedVehicle?.id)
    }

    @Test
    fun aPlansMonthlyPriceInTheProductListIsWhatItsPurchaseCharges() {
        val purchase = openPurchaseScreen().get()
        val shown = choosePlan(purchase)
        // The confirm step hands the payment to the authorization intent as JSON under
        // "authorizingPayment".
        val payment = JsonParser.parseString(purchaseAndConfirm(purchase).getStringExtra("authorizingPayment")).asJsonObject

        // The list text is built from the charged total: a total of "249.00" has to have been
        // shown as "249.00 NOK / month".
        assertEquals("${payment["total"].asString} NOK / month", shown)
    }

    @Test
    fun withACouponTheProductListShowsTheNormalPriceBesideTheCouponPrice() {
        val purchase = openPurchaseScreen().get()
        waitUntil { purchase.purchaseButton().isEnabled }
        val screen = purchase.purchaseFragment()
        // Tapping the coupon container opens the coupon entry as a child fragment of the purchase
        // screen.
        screen.requireView().findViewById<View>(R.id.coupon_container).performClick()
        val coupon = screen.childView("CouponFragment")
        coupon.findViewById<EditText>(R.id.code_entry_text).setText("HALVPRIS")
        // Apply only becomes enabled after the code has been entered, so the test waits before
        // tapping it.
        waitUntil { coupon.findViewById<View>(R.id.apply_button).isEnabled }
        coupon.findViewById<View>(R.id.apply_button).performClick()
        // The child fragment is removed once the coupon has been applied, which marks when the
        // prices are updated.
        waitUntil { screen.childFragmentManager.findFragmentByTag("CouponFragment") == null }

        val row = productList(purchase).productRow("Premium wash")
        // The coupon price, 124.50, is half of the normal price of 249.00, which stays visible in
        // the second overlay text.
        assertEquals("124.50 NOK", row.findViewById<TextView>(R.id.right_overlay_text).text.toString())
        val normal = row.findViewById<TextView>(R.id.right_overlay_full_price_text)
        assertEquals(View.VISIBLE, normal.visibility)
        assertEquals("249.00 NOK", normal.text.toString())
    }

    @Test
    fun aPlanPaidInVippsIsReturnedAsPurchased() {
        val purchase = openPurchaseScreen().get()
        choosePlan(purchase)
        val authorization = purchaseAndConfirm(purchase)

        val vipps = authorizeWithVipps(authorization, paidInVipps = true)
        // The Vipps activity's result code and intent are delivered as the purchase activity's
        // result for the authorization request.
        shadowOf(purchase).receiveResult(authorization, shadowOf(vipps).resultCode, shadowOf(vipps).resultIntent)
        waitUntil { purchase.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(purchase).resultCode)
        val product = JsonParser.parseString(shadowOf(purchase).resultIntent.getStringExtra("selectedProduct")).asJsonObject
        // On success, the purchase screen returns the bought product as JSON under
        // "selectedProduct".
        assertEquals(205, product["id"].asInt)
    }

    @Test
    fun aPlanLeftUnpaidInVippsShowsThatThePaymentFailed() {
        val purchase = openPurchaseScreen().get()
        choosePlan(purchase)
        val authorization = purchaseAndConfirm(purchase)

        val vipps = authorizeWithVipps(authorization, paidInVipps = false)
        shadowOf(purchase).receiveResult(authorization, shadowOf(vipps).resultCode, shadowOf(vipps).resultIntent)
        // Instead of finishing, an unpaid authorization leaves the screen open and shows a
        // MaterialDialog; the test waits for it to appear.
        waitUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }

        assertFalse(purchase.isFinishing)
        // The dialog's content view is a TextView that holds the failure message.
        val message = (ShadowDialog.getLatestDialog() as MaterialDialog).contentView as TextView
        assertEquals(purchase.getString(R.string.activity_payment_authentication_failed), message.text.toString())
    }
}
