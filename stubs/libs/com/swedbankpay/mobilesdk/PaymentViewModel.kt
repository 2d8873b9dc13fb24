// Stand-in for the Swedbank Pay Mobile SDK (com.swedbankpay.mobilesdk), which is not served by any
// public Maven repository: the activity-scoped state of the PaymentFragment.
package com.swedbankpay.mobilesdk

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentViewModel : ViewModel() {
    enum class State(val isFinal: Boolean) {
        IN_PROGRESS(false),
        COMPLETE(true),
        CANCELED(true),
        FAILURE(true)
    }

    internal val mutableRichState = MutableLiveData<RichState>()
    val richState: LiveData<RichState> get() = mutableRichState
}

/**
 * A state, with the error behind a FAILURE: an exception, or a failure the payment page reported.
 */
data class RichState(
    val state: PaymentViewModel.State,
    val exception: Exception? = null,
    val terminalFailure: TerminalFailure? = null
)

data class TerminalFailure(val details: String?)

/**
 * The PaymentViewModel of this activity, shared by every PaymentFragment it hosts.
 */
val FragmentActivity.paymentViewModel: PaymentViewModel
    get() = ViewModelProvider(this).get(PaymentViewModel::class.java)
