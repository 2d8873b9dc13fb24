package com.zennovex.zennovex.activities.payment

import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonParser
import com.zennovex.norgesvask.VippsBillingActivity
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.utils.Json
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rx.Observable
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.time.Duration

/**
 * What the payment tests share: the backend stand-in (stubs/backend, the server the app's
 * configuration points at), a logged-in customer, and waiting for the app's network results, which
 * arrive on the main looper.
 */
object PaymentTestSupport {
    private const val BACKEND = "http://127.0.0.1:18081/"

    /** Starts the backend stand-in unless one already listens, then reloads its seed. */
    fun resetBackend() {
        if (!backendListens()) {
            val java = File(System.getProperty("java.home"), "bin/java").path
            val process = ProcessBuilder(java, "stubs/backend/Backend.java")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val until = System.currentTimeMillis() + 60_000
            while (!backendListens()) {
                check(process.isAlive && System.currentTimeMillis() < until) { "the backend stand-in did not start" }
                Thread.sleep(200)
            }
        }
        request("POST", "test/reset")
    }

    private fun backendListens() = try {
        Socket("127.0.0.1", 18081).close(); true
    } catch (e: Exception) {
        false
    }

    fun request(method: String, path: String): String {
        val connection = URL(BACKEND + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** Logs in through the app with the code the backend "sent" by e-mail. */
    fun logIn(userService: UserService, email: String) {
        val loginToken = userService.requestLoginCode(email).await()
        val mails = JsonParser.parseString(request("GET", "test/outbox?email=$email")).asJsonArray
        val code = mails.last().asJsonObject["code"].asString
        userService.login(email, code, loginToken.token).await()
    }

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
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        resetBackend()
        logIn(Robolectric.buildActivity(VippsBillingActivity::class.java).create().get().userService, "ola@example.com")
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseProductFragmentActivity::class.java)
            .putExtra(PurchaseProductFragmentActivity.EXTRA_IN_SELECTED_SITE, Json.stringify(Site(id = 1, operatorId = 1, name = "Oslo Sentrum")))
        return Robolectric.buildActivity(PurchaseProductFragmentActivity::class.java, intent).setup()
    }

    fun PurchaseProductFragmentActivity.purchaseButton(): Button = findViewById(R.id.action_button)

    /**
     * Buys the plan the purchase screen offers first and confirms; returns the intent that opens
     * the Vipps authorization of its payment.
     */
    fun purchaseAndConfirm(activity: PurchaseProductFragmentActivity): Intent {
        waitUntil { activity.purchaseButton().isEnabled }
        activity.purchaseButton().performClick()
        waitUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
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

    fun <T> Observable<T>.await(): T {
        var result: Result<T>? = null
        take(1).subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        waitUntil { result != null }
        return result!!.getOrThrow()
    }
}
