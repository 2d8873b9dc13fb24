/*
 * Backs an account-editing form: each editable field is a BehaviorSubject seeded from origUser,
 * the last loaded or saved user. onResume wires three streams: any field change reruns validation
 * and change detection; the stored receipt delivery method is resolved against operator group
 * defaults; and origUser plus that resolved method refill every field. save clones origUser,
 * applies the fields to the clone, sends it through userService.update and pushes the server
 * result back into origUser, which refills the form. The CustomerAdmin role and the customer type
 * decide which fields are validated, compared and written back.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.BillingAddress
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.OperatorGroupProperties
import com.zennovex.zennovex.models.PaymentCustomer
import com.zennovex.zennovex.models.ReceiptDeliveryMethod
import com.zennovex.zennovex.models.Role
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.utils.StringUtils
import com.zennovex.zennovex.utils.clone
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

class AccountViewModel : ViewModel() {
    @Inject protected lateinit var operatorGroupService: OperatorGroupService
    @Inject protected lateinit var userService: UserService
    @Inject protected lateinit var config: Configuration

    /**
     * Baseline for the form; isAdmin and isBusinessAccount read its current value, so role-based
     * gating follows the last loaded or saved user, not unsaved edits.
     */
    @Persistent val origUser = BehaviorSubject.create<User>(User())
    @Persistent val showBusinessStuff = BehaviorSubject.create<Boolean>(false)
    @Persistent val showCustomerStuff = BehaviorSubject.create<Boolean>(true)

    @Persistent val emailMarketingEnabled = BehaviorSubject.create<Boolean>(false)
    @Persistent val smsMarketingEnabled = BehaviorSubject.create<Boolean>(false)
    @Persistent val firstName = BehaviorSubject.create<String>("")
    @Persistent val lastName = BehaviorSubject.create<String>("")
    @Persistent val email = BehaviorSubject.create<String>("")
    @Persistent val postalCode = BehaviorSubject.create<String>("")
    @Persistent val phoneNumber = BehaviorSubject.create<String>("")
    @Persistent val companyName = BehaviorSubject.create<String>("")
    @Persistent val businessId = BehaviorSubject.create<String>("")
    @Persistent val billingEmail = BehaviorSubject.create<String>("")
    @Persistent val emailReceipts = BehaviorSubject.create<Boolean>(true)
    /**
     * Resolved method of origUser, never PlatformDefault once resolved; checkChanges compares the
     * checkbox-derived method against it.
     */
    @Persistent private val origReceiptDeliveryMethod = BehaviorSubject.create(ReceiptDeliveryMethod.PlatformDefault)

    val showReceiptDeliveryMethod = BehaviorSubject.create(false)
    val isValid = BehaviorSubject.create(true)
    val showPostalCode = BehaviorSubject.create(false)

    val hasChanges = BehaviorSubject.create(false)

    /**
     * Each access builds a new mapped stream, which emits null when the user has no customer or no
     * payment.
     */
    private val origPaymentCustomer: Observable<PaymentCustomer?>
        get() = origUser.map {
            it.customer?.payment
        }

    /**
     * Maps the checkbox to exactly two values, e.g. true gives Email and false gives Manual, so
     * PlatformDefault can never be sent back on save.
     */
    private val currentReceiptDeliveryMethod get() =
        if(emailReceipts.value) ReceiptDeliveryMethod.Email
        else ReceiptDeliveryMethod.Manual

    override fun onResume() {
        super.onResume()

        // Both flags are set only here, from origUser at resume time, and are not recomputed when
        // origUser later changes.
        showPostalCode.onNext(config.requireZipCodeOnSignup && isAdmin())
        showReceiptDeliveryMethod.onNext((config.supportReceiptDeliveryMethod) && isAdmin())

        // Subscribing replays the current value of all twelve subjects, so validate and
        // checkChanges run once per subject immediately and then again on every later emission.
        Observable.merge(listOf(
            origUser, firstName, lastName, email, phoneNumber, billingEmail, businessId,
            companyName, emailMarketingEnabled, smsMarketingEnabled, postalCode, emailReceipts
        )).lifeCycleResumePause(this).subscribe {
            validate()
            checkChanges()
        }

        // A platform-default method is resolved to the operator group's default
        Observable.combineLatest(origPaymentCustomer, operatorGroupService.publicProperties()) {
                // A PlatformDefault method becomes the group default; any other customer keeps its
                // own method, which is null if details are missing; no customer gives null, and
                // the subscriber turns null into Email.
                paymentCustomer, props: OperatorGroupProperties ->
                when {
                    paymentCustomer?.details?.receiptDeliveryMethod == ReceiptDeliveryMethod.PlatformDefault ->
                        props.defaultReceiptDeliveryMethod
                    paymentCustomer != null ->
                        paymentCustomer.details?.receiptDeliveryMethod

                    else ->
                        null
                }
            }
            .lifeCycleResumePause(this)
            .subscribe ({ origReceiptDeliveryMethod.onNext(it ?: ReceiptDeliveryMethod.Email) }, {  })

        // Fires whenever origUser or the resolved method emits, including after save, overwriting
        // the fields with server values and discarding any unsaved edits; each write re-triggers
        // the merged validation stream.
        Observable.combineLatest(origUser, origReceiptDeliveryMethod) { t1, t2 ->
            Pair(t1, t2)
        }.lifeCycleResumePause(this).subscribe { (user, receiptDeliveryMethod) ->
            firstName.onNext(user.firstName)
            lastName.onNext(user.lastName)
            email.onNext(user.username)
            phoneNumber.onNext(user.phoneNumber)
            companyName.onNext(user.customer?.companyName ?: "")
            businessId.onNext(user.customer?.businessId ?: "")
            billingEmail.onNext(user.customer?.billingEmail ?: "")

            showBusinessStuff.onNext(isAdmin() && isBusinessAccount())
            showCustomerStuff.onNext(isAdmin())

            // Unset marketing flags default to true, the same default checkChanges uses, so a null
            // flag does not count as a change.
            emailMarketingEnabled.onNext(user.emailMarketingEnabled ?: true)
            smsMarketingEnabled.onNext(user.smsMarketingEnabled ?: true)
            // With the feature off, emailReceipts keeps its previous value, initially true.
            if(config.supportReceiptDeliveryMethod)
                emailReceipts.onNext(receiptDeliveryMethod == ReceiptDeliveryMethod.Email)

            if(config.requireZipCodeOnSignup && isAdmin())
                postalCode.onNext(user.customer?.payment?.address?.postalCode ?: "")
        }
    }

    /**
     * Customer-level writes use safe calls, so a user without a customer only receives the
     * personal fields.
     */
    private fun copyTo(user: User) {
        user.firstName = firstName.value
        user.lastName = lastName.value
        user.username = email.value
        user.phoneNumber = phoneNumber.value
        user.emailMarketingEnabled = emailMarketingEnabled.value
        user.smsMarketingEnabled = smsMarketingEnabled.value
        
        if (isAdmin()) {
            user.customer?.billingEmail = billingEmail.value

            // An empty postal code leaves any stored address alone; a missing address is created,
            // but nothing is written when payment itself is null.
            if (config.requireZipCodeOnSignup && postalCode.value.isNotEmpty()) {
                if(user.customer?.payment?.address != null)
                    user.customer?.payment?.address?.postalCode = postalCode.value
                else
                    user.customer?.payment?.address = BillingAddress(postalCode = postalCode.value)
            }

            // Payment and details are replaced by copies carrying the checkbox-derived method;
            // null details stay null.
            if(config.supportReceiptDeliveryMethod)
                user.customer?.payment = user.customer?.payment?.copy(
                    details = user.customer?.payment?.details?.copy(
                        receiptDeliveryMethod = currentReceiptDeliveryMethod))

            if (isBusinessAccount()) {
                user.customer?.companyName = companyName.value
                user.customer?.businessId = businessId.value
            }
        }
    }

    fun save(): Observable<User> {
        // Working on a clone keeps origUser, and therefore change detection, untouched until the
        // server answers.
        val user = clone(origUser.value)!!
        copyTo(user)

        // Plain customers are sent without their customer object.
        if(user.role == Role.Customer) {
            user.customer = null
        }

        // doOnEach clears isLoading on error and completion as well as on each item.
        isLoading = true
        return userService.update(user).doOnNext {
            isLoading = false
            origUser.onNext(it)
        }.doOnEach {
            isLoading = false
        }.lifeCycleResumePause(this)
    }

    /**
     * Base rule needs non-blank names and a valid email; admins also need a phone and a valid
     * postal code, and business admins need non-blank company, business id and billing email.
     */
    private fun validate() {
        var nowIsValid = firstName.value.isNotBlank() && lastName.value.isNotBlank() &&
                StringUtils.isValidEmail(email.value)

        if(isAdmin()) {
            nowIsValid = nowIsValid &&
                phoneNumber.value.isNotBlank() &&
                isPostalCodeValid()

            if(isBusinessAccount()) nowIsValid =
                nowIsValid &&
                companyName.value.isNotBlank() &&
                businessId.value.isNotBlank() &&
                billingEmail.value.isNotBlank()
        }

        isValid.onNext(nowIsValid)
    }

    /**
     * Accepts only strings that parse as an Int: "01234" passes; "AB1 2CD", "" and "99999999999"
     * (beyond Int range) fail.
     */
    fun isPostalCodeValid(): Boolean =
        if(config.requireZipCodeOnSignup)
            postalCode.value.toIntOrNull() != null
        else true

    /**
     * Each comparison applies the same null defaults used when filling the fields, so a freshly
     * loaded user yields false; postal code only counts for admins with the zip-code flag enabled.
     */
    private fun checkChanges() = origUser.value!!.let { orig ->
        hasChanges.onNext(
            firstName.value != orig.firstName ||
                    lastName.value != orig.lastName ||
                    email.value != orig.username ||
                    phoneNumber.value != orig.phoneNumber ||
                    companyName.value != (orig.customer?.companyName ?: "") ||
                    businessId.value != (orig.customer?.businessId ?: "") ||
                    billingEmail.value != (orig.customer?.billingEmail ?: "") ||
                    emailMarketingEnabled.value != (orig.emailMarketingEnabled ?: true) ||
                    smsMarketingEnabled.value != (orig.smsMarketingEnabled ?: true) ||
                    (config.requireZipCodeOnSignup && isAdmin() && postalCode.value?.contentEquals(orig.customer?.payment?.address?.postalCode ?: "") == false) ||
                    (config.supportReceiptDeliveryMethod && currentReceiptDeliveryMethod != origReceiptDeliveryMethod.value)
        )
    }

    private fun isAdmin(): Boolean = origUser.value?.role == Role.CustomerAdmin
    /**
     * A user with no customer also counts as business, since a null type is not PrivatePerson.
     */
    private fun isBusinessAccount(): Boolean = origUser.value?.customer?.type != CustomerType.PrivatePerson
}
