/*
 * Declares one inject overload for each activity, fragment and view model class that needs its
 * dependencies filled in, all sharing one name and told apart only by parameter type. The
 * interface holds no state and no method bodies; an implementation decides what each call sets on
 * the object passed to it. Kotlin picks the overload from the argument's compile-time type, so the
 * static type at the call site decides which method runs.
 */
package com.zennovex.zennovex

import com.zennovex.zennovex.activities.booking.BookingActivity
import com.zennovex.zennovex.activities.booking.BookingDetailsActivity
import com.zennovex.zennovex.activities.booking.BookingListActivity
import com.zennovex.zennovex.activities.login.EstimateLocationActivity
import com.zennovex.zennovex.activities.login.SelectOperatorActivity
import com.zennovex.zennovex.activities.login.LoginSelectOperatorActivity
import com.zennovex.zennovex.activities.login.SuggestOperatorActivity
import com.zennovex.zennovex.activities.payment.swedbank.SwedbankAddPaymentInstrumentActivity
import com.zennovex.zennovex.activities.payment.swedbank.SwedbankSignupAddPaymentInstrumentActivity
import com.zennovex.zennovex.fragments.booking.SelectBookingAdditionalInfoFragment
import com.zennovex.zennovex.fragments.booking.SelectBookingProductFragment
import com.zennovex.zennovex.fragments.booking.SelectBookingTimeslotFragment
import com.zennovex.zennovex.fragments.booking.SelectBookingVehicleFragment
import com.zennovex.zennovex.fragments.booking.SelectUserBookingFragment
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentFragment
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationFragment
import com.zennovex.zennovex.activities.EntryActivity
import com.zennovex.zennovex.activities.equipment.AlprRecognizerActivity
import com.zennovex.zennovex.activities.equipment.EquipmentListActivity
import com.zennovex.zennovex.activities.equipment.EquipmentWarningActivity
import com.zennovex.zennovex.activities.equipment.OperationActivity
import com.zennovex.zennovex.activities.equipment.QRCodeScannerActivity
import com.zennovex.zennovex.activities.equipment.SelectOperationOptionActivity
import com.zennovex.zennovex.activities.equipment.SelectVehicleActivity
import com.zennovex.zennovex.activities.login.EnterLoginCodeActivity
import com.zennovex.zennovex.activities.login.LoginActivity
import com.zennovex.zennovex.activities.login.LoginFailedActivity
import com.zennovex.zennovex.activities.login.SignupActivity
import com.zennovex.zennovex.activities.login.SignupAddCreditCardActivity
import com.zennovex.zennovex.activities.login.SignupFlowActivity
import com.zennovex.zennovex.activities.login.SignupNotAllowedActivity
import com.zennovex.zennovex.activities.login.SignupTypeActivity
import com.zennovex.zennovex.activities.login.SignupUserDetailsActivity
import com.zennovex.zennovex.activities.payment.OffersActivity
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.activities.product.SelectProductFragmentActivity
import com.zennovex.zennovex.activities.site.SelectSiteActivity
import com.zennovex.zennovex.activities.site.ServiceActivity
import com.zennovex.zennovex.activities.site.SiteDetailsActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.activities.user.AddCreditCardActivity
import com.zennovex.zennovex.activities.user.AddVehicleActivity
import com.zennovex.zennovex.activities.user.BraintreePaymentConfirmationActivity
import com.zennovex.zennovex.activities.user.ManageAccountActivity
import com.zennovex.zennovex.activities.user.ManageBillingActivity
import com.zennovex.zennovex.activities.user.ManageUserActivity
import com.zennovex.zennovex.activities.user.NotificationsActivity
import com.zennovex.zennovex.activities.user.PaymentHistoryActivity
import com.zennovex.zennovex.activities.user.RemoveVehicleActivity
import com.zennovex.zennovex.activities.user.SettingsActivity
import com.zennovex.zennovex.activities.user.StripePaymentConfirmationActivity
import com.zennovex.zennovex.activities.user.UserListActivity
import com.zennovex.zennovex.activities.user.VehicleListActivity
import com.zennovex.zennovex.activities.user.coupon.AddCouponActivity
import com.zennovex.zennovex.activities.user.coupon.AddCouponFlowActivity
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.fragments.AppUpdateFragment
import com.zennovex.zennovex.fragments.coupon.CouponFragment
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment
import com.zennovex.zennovex.fragments.equipment.EquipmentListFragment
import com.zennovex.zennovex.fragments.product.PurchaseProductFragment
import com.zennovex.zennovex.fragments.product.PurchaseProductViewModel
import com.zennovex.zennovex.fragments.product.SelectProductFragment
import com.zennovex.zennovex.fragments.signup.SignupFragment
import com.zennovex.zennovex.fragments.signup.UserDetailsFragment
import com.zennovex.zennovex.fragments.site.ServiceListFragment
import com.zennovex.zennovex.fragments.site.SiteHeaderFragment
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.fragments.user.ManageVehicleFragment
import com.zennovex.zennovex.fragments.user.VehicleListEnhancedFragment
import com.zennovex.zennovex.fragments.user.VehicleListEnhancedViewModel
import com.zennovex.zennovex.fragments.user.VehicleListFragment
import com.zennovex.zennovex.view_models.PageIndicatorViewModel
import com.zennovex.zennovex.view_models.ViewModel
import com.zennovex.zennovex.view_models.login.EnterLoginCodeViewModel
import com.zennovex.zennovex.view_models.login.LoginViewModel
import com.zennovex.zennovex.view_models.login.SignupTypeViewModel
import com.zennovex.zennovex.view_models.login.SignupViewModel
import com.zennovex.zennovex.view_models.login.UserDetailsViewModel
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.view_models.user.AccountViewModel
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import com.zennovex.zennovex.view_models.user.PaymentHistoryViewModel
import com.zennovex.zennovex.view_models.user.UserViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel

/**
 * Every class that needs injection has to be added here as its own overload, and any non-abstract
 * implementation must then implement that overload too, or compilation fails. A class with no
 * overload of its own can only use one declared for a supertype, if one exists; otherwise the call
 * does not compile.
 */
interface CommonComponent {
    /**
     * Kotlin ignores parameter names when it resolves overloads, so the labels activity, fragment
     * and viewModel carry no meaning. Only the parameter types must differ, and two overloads with
     * the same parameter type would clash.
     */
    fun inject(activity: AlprRecognizerActivity)
    fun inject(activity: EntryActivity)
    fun inject(activity: EquipmentListActivity)
    fun inject(activity: EquipmentWarningActivity)
    fun inject(activity: OperationActivity)
    fun inject(activity: QRCodeScannerActivity)
    fun inject(activity: SelectOperationOptionActivity)
    fun inject(activity: SelectVehicleActivity)

    fun inject(activity: EnterLoginCodeActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: LoginFailedActivity)

    fun inject(activity: SignupActivity)
    fun inject(activity: SignupAddCreditCardActivity)
    fun inject(activity: SignupFlowActivity)
    fun inject(activity: SignupNotAllowedActivity)
    fun inject(activity: SignupTypeActivity)
    fun inject(activity: SignupUserDetailsActivity)

    fun inject(activity: OffersActivity)
    fun inject(activity: PurchaseProductFragmentActivity)
    fun inject(activity: SelectProductFragmentActivity)

    fun inject(activity: SelectSiteActivity)
    fun inject(activity: ServiceActivity)
    fun inject(activity: SiteDetailsActivity)
    fun inject(activity: SiteListActivity)

