/*
 * Collects a user's signup details and consent choices, and tells a host listener when the user
 * moves on or opens the terms. Text fields and switches are two-way bound to the
 * UserDetailsViewModel held by SignupService. Every subscription is made in onResume and tied to
 * the resume/pause lifecycle, so all of it is rebuilt on each resume. The operator group's public
 * properties are fetched on each resume and cached in a BehaviorSubject. The terms click and the
 * agreement links read their URLs from that cache. Visibility streams from the model decide which
 * fields and agreement rows are shown, and one of them can set the transfer consent itself.
 */
package com.zennovex.zennovex.fragments.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.kyleduo.switchbutton.SwitchButton
import com.zennovex.zennovex.R
import com.zennovex.zennovex.databinding.FragmentUserDetailsBinding
import com.zennovex.zennovex.extensions.openUrlSafe
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.models.OperatorGroupProperties
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.login.UserDetailsViewModel
import com.zennovex.zennovex.view_models.twoWayBind
import com.zennovex.zennovex.views.SuperSwitch

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

class UserDetailsFragment : BaseFragment() {

    companion object {
        const val TAG = "UserDetailsFragment"

        /**
         * Takes no arguments; all state lives in the shared view model.
         */
        fun newInstance(): UserDetailsFragment = UserDetailsFragment()
    }

    private lateinit var binding: FragmentUserDetailsBinding

    /**
     * Implemented by the host; the fragment only reports events and leaves navigation to it.
     */
    interface UserDetailsListener {
        fun onNextPressed()
        fun onTermsClicked(ogEulaUrl: String?)
    }

    /**
     * When null, next and terms events are silently dropped.
     */
    var listener: UserDetailsListener? = null

    @Inject protected lateinit var operatorGroupService: OperatorGroupService
    @Inject protected lateinit var signupService: SignupService

    /**
     * These views are only read from onResume onward, after createView has built the layout.
     */
    private val firstName: TextView by bindView(R.id.first_name)
    private val lastName: TextView by bindView(R.id.last_name)
    private val phoneNumber: TextView by bindView(R.id.phone_number)
    private val postalCode: TextView by bindView(R.id.zip_code)
    private val email: TextView by bindView(R.id.email)
    private val companyName: TextView by bindView(R.id.company_name)
    private val businessId: TextView by bindView(R.id.business_id)
    private val termsAndConditions: TextView by bindView(R.id.terms_and_conditions)
    private val doneButton: View by bindView(R.id.done_button)
    private val emailMarketingEnabled: SuperSwitch by bindView(R.id.receive_email_marketing)
    private val smsMarketingEnabled: SuperSwitch by bindView(R.id.receive_sms_marketing)
    private val marketingEnabledContainer: View by bindView(R.id.marketing_enabled_container)
    private val dataUsageAgreement: SwitchButton by bindView(R.id.data_usage_agreement)
    private val dataUsageAgreementContainer: View by bindView(R.id.data_usage_agreement_container)
    private val dataTransferAgreement: SwitchButton by bindView(R.id.data_transfer_agreement)
    private val dataTransferAgreementContainer: View by bindView(R.id.data_transfer_agreement_container)
    private val dataProcessingAgreement: SwitchButton by bindView(R.id.data_process_agreement)
    private val dataProcessingAgreementContainer: View by bindView(R.id.data_processing_agreement_container)
    private val dataAgreementTitle: View by bindView(R.id.data_agreement_title)

    /**
     * Filled from publicProperties in onResume. Late subscribers get the last value, and until the
     * first value arrives, readers wait or skip.
     */
    private val ogPublicProperties: BehaviorSubject<OperatorGroupProperties> = BehaviorSubject.create()

    /**
     * This re-reads signupService on every access, so the fragment has no model of its own.
     * Because onCreate uses it, injection must already be done by then.
     */
    override val viewModel: UserDetailsViewModel get() = signupService.userDetailsModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resets both consents in the shared model each time the fragment is created, so earlier
        // answers do not carry over.
        viewModel.agreePersonalDataTransfer.onNext(false)
        viewModel.agreePersonalDataProcessing.onNext(false)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentUserDetailsBinding.inflate(inflater, container, false)
        // Lets layout expressions read the same model the code binds to.
        binding.vm = viewModel
        // Stays disabled until the validity stream below emits its first value.
        binding.doneButton.isEnabled = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Each binding pushes model values to the view and sends user edits back through the
        // lambda.
        viewModel.firstName.twoWayBind(firstName, resumePauseLifeCycle) { viewModel.firstName.onNext(it) }
        viewModel.lastName.twoWayBind(lastName, resumePauseLifeCycle) { viewModel.lastName.onNext(it) }
        viewModel.phoneNumber.twoWayBind(phoneNumber, resumePauseLifeCycle) { viewModel.phoneNumber.onNext(it) }
        viewModel.postalCode.twoWayBind(postalCode, resumePauseLifeCycle) { viewModel.postalCode.onNext(it) }
        viewModel.email.twoWayBind(email, resumePauseLifeCycle) { viewModel.email.onNext(it) }
        viewModel.companyName.twoWayBind(companyName, resumePauseLifeCycle) { viewModel.companyName.onNext(it) }
        viewModel.businessId.twoWayBind(businessId, resumePauseLifeCycle) { viewModel.businessId.onNext(it) }

