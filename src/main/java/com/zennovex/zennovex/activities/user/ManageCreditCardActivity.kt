/*
 * Lets the user type or scan a payment card and stores it in a CreditCardViewModel, while
 * subclasses supply the view model and decide what happens on confirmation through onOk. Each
 * resume refills the Stripe card widget from the view model, and pause or a confirming button
 * copies a valid card back, so the card survives a trip to the scanner. validate() writes the
 * widget's validity into the view model, and a stream combining validity with loading enables the
 * buttons. A scan result arrives in onActivityResult, which sets a flag that the following resume
 * uses to focus the widget.
 */
package com.zennovex.zennovex.activities.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.CardInputWidget
import com.zennovex.zennovex.R
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.context.showKeyboard
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import javax.inject.Inject
import rx.Observable

abstract class ManageCreditCardActivity : BaseActivity() {

    @Inject protected lateinit var config: Configuration

    /**
     * Set only when a scan result arrives and cleared in setupCardView, so the focus-and-keyboard
     * step runs once per scan.
     */
    private var comingBackFromScanView = false

    private val optionalCreditCardTitle by bindView<View>(R.id.optional_title)
    private val optionalCreditCardEncouragement by bindView<View>(R.id.optional_encouragement)
    private val optionalCreditCardUsageInfo by bindView<View>(R.id.optional_usage_info)
    private val creditCardWidget by bindView<CardInputWidget>(R.id.credit_card_form)
    private val rootView by bindView<View>(R.id.root_layout)
    private val doneButton by bindView<View>(R.id.done_button)
    private val nextButton by bindView<View>(R.id.next_button)
    private val chargeInfo by bindView<View>(R.id.charge_info)
    protected val subtitle by bindView<TextView>(R.id.subtitle)
    protected val scanButton by bindView<View>(R.id.scan_button)

    /**
     * Matched in onActivityResult to recognise results from the scanner started in
     * startCardScanActivity.
     */
    private val REQUEST_CODE_SCAN = 1

    override fun createView() {
        setContentView(R.layout.activity_manage_credit_card)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tapping outside the form re-validates the typed input and hides the keyboard.
        rootView.setOnClickListener {
            validate()
            closeKeyboard()
        }

        chargeInfo.visibility = if (!config.subscriptionRequired) View.VISIBLE else View.GONE

        // Validation runs only when number, expiry or CVC is completed; focus changes and postal
        // code are ignored.
        creditCardWidget.setCardInputListener(object : CardInputListener {
            override fun onFocusChange(focusField: String) { }
            override fun onCardComplete() { validate() }
            override fun onExpirationComplete() { validate() }
            override fun onCvcComplete() { validate() }
            override fun onPostalCodeComplete() { }
        })

        doneButton.setOnClickListener {
            if (validate()) {
                setCardToViewModel()
                onOk()
            } else {
                creditCardWidget.requestFocus()
                showKeyboard()
            }
        }

        // Unlike done, next lets an optional card be skipped: an invalid entry then resets the
        // view model card to an empty one and clears the widget before proceeding.
        nextButton.setOnClickListener {
            if (validate()) {
                setCardToViewModel()
                onOk()
            } else if (viewModel.isCardOptional) {
                viewModel.creditCard = CreditCardViewModel.CreditCard()
                creditCardWidget.clear()
                onOk()
            } else {
                creditCardWidget.requestFocus()
                showKeyboard()
            }
        }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.elevation(0)
    }

    override fun onBackPressed() {
        // Back first moves focus from the card form to the root, and the screen is left only when
        // the widget lacks focus.
        if (creditCardWidget.hasFocus()) {
            closeKeyboard()
            rootView.requestFocus()
        } else {
            super.onBackPressed()
        }
    }

    abstract fun onOk()

    abstract override val viewModel: CreditCardViewModel

