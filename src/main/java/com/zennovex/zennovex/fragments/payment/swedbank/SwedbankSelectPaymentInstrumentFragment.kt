/*
 * Lets the user pick a Swedbank payment instrument or, where allowed, skip the choice. newInstance
 * stores the customer type and skip flag as arguments. onCreate and the canSkip field read them
 * back, and createView uses them to set which sections show and what the card and CarPay text
 * says. While the fragment is resumed, the view model's selection stream is passed to the
 * listener: a non-null value is a selection and null is a skip. A caller sets listener to receive
 * these events.
 */
package com.zennovex.zennovex.fragments.payment.swedbank

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zennovex.zennovex.R
import com.zennovex.zennovex.databinding.FragmentSwedbankSelectPaymentInstrumentBinding
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.BulletTextUtil

import javax.inject.Inject

import rx.lang.kotlin.filterNotNull

import timber.log.Timber

class SwedbankSelectPaymentInstrumentFragment : BaseFragment() {
    @Inject
    protected lateinit var vm: SwedbankSelectPaymentInstrumentViewModel

    /**
     * Comes from the boolean argument that newInstance writes under EXTRA_IN_CAN_SKIP, and
     * defaults to false.
     */
    @Persistent
    @IntentExtra(required = true, value = EXTRA_IN_CAN_SKIP)
    private var canSkip: Boolean = false

    private lateinit var binding: FragmentSwedbankSelectPaymentInstrumentBinding
    private lateinit var customerType: CustomerType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val customerTypeString = requireArguments().getString(EXTRA_IN_CUSTOMER_TYPE)
        // A stored name that matches no CustomerType constant falls back to PrivatePerson, so
        // "Foo" gives PrivatePerson. A missing argument makes the !! throw a NullPointerException,
        // which this catch does not handle.
        customerType = try {
            CustomerType.valueOf(customerTypeString!!)
        } catch (e: IllegalArgumentException) {
            CustomerType.PrivatePerson
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentSwedbankSelectPaymentInstrumentBinding.inflate(inflater, container, false)
        // Gives the layout the injected view model, so the instrument and skip controls can reach
        // onSelect and onSkip.
        binding.vm = vm

        // Toggle "skip" UI elements visibility based on canSkip argument
        val skipUiVisibility = if (canSkip) View.VISIBLE else View.GONE
        binding.skipButton.visibility = skipUiVisibility
        binding.skipDetails.visibility = skipUiVisibility

        // Toggle "Carpay" UI element visibility based on customer type
        binding.carpay.visibility =
            if (customerType == CustomerType.Company) View.GONE else View.VISIBLE

        // Create/bind CarPay description
        val bulletIndent = resources.getDimensionPixelOffset(R.dimen.margin_small)
        binding.carpayDetails.text =
            BulletTextUtil.makeBulletListFromStringArrayResource(bulletIndent, requireContext(), R.array.swedbank_payment_instrument_carpay_details)

        // Create/bind Card details description, hide if there is no description
        binding.cardDetails.text = createCardDescription(customerType)
        binding.cardDetails.visibility = if (binding.cardDetails.text.isNullOrBlank()) View.GONE else View.VISIBLE

        return binding.root
    }

    /**
     * A Company gets a header followed by a bullet list. Every other customer type gets the single
     * card-details string.
     */
    private fun createCardDescription(customerType: CustomerType): CharSequence {
        return if (customerType == CustomerType.Company)
            createCardDescriptionForCompany()
        else
            requireContext().getString(R.string.swedbank_payment_instrument_card_details)
    }

    private fun createCardDescriptionForCompany(): CharSequence {
        val cardCompanyHeader = requireContext().getText(R.string.swedbank_payment_instrument_card_details_company)
        val cardCompanySubheader = BulletTextUtil.makeBulletListFromStringArrayResource(
            resources.getDimensionPixelOffset(R.dimen.margin_small),
            requireContext(),
            R.array.swedbank_payment_instrument_card_details_company_list
        )

        // The header and bullet list are joined in one spannable builder, so styling from the text
        // resource and the bullet spans carry into the result.
        return SpannableStringBuilder().apply {
            append(cardCompanyHeader)

            // The blank line between the parts is added only when both are non-blank. If the
            // header is blank, the text is just the bullet list, with no leading empty lines.
            if (!cardCompanyHeader.isBlank() && !cardCompanySubheader.isBlank()) {
                append('\n')
                append('\n')
            }

            append(cardCompanySubheader)
        }
    }

    override fun onResume() {
        super.onResume()
        // One stream is split into two subscriptions by nullness: non-null emissions are
        // selections, and null emissions are skips from onSkip. The stream comes from a
        // PublishSubject, so values emitted before these subscriptions exist are not replayed to
        // them.
        vm.selectedInstrument.lifeCycleResumePause(this).filterNotNull().subscribe {
            Timber.d("Selected instrument: %s", it.name)
            // If no listener is set, the selection is only logged and then dropped.
            listener?.onInstrumentSelected(it)
        }

        // Only the nulls that onSkip emits pass this filter.
        vm.selectedInstrument.lifeCycleResumePause(this).filter { it == null }.subscribe {
            Timber.d("Instrument selection skipped")
            listener?.onInstrumentSkipped()
        }
    }

    /**
     * This listener will be invoked if payment instrument is selected or skip is pressed.
     */
    var listener: SwedbankSelectPaymentInstrumentListener? = null

    interface SwedbankSelectPaymentInstrumentListener {
        /**
         * Notification that payment instrument has been selected.
         *
         * @param instrumentType Selected payment instrument type
         */
        fun onInstrumentSelected(instrumentType: SwedbankPaymentInstrumentType)

        /**
         * Notification that instrument selection has been skipped.
         */
        fun onInstrumentSkipped()
    }

    companion object {
        const val TAG = "SwedbankSelectPaymentInstrumentFragment"

        private const val EXTRA_IN_CUSTOMER_TYPE = "customerType"

        /**
         * Creates a new instance of [SwedbankSelectPaymentInstrumentFragment] for given parameters.
         *
         * @param customerType Swedbank customer type.
         * @param canSkip      If true, "skip" button will appear which closes and returns this fragment without payment
         *                     instrument selection.
         *
         * @return Instance of [SwedbankSelectPaymentInstrumentFragment] for given parameters.
         */
        fun newInstance(customerType: CustomerType, canSkip: Boolean) =
            SwedbankSelectPaymentInstrumentFragment().apply {
                // These keys must match the ones onCreate and the canSkip field read back, or the
                // customer type falls back and the skip flag is not set.
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IN_CAN_SKIP, canSkip)
                    putString(EXTRA_IN_CUSTOMER_TYPE, customerType.name)
                }
            }

        private const val EXTRA_IN_CAN_SKIP = "canSkip"
    }
}
