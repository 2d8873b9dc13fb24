/*
 * Runs a signup flow: it picks or builds a payment method from the configured provider and the
 * form models held by signupService, turns them into a Signup request, and submits it through
 * userService. The user that comes back is kept in a persistent subject so that login can reuse
 * its login code and token. currentPhase publishes the step the flow is in. The signup, login,
 * vehicle and purchase calls are wrapped with whileSubscribedSetTrue on loadingSubject, so the
 * loading flag follows their subscriptions. login needs signup or retrySignupAfterSCA to have
 * emitted a user first.
 */
package com.zennovex.zennovex.view_models.login

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.context.currentLocale
import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.models.BillingAddress
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.Customer
import com.zennovex.zennovex.models.CustomerCoupon
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.PaymentCustomer
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.Signup
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.PaymentMethodData
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

class SignupViewModel: ViewModel() {
    @Inject protected lateinit var config: Configuration
    @Inject protected lateinit var paymentMethodService: PaymentMethodService
    @Inject protected lateinit var productService: ProductService
    @Inject protected lateinit var signupService: SignupService
    @Inject protected lateinit var swedbankVm: SwedbankSignupAddPaymentInstrumentViewModel
    @Inject protected lateinit var userService: UserService
    @Inject protected lateinit var vehicleService: VehicleService
    @Persistent val currentPhase = BehaviorSubject.create<SignupPhase>(SignupPhase.UserDetails)
    /**
     * Starts empty and is filled by signup, retrySignupAfterSCA and login; login reads its value
     * directly.
     */
    @Persistent private val registeredUser = BehaviorSubject.create<User>()
    /**
     * Throws if signupService has no product view model, so customerCoupon can only be read after
     * one is set.
     */
    private val productSelectorViewModel get() = signupService.productViewModel!!

    enum class SignupPhase {
        UserDetails,
        Signup,
        Login,
        PurchaseProduct,
        ReselectPaymentInstrument,
        Complete
    }

    /**
     * A null product gives false, because null == false is false; only a product whose
     * isPayAsYouGo is false requires a purchase.
     */
    val isPurchaseRequired: Boolean get() {
        val vehicleModel = signupService.vehicleModel
        return vehicleModel.isValid &&
                vehicleModel.product?.isPayAsYouGo == false
    }

    /**
     * An empty coupon name counts as unset, so a name of "" returns false even for a valid
     * pay-as-you-go vehicle.
     */
    val shouldRedeemCustomerCoupon: Boolean get() {
        val couponProperties = signupService.couponFeature.couponProperties
        val couponNameSet = couponProperties?.name?.isNotEmpty() == true
        val vehicleModel = signupService.vehicleModel
        return couponNameSet && vehicleModel.isValid && vehicleModel.product?.isPayAsYouGo == true
    }

    /**
     * Returns null when no site is selected, when the site has no operator id, or when there is no
     * coupon name.
     */
    val customerCoupon: CustomerCoupon? get() {
        val site = productSelectorViewModel.selectedSite.value
        val operatorId = site?.operatorId
        val couponName = signupService.couponFeature.couponProperties?.name
        return if (operatorId != null && couponName != null) {
            CustomerCoupon(
                couponName,
                operatorId
            )
        } else null
    }

    /**
     * take(1) limits signup to the first payment method emitted. Each emitted user is stored
     * before it reaches the caller.
     */
    fun signup(activity: BaseActivity): Observable<User> {
        val flow = createPaymentMethod(activity)
            .take(1)
            .map { paymentMethod -> createSignupModel(activity, paymentMethod) }
            .flatMap (userService::signup)
            .doOnNext(registeredUser::onNext)
        return flow.whileSubscribedSetTrue(loadingSubject)
    }

    /**
     * Skips payment method creation and submits the signup again with the caller's payment method.
     */
    fun retrySignupAfterSCA(activity: BaseActivity, updatedPaymentMethod: SignupPaymentMethod): Observable<User> {
        val signupModel = createSignupModel(activity, updatedPaymentMethod)
        val flow = userService.signup(signupModel)
            .doOnNext(registeredUser::onNext)
        return flow.whileSubscribedSetTrue(loadingSubject)
    }

    /**
     * Vipps builds its method from the phone number alone; every other provider goes through the
     * card, coupon and instrument checks.
     */
    fun createPaymentMethod(activity: BaseActivity): Observable<SignupPaymentMethod?> {
        return when (config.paymentProvider) {
            PaymentProvider.Vipps -> createVippsPaymentMethod(activity)
            else -> createCommonPaymentMethod(activity)
        }
    }