    override fun onResume() {
        super.onResume()
        setupCardView()

        optionalCreditCardTitle.visibility = if (viewModel.isCardOptional) View.VISIBLE else View.GONE
        optionalCreditCardEncouragement.visibility = if (viewModel.isCardOptional) View.VISIBLE else View.GONE
        optionalCreditCardUsageInfo.visibility = if (viewModel.isCardOptional) View.VISIBLE else View.GONE

        // Emits true only when valid and not loading, e.g. valid true with loading true gives
        // false.
        val disableDoneButton = Observable.combineLatest(viewModel.isValidObs(), viewModel.loading,
                { valid, loading -> valid && !loading })

        disableDoneButton.lifeCycleResumePause(this as BaseActivity).subscribe {
            // Done follows the combined value exactly, but next stays enabled for an optional
            // card; e.g. invalid and optional leaves done disabled while next stays enabled at
            // full alpha.
            var enable = if (it) true else viewModel.isCardOptional
            doneButton.isEnabled = it
            nextButton.isEnabled = enable
            nextButton.alpha = if (enable) 1.0f else 0.4f
        }

        // Exactly one of done or next is visible, chosen by hasNextView.
        viewModel.hasNextView.lifeCycleResumePause(this as BaseActivity).subscribe {
            doneButton.visibility = if (!it) View.VISIBLE else View.GONE
            nextButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        scanButton.observeClick().lifeCycleResumePause(this).subscribe { startCardScanActivity() }
    }

    override fun onPause() {
        super.onPause()
        // Saving here lets the next resume restore the typed card; invalid or incomplete input
        // leaves the previous view model card in place.
        setCardToViewModel()
    }

    private fun setupCardView() {
        val card = viewModel.creditCard.toStripeCard()
        creditCardWidget.setCardNumber(card.number)
        // Expiry is set only when a month exists, and a missing year is passed as 0.
        card.expMonth?.let { creditCardWidget.setExpiryDate(it, card.expYear ?: 0) }
        creditCardWidget.setCvcCode(card.cvc)

        if (comingBackFromScanView) {
            comingBackFromScanView = false
            creditCardWidget.requestFocus()
            creditCardWidget.requestChildFocus(creditCardWidget.getChildAt(0), currentFocus)
            showKeyboard()
        }

        // Recomputes validity so the view model matches the restored widget content.
        validate()
    }

    private fun setCardToViewModel() {
        val card = creditCardWidget.card
        if (card != null && card.validateCard()) {
            viewModel.creditCard = CreditCardViewModel.CreditCard.fromStripe(card)
            val session = userService.session
            if (session != null) {
                // With a session, the zip code comes from the stored customer payment address when
                // the config requires it and is otherwise null; without a session it stays as
                // fromStripe set it.
                viewModel.creditCard.zipCode = if (config.requireZipCodeOnSignup) session.user.customer?.payment?.address?.postalCode else null
            }
        }
    }

    /** @return true if card is valid */
    private fun validate(): Boolean {
        // A null card from the widget counts as invalid.
        viewModel.isValid = creditCardWidget.card?.validateCard() ?: false
        return viewModel.isValid
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanned number is taken; copy keeps the other fields, and setupCardView shows
        // the result on resume.
        if (requestCode == REQUEST_CODE_SCAN && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            val scanResult = data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)!!
            viewModel.creditCard = viewModel.creditCard.copy(cardNumber = scanResult.cardNumber)
            comingBackFromScanView = true
        }
    }

    override fun makeRoomForActionBar() {
        findViewById<View>(R.id.subtitle).addTopPadding(actionBarHeight())
    }

    private fun startCardScanActivity() {
        startActivity(CardIOActivity::class, {
            forResult(REQUEST_CODE_SCAN)
            // The scanner is asked for the number alone with its manual entry suppressed, matching
            // the fact that onActivityResult reads only the number.
            putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false)
            putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
            putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
            putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
            enterTransition(Transition.EnterFromBottom)
            exitTransition(Transition.StayPut)
        })
    }
}
