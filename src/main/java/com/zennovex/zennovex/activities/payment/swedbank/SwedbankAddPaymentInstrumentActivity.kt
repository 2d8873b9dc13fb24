/*
 * Adds a payment instrument in steps: a selection fragment, then a verification fragment, then
 * server-side creation of the payment method. The activity registers itself as listener of both
 * fragments when they attach, and that is how their callbacks reach it. A successful verification
 * is first sent to PaymentMethodService, and its result is then passed to userService. The screen
 * finishes with RESULT_OK only after both calls succeed, while any failure goes to
 * defaultErrorHandler and the screen stays open.
 */
package com.zennovex.zennovex.activities.payment.swedbank

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseFragmentActivity
import com.zennovex.zennovex.extensions.rxjava.loadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentFragment
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationFragment
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.services.asPaymentMethodData
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.defaultErrorHandler
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

open class SwedbankAddPaymentInstrumentActivity :
        BaseFragmentActivity(),
        SwedbankSelectPaymentInstrumentFragment.SwedbankSelectPaymentInstrumentListener,
        SwedbankVerificationFragment.SwedbankVerificationListener {
    @Inject
    protected lateinit var paymentMethodService: PaymentMethodService

    override fun createView() {
        setContentView(R.layout.activity_basic_fragment)
    }

    override fun createFragments() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment,
                SwedbankSelectPaymentInstrumentFragment.newInstance(userService.session!!.user.customer!!.type, false),
                "SwedbankSelectPaymentInstrumentFragment")
            .commit()
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
        // The listener is set on every attach, so any fragment instance that attaches is connected
        // to this activity.
        when (fragment) {
            is SwedbankSelectPaymentInstrumentFragment -> fragment.listener = this
            is SwedbankVerificationFragment -> fragment.listener = this
        }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_add_credit_card_title)
    }

    override fun onInstrumentSelected(instrumentType: SwedbankPaymentInstrumentType) {
        val tag = "SwedbankVerificationFragment"
        // An earlier verification fragment is removed first, so choosing another instrument leaves
        // only one under this tag. Using add rather than replace keeps the selection fragment
        // underneath it.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val fb = supportFragmentManager.beginTransaction()
        if (fragment != null) {
            fb.remove(fragment)
        }
        fb.add(R.id.fragment, SwedbankVerificationFragment.newInstance(instrumentType), tag)
        fb.commit()
    }

    override fun onInstrumentSkipped() {
    }

    override fun onVerifiedSuccessfully(verification: PaymentMethodVerification) {
        createPaymentMethods(verification)
    }

    override fun onVerificationFailed(error: Throwable) {
        Timber.e(error, "Instrument verification failed")
        defaultErrorHandler(this, error)
    }

    private fun createPaymentMethods(verification: PaymentMethodVerification) {
        Timber.d("Create payment method")
        createPaymentMethod(verification)
            .lifeCycleResumePause(this)
            .loadingDialog(this)
            .subscribe(
                {
                    // RESULT_OK tells the caller that a payment method was created and registered
                    // with the user.
                    finish(Activity.RESULT_OK)
                },
                {
                    defaultErrorHandler(this@SwedbankAddPaymentInstrumentActivity, it)
                }
            )
    }

    private fun createPaymentMethod(verification: PaymentMethodVerification): Observable<User> {
        Timber.d("Create payment method")
        return paymentMethodService
            .createPaymentMethod(verification.asPaymentMethodData(), this)
            .flatMap {
                userService.createPaymentMethod(it!!)
            }
    }
}
