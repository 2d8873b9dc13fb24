// Stand-in for the Swedbank Pay Mobile SDK (com.swedbankpay.mobilesdk), which is not served by any
// public Maven repository: the fragment that shows a payment order's page in a web view and
// reports its outcome through the activity's PaymentViewModel.
package com.swedbankpay.mobilesdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.google.gson.Gson

class PaymentFragment : Fragment() {
    companion object {
        /**
         * Used by every PaymentFragment to learn where the payment page is.
         */
        var defaultConfiguration: Configuration? = null

        private const val ARG_PAYMENT_ORDER = "paymentOrder"
        private const val ARG_STYLE = "style"
    }

    class ArgumentsBuilder {
        private var paymentOrder: PaymentOrder? = null
        private var style: Bundle? = null

        fun paymentOrder(paymentOrder: PaymentOrder) = apply { this.paymentOrder = paymentOrder }

        fun style(style: Bundle?) = apply { this.style = style }

        fun build() = Bundle().apply {
            putString(ARG_PAYMENT_ORDER, paymentOrder?.let { Gson().toJson(it) })
            putBundle(ARG_STYLE, style)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = requireActivity().paymentViewModel.mutableRichState
        val paymentOrder = arguments?.getString(ARG_PAYMENT_ORDER)?.let { Gson().fromJson(it, PaymentOrder::class.java) }

        val info = try {
            val configuration = defaultConfiguration ?: throw IllegalStateException("PaymentFragment.defaultConfiguration is not set")
            // This stub calls the configuration synchronously on the main thread, unlike the real
            // SDK, where postPaymentorders is a suspend function run in a coroutine.
            configuration.postPaymentorders(requireContext(), paymentOrder)
                ?: throw IllegalStateException("The payment order has no page to show")
        } catch (e: Exception) {
            state.value = RichState(PaymentViewModel.State.FAILURE, exception = e)
            return
        }

        state.value = RichState(PaymentViewModel.State.IN_PROGRESS)
        val webView = view as WebView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                val outcome = when {
                    info.callbackUrl != null && url.startsWith(info.callbackUrl) -> PaymentViewModel.State.COMPLETE
                    info.cancellationCallbackUrl != null && url.startsWith(info.cancellationCallbackUrl) -> PaymentViewModel.State.CANCELED
                    else -> return false
                }
                state.value = RichState(outcome)
                return true
            }
        }
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>" +
            "<script src=\"${info.paymentOrderUrl}\"></script></head><body></body></html>"
        webView.loadDataWithBaseURL(info.hostUrl, page, "text/html", "utf-8", null)
    }
}
