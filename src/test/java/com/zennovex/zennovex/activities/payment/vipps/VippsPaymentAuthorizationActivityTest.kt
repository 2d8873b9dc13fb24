/*
 * Opens the Vipps authorization screen for a fresh purchase, has BackendStandIn close that payment
 * with a given error, and checks the result code the screen finishes with. The two tests share
 * this path and differ only in the error they post.
 */
package com.zennovex.zennovex.activities.payment.vipps

import android.app.Activity
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.openPurchaseScreen
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.paymentId
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.purchaseAndConfirm
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * How the Vipps authorization of a purchase's payment ends when Vipps refused it by the time the
 * user comes back (paid and still waiting: PurchaseProductFragmentTest).
 */
@RunWith(AppTestRunner::class)
class VippsPaymentAuthorizationActivityTest {

    /**
     * The payment's state is changed only after the screen is set up. Pausing and resuming then
     * acts like the user coming back from Vipps, and the screen is expected to finish after it
     * resumes.
     */
    private fun resultAfterVipps(state: String, error: String): Int {
        val intent = purchaseAndConfirm(openPurchaseScreen().get())
        val vipps = Robolectric.buildActivity(VippsPaymentAuthorizationActivity::class.java, intent).setup()
        BackendStandIn.post("test/payments/${paymentId(intent)}/state?state=$state&error=$error")
        vipps.pause().resume()
        waitUntil { vipps.get().isFinishing }
        return shadowOf(vipps.get()).resultCode
    }

    @Test
    fun aPaymentTheUserCancelledInVippsEndsAsCancelled() {
        assertEquals(Activity.RESULT_CANCELED, resultAfterVipps("Closed", "PaymentCancelledByUser"))
    }

    @Test
    fun aPaymentRefusedForAnExpiredCardEndsWithTheExpiredCardResult() {
        assertEquals(-20002, resultAfterVipps("Closed", "CardExpired"))
    }
}