        viewModel.emailMarketingEnabled.twoWayBind(emailMarketingEnabled.switch, resumePauseLifeCycle) { viewModel.emailMarketingEnabled.onNext(it) }
        viewModel.smsMarketingEnabled.twoWayBind(smsMarketingEnabled.switch, resumePauseLifeCycle) { viewModel.smsMarketingEnabled.onNext(it) }
        viewModel.emailMarketingEnabled.twoWayBind(dataUsageAgreement, resumePauseLifeCycle) { viewModel.emailMarketingEnabled.onNext(it) }
        viewModel.agreePersonalDataTransfer.twoWayBind(dataTransferAgreement, resumePauseLifeCycle) { viewModel.agreePersonalDataTransfer.onNext(it) }
        viewModel.agreePersonalDataProcessing.twoWayBind(dataProcessingAgreement, resumePauseLifeCycle) { viewModel.agreePersonalDataProcessing.onNext(it) }

        // combineLatest emits nothing until both streams have emitted. The 500 ms debounce means
        // the button reflects only the last state after changes settle. For example, valid and not
        // loading gives true, and the button is enabled half a second later.
        Observable.combineLatest(
                viewModel.isValid.obs,
                viewModel.loading
        ) { isValid, isLoading -> isValid && !isLoading }.lifeCycleResumePause(this).debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { doneButton.isEnabled = it }
        // Validity is checked again at click time, so a click during the debounce window cannot
        // pass invalid input.
        doneButton.observeClick().filter { viewModel.isValid.value }.lifeCycleResumePause(this).subscribe { listener?.onNextPressed() }
        // withLatestFrom drops clicks made before any properties have arrived.
        termsAndConditions.observeClick().lifeCycleResumePause(this).withLatestFrom(ogPublicProperties) { _, properties -> properties }.subscribe { listener?.onTermsClicked(it?.eulaUrl) }
        // Each agreement row opens its own URL from the cached properties.
        dataUsageAgreementContainer.observeClick().lifeCycleResumePause(this).subscribe { showUrl { it.personalDataUsageAgreementUrl } }
        dataTransferAgreementContainer.observeClick().lifeCycleResumePause(this).subscribe { showUrl { it.personalDataTransferAgreementUrl } }
        dataProcessingAgreementContainer.observeClick().lifeCycleResumePause(this).subscribe { showUrl { it.personalDataProcessingAgreementUrl } }

        viewModel.showPostalCode.lifeCycleResumePause(this).subscribe{
            postalCode.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.showBusinessStuff.lifeCycleResumePause(this).subscribe {
            companyName.visibility = if (it) View.VISIBLE else View.GONE
            businessId.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.showPersonalDataAgreement.lifeCycleResumePause(this).subscribe {
            dataAgreementTitle.visibility = if (it) View.VISIBLE else View.GONE
            dataUsageAgreementContainer.visibility = if (it) View.VISIBLE else View.GONE
            dataProcessingAgreementContainer.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The marketing row appears only when the personal data rows are hidden. If
        // showPersonalDataAgreement is true, the row is gone whatever showMarketingAgreement says.
        Observable.combineLatest(
                viewModel.showPersonalDataAgreement,
                viewModel.showMarketingAgreement) { showPersonalDataAgreement, showMarketingAgreement ->
            !showPersonalDataAgreement && showMarketingAgreement
        }.lifeCycleResumePause(this).subscribe {
            marketingEnabledContainer.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The transfer row needs both flags.
        Observable.combineLatest(
                viewModel.showPersonalDataAgreement,
                viewModel.showPersonalDataTransferAgreement) { showPersonalDataAgreement, showPersonalDataTransferAgreement ->
            showPersonalDataAgreement && showPersonalDataTransferAgreement
        }.lifeCycleResumePause(this).subscribe {
            dataTransferAgreementContainer.visibility = if (it) View.VISIBLE else View.GONE

            // With the transfer toggle hidden, the transfer agreement is taken as given
            if (!it && viewModel.showPersonalDataAgreement.value == true) {
                viewModel.agreePersonalDataTransfer.onNext(true)
            }
        }

        // On error, the cache keeps any earlier value and stays empty otherwise, so link and terms
        // clicks do nothing.
        operatorGroupService.publicProperties().lifeCycleResumePause(this).subscribe(
                { ogPublicProperties.onNext(it) },
                { e -> defaultErrorHandler(baseActivity, e) }
        )
    }

    /**
     * take(1) uses the cached properties or waits for the first fetch. The wait is cancelled on
     * pause. A null URL opens nothing.
     */
    private fun showUrl(pickUrl: (OperatorGroupProperties) -> String?) {
        ogPublicProperties.take(1).lifeCycleResumePause(this).subscribe { ogProperties ->
            pickUrl(ogProperties)?.let {
                baseActivity.openUrlSafe(it)
            }
        }
    }
}
