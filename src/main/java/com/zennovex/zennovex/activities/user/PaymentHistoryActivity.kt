/*
 * Shows the user's payment history in a recycler list and lets admins retry payments that still
 * need authentication or authorization. Payments are fetched through the view model on every
 * resume and handed to a generic adapter, which binds each payment row and turns an empty result
 * into a single placeholder row. Tapping a row hands the payment to the injected payment util.
 * That util's confirmation listener is registered in createView, and its activity results come
 * back through onActivityResult.
 */
package com.zennovex.zennovex.activities.user

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.number.formatPrice
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.string.formatPriceWithCurrency
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.PaymentPaymentUtil
import com.zennovex.zennovex.utils.PaymentUtil
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.showPaymentAuthenticationError
import com.zennovex.zennovex.view_models.user.PaymentHistoryViewModel
import javax.inject.Inject

class PaymentHistoryActivity : BaseActivity() {

    @Persistent
    @Inject
    protected lateinit var paymentUtil: PaymentPaymentUtil

    @Inject
    protected lateinit var paymentMethodService: PaymentMethodService

    /**
     * Formats dates only, with no time part, in the default style and locale.
     */
    internal val dateFormatter = java.text.SimpleDateFormat.getDateInstance()

    private val list by bindView<RecyclerView>(R.id.recycler_view)
    private val adapter = adapter<Payment, Any?> {
        // Id of the placeholder payment that stands for the empty list row
        val emptyListId = -1

        // An empty list becomes a one-element list holding a placeholder Payment, so the
        // empty-list item type below has a row to render.
        onSetItems {
            if (items.isEmpty()) append(Payment(id = emptyListId)) else this
        }

        simpleItemType<Payment> {
            layout(R.layout.list_item_payment)
            id { it.id }
            // Rows are split between the two item types by id: real payments here, and the
            // placeholder in the second type.
            filter { it.id != emptyListId }

            onBind {
                val activity = this@PaymentHistoryActivity

                textView(R.id.date).text =
                    item.authorizedAt?.let { activity.dateFormatter.format(it) }.orEmpty()

                textView(R.id.description).text = activity.formatItemDescription(item)

                val price = item.totalAsBigDecimal.formatPrice()
                var formattedPrice = price.formatPriceWithCurrency(activity, item.currency.orEmpty())

                // A refund keeps its formatted amount but wraps it in the refunded string
                // resource.
                if (item.isRefund) {
                    formattedPrice = activity.getString(R.string.activity_payment_history_payment_refunded, formattedPrice)
                }

                textView(R.id.price).text = formattedPrice

                // The badge shows for any user when action is required, but the chevron also needs
                // canRetryPayment, so only admins see that the row is tappable.
                textView(R.id.requires_authentication).visibility =
                    if (activity.getRequiresAction(item)) View.VISIBLE else View.GONE

                imageView(R.id.chevron).visibility =
                    if (activity.canRetryPayment && activity.getRequiresAction(item)) View.VISIBLE else View.GONE
            }

            onClick {
                val activity = this@PaymentHistoryActivity

                if (activity.canRetryPayment != true) {
                    return@onClick
                }

                // Authentication is checked first, so a payment flagged for both is only
                // authenticated. When details is null, neither branch does anything.
                if (item.requiresAuthentication) {
                    item.details?.let {
                        activity.paymentUtil.authenticatePayment(
                            activity,
                            item,
                            item
                        )
                    }
                } else if (item.requiresAuthorization) {
                    item.details?.let {
                        activity.paymentUtil.authorizePayment(
                            activity,
                            item,
                            item,
                            PaymentUtil.Options(false)
                        )
                    }
                }
            }
        }

        simpleItemType<Payment> {
            layout(R.layout.item_empty_list)
            filter { it.id == emptyListId }
        }
    }

    override val viewModel = PaymentHistoryViewModel()

    override fun createView() {
        setContentView(R.layout.activity_recycler)
        setPaymentListener()
        setupList()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume also refreshes the list after returning from a payment
        // confirmation screen.
        fetchPayments()
    }

    private fun fetchPayments() {
        viewModel.fetchPayments()
            .lifeCycleResumePause(this)
            .delayedLoadingDialog(this)
            .subscribe({ adapter.setItems(it) }) {
                // On failure the list is cleared, which shows the empty-list placeholder before
                // the error is reported.
                adapter.setItems(emptyList())
                defaultErrorHandler(this, it)
            }
    }

    private fun setPaymentListener() {
        paymentUtil.setListener(object : PaymentUtil.PaymentConfirmationListener<Payment> {
            // A successful confirmation needs no handling here; the list is refreshed by the next
            // onResume fetch.
            override fun onPaymentConfirmationSuccessful(data: Payment) {
            }

            override fun onPaymentConfirmationFailed(data: Payment, messageId: Int?) {
                showPaymentAuthenticationError(this@PaymentHistoryActivity, messageId)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment util gets the first chance at the result, and a result it handles never
        // reaches super.
        if (paymentUtil.handleActivityResult(requestCode, resultCode, data)) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupList() {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    internal fun getRequiresAction(payment: Payment) =
        payment.requiresAuthentication || payment.requiresAuthorization

    /**
     * Uses the first item's description, plus a count of the other items when there are several.
     * For example, three items with first description "A" format the multiple-items string with
     * "A" and 2. If the first item has no description, the result is empty.
     */
    internal fun formatItemDescription(payment: Payment): String {

        return payment.items?.firstOrNull()?.description?.let {
            val remaining = payment.items?.size ?: 0

            if (remaining == 1) {
                // Returns straight from the function, so the elvis fallback only applies when the
                // first description is missing.
                return it
            } else {
                return getString(R.string.notification_payment_multiple, it, remaining - 1)
            }
        } ?: ""
    }

    /**
     * Retrying is limited to admins, and both the chevron and onClick check this.
     */
    internal val canRetryPayment get() = userService.isAdmin

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager
            .title(R.string.activity_settings_payment_history)
            .elevation(0)
    }

}
