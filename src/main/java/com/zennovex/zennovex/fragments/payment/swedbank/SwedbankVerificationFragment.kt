/*
 * Runs a Swedbank Pay verification of a payment instrument inside a child PaymentFragment and
 * reports the outcome to a listener. Creating the view asks the view model to start a verification
 * unless one is already stored. Once the view model holds a verification, the subscription made in
 * onCreate shows the PaymentFragment for it. The fragment then watches the activity's
 * PaymentViewModel. On a final state it removes the child, and on COMPLETE it checks the status
 * before reporting success; any other final state is reported as a failure. swedbankConfiguration
 * is installed as the SDK default before super.onCreate and receives the verification details
 * whenever they are known.
 */
package com.zennovex.zennovex.fragments.payment.swedbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zennovex.zennovex.R
import com.zennovex.zennovex.databinding.FragmentSwedbankVerificationBinding
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.removeChildFragment
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.services.payment_methods.SwedbankError
import com.zennovex.zennovex.services.payment_methods.SwedbankErrorType
import com.zennovex.zennovex.services.payment_methods.swedbank.SwedbankConfiguration
import com.zennovex.zennovex.services.payment_methods.swedbank.getSwedbankPaymentOrder
import com.swedbankpay.mobilesdk.PaymentFragment
import com.swedbankpay.mobilesdk.PaymentViewModel
import com.swedbankpay.mobilesdk.paymentViewModel

import javax.inject.Inject

import rx.lang.kotlin.filterNotNull

import timber.log.Timber

class SwedbankVerificationFragment : BaseFragment() {

  companion object {
    private const val EXTRA_IN_INSTRUMENT_TYPE = "instrumentType"
    private const val PAYMENT_FRAGMENT_TAG = "PaymentFragment"

    const val TAG = "SwedbankVerificationFragment"

    fun newInstance(instrumentType: SwedbankPaymentInstrumentType) =
      SwedbankVerificationFragment().apply {
        // The type is stored by enum name under the same key that @IntentExtra reads back into
        // _instrumentType.
        arguments = Bundle().apply { putString(EXTRA_IN_INSTRUMENT_TYPE, instrumentType.name) }
      }
  }

  private lateinit var binding: FragmentSwedbankVerificationBinding

  @Inject protected lateinit var vm: SwedbankVerificationViewModel

  @IntentExtra(required = true, value = EXTRA_IN_INSTRUMENT_TYPE)
  private var _instrumentType: String = ""

  /**
   * Falls back to CreditCard when the stored name matches no enum constant, rather than throwing.
   */
  private val instrumentType: SwedbankPaymentInstrumentType by lazy {
    try {
      SwedbankPaymentInstrumentType.valueOf(_instrumentType)
    } catch (e: IllegalArgumentException) {
      SwedbankPaymentInstrumentType.CreditCard
    }
  }

  private val swedbankConfiguration: SwedbankConfiguration = SwedbankConfiguration()

  var listener: SwedbankVerificationListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Assigned before super.onCreate, because a restored PaymentFragment child is recreated during
    // that call.
    PaymentFragment.defaultConfiguration = swedbankConfiguration
    super.onCreate(savedInstanceState)

    savedInstanceState?.run {
      // On recreation, the new configuration object is given the details of the verification
      // already held by the view model.
      swedbankConfiguration.details = vm.verification.value?.details
    }
    // take(1) shows the payment fragment only once, for the first non-null verification, whether
    // it was just created or already present.
    vm.verification.obs
      .lifeCycleCreateDestroy(this)
      .filterNotNull()
      .take(1)
      .subscribe { verification ->
        showPaymentFragment(verification)
      }
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = FragmentSwedbankVerificationBinding.inflate(inflater, container, false)
    binding.vm = vm
    startVerification()
    return binding.root
  }

  private fun startVerification() {
    // A stored verification means one is already in progress, so building the view again must not
    // create a second one.
    if (vm.verification.value != null) {
      Timber.d( "Already verifying, don't start again")
      return
    }
    vm
      .verifyInstrument(instrumentType)
      .lifeCycleCreateDestroy(this)
      .subscribe(
          {},
          { e: Throwable -> listener?.onVerificationFailed(e) }
      )
  }

  private fun showPaymentFragment(verification: PaymentMethodVerification) {
    Timber.d("showPaymentFragment")
    val bundle = PaymentFragment.ArgumentsBuilder()
      .paymentOrder(verification.details.getSwedbankPaymentOrder())
      .style(SwedbankPaymentFragmentStyle.style)
      .build()
    // The configuration gets the same details that the payment order was built from.
    swedbankConfiguration.details = verification.details

    val fragment = PaymentFragment().apply { arguments = bundle }
    childFragmentManager
      .beginTransaction()
      .replace(R.id.fragment, fragment, PAYMENT_FRAGMENT_TAG)
      .addToBackStack(null)
      .commit()
    startObservingPaymentViewModel()
  }

  /**
   * To listen for result of the [PaymentFragment] we need to listen to the changes of its [PaymentViewModel]
   */
  private fun startObservingPaymentViewModel() {
    baseActivity.paymentViewModel.richState.observe(this, androidx.lifecycle.Observer {
      Timber.d("PaymentFragment state: ${it.state.name}")
      if (it.state.isFinal) {
        when {
          it.exception != null -> {
            Timber.e(it.exception, "Payment failed")
            it.exception?.run { this@SwedbankVerificationFragment.logException(this) }
          }
          it.terminalFailure != null -> {
            Timber.e("Terminal failure: %s", it.terminalFailure?.details)
            logException(SwedbankError(SwedbankErrorType.VerificationError,
                "Terminal failure: ${it.terminalFailure?.details}"))
          }
        }
        // The child is removed for every final state, before the outcome is reported.
        removeChildFragment(PAYMENT_FRAGMENT_TAG)
        if (it.state == PaymentViewModel.State.COMPLETE) {
          checkStatus()
        } else {
          // A final state that is not COMPLETE and carries no exception, such as a terminal
          // failure, is reported as a generic VerificationError.
          val error = it.exception ?: SwedbankError(SwedbankErrorType.VerificationError)
          // This clears every activity-scoped view model, including the PaymentViewModel observed
          // above.
          baseActivity.viewModelStore.clear()
          listener?.onVerificationFailed(error)
        }
      }
    })
  }

  private fun checkStatus() {
    Timber.d( "checkStatus")
    vm.checkVerificationStatus()
      .lifeCycleResumePause(this)
      .subscribe(
        {
          Timber.d( "Verified")
          baseActivity.viewModelStore.clear()
          // Non-null here, because checkVerificationStatus already dereferenced the same value
          // successfully.
          listener?.onVerifiedSuccessfully(vm.verification.value!!)
        },
        { e ->
          baseActivity.viewModelStore.clear()
          listener?.onVerificationFailed(e)
        }
      )
  }

  interface SwedbankVerificationListener {
    fun onVerificationFailed(error: Throwable)

    fun onVerifiedSuccessfully(verification: PaymentMethodVerification)
  }
}