    fun inject(activity: AddCreditCardActivity)
    fun inject(activity: AddVehicleActivity)
    fun inject(activity: BraintreePaymentConfirmationActivity)
    fun inject(activity: ManageAccountActivity)
    fun inject(activity: ManageBillingActivity)
    fun inject(activity: ManageUserActivity)
    fun inject(activity: NotificationsActivity)
    fun inject(activity: PaymentHistoryActivity)
    fun inject(activity: RemoveVehicleActivity)
    fun inject(activity: SettingsActivity)
    fun inject(activity: StripePaymentConfirmationActivity)
    fun inject(activity: UserListActivity)
    fun inject(activity: VehicleListActivity)

    fun inject(activity: AddCouponActivity)
    fun inject(activity: AddCouponFlowActivity)
    fun inject(activity: AddVehicleFlowActivity)


    /**
     * This fragment group also holds overloads for two view model types. Their position makes no
     * difference, because overloads are matched by type and not by the order they are declared in.
     */
    fun inject(fragment: AppUpdateFragment)
    fun inject(fragment: CouponFragment)
    fun inject(fragment: EquipmentFragment)
    fun inject(fragment: EquipmentListFragment)
    fun inject(fragment: PurchaseProductFragment)
    /**
     * A view model can be handed in directly, so its dependencies are set on the view model itself
     * rather than having to pass through the fragment that hosts it.
     */
    fun inject(viewModel: PurchaseProductViewModel)
    fun inject(fragment: SelectProductFragment)
    fun inject(fragment: SignupFragment)
    fun inject(fragment: UserDetailsFragment)
    fun inject(fragment: ServiceListFragment)
    fun inject(fragment: SiteHeaderFragment)
    fun inject(fragment: SiteListFragment)
    fun inject(fragment: ManageVehicleFragment)
    fun inject(fragment: VehicleListEnhancedFragment)
    fun inject(viewModel: VehicleListEnhancedViewModel)
    fun inject(fragment: VehicleListFragment)

    fun inject(viewModel: PageIndicatorViewModel)
    /**
     * This overload takes the shared ViewModel type from view_models. Suppose a listed view model
     * extends it. A call made through a reference of the subclass type resolves to the subclass
     * overload, the more specific one. A call made through a ViewModel-typed reference resolves
     * here instead, so the members that get set depend on the reference type the caller uses.
     */
    fun inject(viewModel: ViewModel)
    fun inject(viewModel: EnterLoginCodeViewModel)
    fun inject(viewModel: LoginViewModel)
    fun inject(viewModel: SignupTypeViewModel)
    fun inject(viewModel: SignupViewModel)
    fun inject(viewModel: UserDetailsViewModel)
    fun inject(viewModel: ProductSelectorViewModel)
    fun inject(viewModel: AccountViewModel)
    fun inject(viewModel: CreditCardViewModel)
    fun inject(viewModel: PaymentHistoryViewModel)
    fun inject(viewModel: UserViewModel)
    fun inject(viewModel: VehicleViewModel)

    /**
     * The booking, operator-selection and Swedbank payment overloads are declared after the other
     * groups and mix activities with fragments. Like every entry above, each one is chosen only by
     * its parameter type.
     */
    fun inject(activity: BookingActivity)
    fun inject(activity: BookingDetailsActivity)
    fun inject(activity: BookingListActivity)
    fun inject(activity: EstimateLocationActivity)
    fun inject(activity: SelectOperatorActivity)
    fun inject(activity: LoginSelectOperatorActivity)
    fun inject(activity: SuggestOperatorActivity)
    fun inject(activity: SwedbankAddPaymentInstrumentActivity)
    fun inject(activity: SwedbankSignupAddPaymentInstrumentActivity)
    fun inject(fragment: SelectBookingAdditionalInfoFragment)
    fun inject(fragment: SelectBookingProductFragment)
    fun inject(fragment: SelectBookingTimeslotFragment)
    fun inject(fragment: SelectBookingVehicleFragment)
    fun inject(fragment: SelectUserBookingFragment)
    fun inject(fragment: SwedbankSelectPaymentInstrumentFragment)
    fun inject(fragment: SwedbankVerificationFragment)
}
