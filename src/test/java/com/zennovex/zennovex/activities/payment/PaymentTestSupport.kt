package com.zennovex.zennovex.activities.payment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonParser
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.services.laidOut
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.views.NamedSelectView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the payment tests share: the purchase screen for a logged-in customer, and waiting for the
 * app's results, which arrive on the main looper.
 */
object PaymentTestSupport {
    /**
     * Runs the main looper until the condition holds, letting its clock run 50 ms ahead on each
     * round, so the app's delays and timeouts pass without waiting for them.
     */
    fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The purchase screen as the site details' club banner opens it, for the logged-in customer Ola. */
    fun openPurchaseScreen(): ActivityController<PurchaseProductFragmentActivity> {
        BackendStandIn.startAndReset()
        startApp().loggedIn("ola@example.com")
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseProductFragmentActivity::class.java)
            .putExtra(PurchaseProductFragmentActivity.EXTRA_IN_SELECTED_SITE, Json.stringify(Site(id = 1, operatorId = 1, name = "Oslo Sentrum")))
        return Robolectric.buildActivity(PurchaseProductFragmentActivity::class.java, intent).setup()
    }

    /** Waits for the app's confirmation dialog and confirms it. */
    fun confirmDialog() {
        waitUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
    }

    fun PurchaseProductFragmentActivity.purchaseButton(): Button = findViewById(R.id.action_button)

    /** The purchase screen's own part, where its buttons are; the pickers open inside it. */
    fun PurchaseProductFragmentActivity.purchaseFragment() = supportFragmentManager.findFragmentByTag("PurchaseProductFragment")!!

    /** Opens the product list with the screen's product button, once a product is chosen; returns the list's screen. */
    fun productList(activity: PurchaseProductFragmentActivity): View {
        waitUntil { activity.purchaseButton().isEnabled }
        val screen = activity.purchaseFragment()
        screen.requireView().findViewById<NamedSelectView>(R.id.select_product).select.performClick()
        val list = screen.childView("SelectProduct")
        waitUntil { laidOut(list); list.findViewById<RecyclerView>(R.id.list).childCount > 0 }
        return list
    }

    /** The view of the screen's child fragment of that tag, once it is shown. */
    fun Fragment.childView(tag: String): View {
        waitUntil { childFragmentManager.findFragmentByTag(tag)?.view != null }
        return childFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** The row of the product list showing the product of that name. */
    fun View.productRow(name: String): View =
        findViewById<RecyclerView>(R.id.list).children.first { it.findViewById<TextView>(R.id.title).text == name }

    /** Chooses the Premium plan in the product list; returns the price its row shows. */
    fun choosePlan(activity: PurchaseProductFragmentActivity): String {
        val list = productList(activity)
        val row = list.productRow("Wash club Premium")
        val price = row.findViewById<TextView>(R.id.right_overlay_text).text.toString()
        row.performClick()
        list.findViewById<View>(R.id.confirm_button).performClick()
        return price
    }

    /**
     * Buys the product chosen on the purchase screen and confirms; returns the intent that opens
     * the Vipps authorization of its payment.
     */
    fun purchaseAndConfirm(activity: PurchaseProductFragmentActivity): Intent {
        waitUntil { activity.purchaseButton().isEnabled }
        activity.purchaseButton().performClick()
        confirmDialog()
        var started: Intent? = null
        waitUntil {
            started = shadowOf(activity).nextStartedActivityForResult?.intent
            started != null
        }
        return started!!
    }

    /** The id of the payment an authorization screen was opened for. */
    fun paymentId(authorizationIntent: Intent): Int =
        JsonParser.parseString(authorizationIntent.getStringExtra("authorizingPayment")).asJsonObject["id"].asInt

}