    private fun createCommonPaymentMethod(activity: BaseActivity): Observable<SignupPaymentMethod?> {
        val creditCard = signupService.creditCardModel.creditCard
        val vehicleModel = signupService.vehicleModel
        val couponFeature = signupService.couponFeature
        val swedbankPaymentInstrumentType = swedbankVm.instrumentType
        val swedbankPaymentMethodAuthorization = swedbankVm.verification.value
        // True only when a gift card exists and the coupon properties do not set
        // canUseWithoutPaymentMethod to true; with a gift card but null properties it is true.
        val requiresPaymentForCoupon = couponFeature.giftCard?.let {
            couponFeature.couponProperties?.canUseWithoutPaymentMethod != true
        } ?: false
        val selectedProduct = vehicleModel.product
        val requiresPaymentForAutoRenew = vehicleModel.autoRenewRequiresPaymentMethod() && selectedProduct?.isPlan == true
        val requiresPaymentForSwedbank = swedbankPaymentInstrumentType != null
        // Set whenever swedbankVm holds a verification value, whatever the instrument type.
        val requiresPaymentForCheckoutDotComKlarna = swedbankPaymentMethodAuthorization != null

        val requiresPayment =
            creditCard.hasValues ||
            requiresPaymentForCoupon ||
            requiresPaymentForAutoRenew ||
            requiresPaymentForSwedbank ||
            requiresPaymentForCheckoutDotComKlarna

        // Order matters: with no reason to pay the result is null. A Swedbank instrument type then
        // wins over a card or verification, and only the remaining case calls the payment service.
        return if (!requiresPayment) {
            Observable.just(null)
        } else if (requiresPaymentForSwedbank) {
            Observable.just(SignupPaymentMethod(
                PaymentProvider.Swedbank,
                false,
                null,
                null,
                null,
                null,
                swedbankPaymentInstrumentType)
            )
        } else {
            // The map widens the non-null result to the nullable type this method returns.
            paymentMethodService.createSignupPaymentMethod(PaymentMethodData(
                card = creditCard,
                instrument = swedbankPaymentMethodAuthorization),
                activity
            ).map<SignupPaymentMethod?> { it }
        }
    }

    private fun createVippsPaymentMethod(activity: BaseActivity): Observable<SignupPaymentMethod?> {
        return paymentMethodService.createSignupPaymentMethod(
            PaymentMethodData(
                phoneNumber = signupService.userDetailsModel.phoneNumber.value),
            activity).map<SignupPaymentMethod?> { it }
    }

    /**
     * Throws if no user is stored or the stored user lacks a login code or token. The logged-in
     * user replaces the stored one.
     */
    fun login(): Observable<User> {
        val user = registeredUser.value
        val username = user.username
        val loginCode = user.loginCode!!
        val loginCodeToken = user.loginCodeToken!!
        val flow = userService.login(username, loginCode, loginCodeToken)
            .doOnNext(registeredUser::onNext)
        return flow.whileSubscribedSetTrue(loadingSubject)
    }

    private fun createSignupModel(activity: BaseActivity, paymentMethod: SignupPaymentMethod?): Signup {
        val locale = activity.currentLocale()

        val vehicleModel = signupService.vehicleModel
        val siteId = vehicleModel.productSiteId

        val userDetailsModel = signupService.userDetailsModel
        val email = userDetailsModel.email.value
        val firstName = userDetailsModel.firstName.value
        val lastName = userDetailsModel.lastName.value
        val phoneNumber = userDetailsModel.phoneNumber.value
        // Builds a language-country code: language "sv" and country "se" give "sv-SE"; an empty
        // country gives "sv-".
        val localeCode = locale.language.lowercase() + "-" + locale.country.uppercase()
        val emailMarketingEnabled = userDetailsModel.emailMarketingEnabled.value
        val smsMarketingEnabled = userDetailsModel.smsMarketingEnabled.value
        val companyName = userDetailsModel.companyName.value
        val businessId = userDetailsModel.businessId.value

        val customerType = signupService.signupTypeModel.customerType
        // An invalid vehicle model sends an empty vehicle list instead of failing.
        val vehicles = if (vehicleModel.isValid) listOf(vehicleModel.toUpdateModel()) else listOf()

        // The email, both names, the phone number and both marketing flags must all be set, or the
        // non-null assertions throw before anything is sent.
        var signupModel = Signup(
            email!!,
            localeCode,
            firstName!!,
            lastName!!,
            phoneNumber!!,
            emailMarketingEnabled!!,
            smsMarketingEnabled!!,
            Customer(
                email,
                customerType,
                companyName = companyName,
                businessId = businessId,
                paymentMethod = paymentMethod,
                vehicles = vehicles,
                primarySiteId = siteId))

        // When zip codes are required, the customer's payment field is replaced by a billing
        // address that holds only the postal code.
        if (config.requireZipCodeOnSignup) {
            signupModel.customer.payment = PaymentCustomer(
                address = BillingAddress(
                    postalCode = userDetailsModel.postalCode.value))
        }

        return signupModel
    }

    /**
     * The getter builds a new list request on each read. It yields the first vehicle, or null when
     * the list is empty.
     */
    val createdVehicle: Observable<Vehicle?> get() {
        return vehicleService.list()
            .whileSubscribedSetTrue(loadingSubject)
            .map { it!!.firstOrNull() }
    }

    /**
     * vehicle.id must be non-null. The coupon name may be null, and the negated autoRenew flag is
     * passed through as the last argument.
     */
    fun purchaseProduct(
        vehicle: Vehicle,
        productId: Int,
        siteId: Int,
        couponProperties: CouponProperties?,
        autoRenew: Boolean
    ): Observable<OperationPermission> {
        return productService
            .purchase(productId, vehicle.id!!,
                couponProperties?.name, siteId, !autoRenew)
            .whileSubscribedSetTrue(loadingSubject)
    }

    /**
     * Resets the phase and the loading flag only; the stored user and the form models keep their
     * values.
     */
    fun clearUserValues() {
        currentPhase.onNext(SignupPhase.UserDetails)
        isLoading = false
    }
}
