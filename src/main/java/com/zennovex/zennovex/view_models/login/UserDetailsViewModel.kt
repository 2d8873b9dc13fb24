/*
 * Holds the signup user-details form as one BehaviorSubject per input and derives a single isValid
 * flag from them. onResume first pushes the visibility flags, taken from configuration and the
 * signup customer type. It then merges the input subjects and reruns validate on every emission.
 * validate reads each subject's current value and adds the postal-code, agreement and business
 * checks only when configuration or showBusinessStuff calls for them.
 */
package com.zennovex.zennovex.view_models.login

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.utils.ObsField
import com.zennovex.zennovex.utils.StringUtils
import com.zennovex.zennovex.view_models.ViewModel

import javax.inject.Inject

import rx.Observable
import rx.subjects.BehaviorSubject

class UserDetailsViewModel : ViewModel() {
    @Inject
    protected lateinit var config: Configuration

    @Inject
    protected lateinit var signupService: SignupService

    @Persistent
    val firstName = BehaviorSubject.create("")

    @Persistent
    val lastName = BehaviorSubject.create("")

    @Persistent
    val phoneNumber = BehaviorSubject.create("")

    @Persistent
    val postalCode = BehaviorSubject.create("")

    @Persistent
    val email = BehaviorSubject.create("")

    @Persistent
    val companyName = BehaviorSubject.create("")

    @Persistent
    val businessId = BehaviorSubject.create("")

    /**
     * Written only by validate; the UI reads it for the combined form state.
     */
    @Persistent
    val isValid = ObsField(false)

    @Persistent
    val emailMarketingEnabled = BehaviorSubject.create(false)

    @Persistent
    val smsMarketingEnabled = BehaviorSubject.create(false)

    @Persistent
    val agreePersonalDataProcessing = BehaviorSubject.create(false)

    @Persistent
    val agreePersonalDataTransfer = BehaviorSubject.create(false)

    /**
     * Not persistent: onResume recomputes it from configuration each time.
     */
    val showPostalCode = BehaviorSubject.create(false)

    @Persistent
    val showBusinessStuff = BehaviorSubject.create(false)

    val showMarketingAgreement = BehaviorSubject.create(false)
    val showPersonalDataAgreement = BehaviorSubject.create(false)
    val showPersonalDataTransferAgreement = BehaviorSubject.create(false)

    override fun onResume() {
        super.onResume()

        showPostalCode.onNext(config.requireZipCodeOnSignup)

        // Set before the merge below subscribes, so the first validate pass already knows whether
        // company fields are required.
        showBusinessStuff.onNext(signupService.signupTypeModel.customerType != CustomerType.PrivatePerson)

        showMarketingAgreement.onNext(config.allowMarketingOnSignup)
        showPersonalDataAgreement.onNext(config.requirePersonalDataAgreement)
        showPersonalDataTransferAgreement.onNext(config.requirePersonalDataTransferAgreement)

        emailMarketingEnabled.replay(1)
        smsMarketingEnabled.replay(1)

        // Each BehaviorSubject replays its current value on subscribe, so validate runs at once
        // (eleven times) and again on every later change to any listed field.
        Observable.merge(listOf(firstName, lastName, phoneNumber, email, companyName, businessId,
            emailMarketingEnabled, smsMarketingEnabled, agreePersonalDataProcessing, agreePersonalDataTransfer, postalCode))
                .lifeCycleResumePause(this).subscribe {
            validate()
        }
    }

    /**
     * Each onNext triggers validate while the merge is subscribed, so isValid drops to false
     * because the names become blank.
     */
    fun clearUserValues() {
        firstName.onNext("")
        lastName.onNext("")
        phoneNumber.onNext("")
        postalCode.onNext("")
        email.onNext("")
        companyName.onNext("")
        businessId.onNext("")

        emailMarketingEnabled.onNext(false)
        smsMarketingEnabled.onNext(false)
        agreePersonalDataProcessing.onNext(false)
        agreePersonalDataTransfer.onNext(false)
    }

    private fun validate() {
        var validation = firstName.value.isNotBlank() &&
                lastName.value.isNotBlank() &&
                phoneNumber.value.isNotBlank() &&
                StringUtils.isValidEmail(email.value)

        if (config.requirePersonalDataAgreement) {
            validation = validation &&
                    emailMarketingEnabled.value &&
                    agreePersonalDataTransfer.value &&
                    agreePersonalDataProcessing.value
        }

        // The value must parse as an Int: "00100" and "-5" pass, while "A1B" and " 123" fail
        // because toIntOrNull rejects them.
        if (config.requireZipCodeOnSignup) {
            validation = validation && postalCode.value.run { isNotEmpty() && toIntOrNull() != null }
        }

        if (showBusinessStuff.value) {
            validation = validation && companyName.value.isNotBlank() && businessId.value.isNotBlank()
        }

        isValid.value = validation
    }
}
