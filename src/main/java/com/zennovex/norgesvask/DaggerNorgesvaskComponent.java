/*
 * Builds the dependency graph for the Norgesvask app with Dagger and fills the fields of
 * activities, fragments, view models and the application object. A Builder collects four modules
 * and passes them to the private component implementation. Its constructor wires every provider
 * once, in dependency order, but creates no service; objects are built only on the first get().
 * Providers wrapped by DoubleCheck keep one instance per component, so those services and APIs are
 * shared by every screen injected from it. Private helper methods and fresh view models instead
 * give each injection its own object.
 */
package com.zennovex.norgesvask;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.CurrentConfiguration;
import com.zennovex.zennovex.CurrentConfiguration_Factory;
import com.zennovex.zennovex.ResourceConfiguration;
import com.zennovex.zennovex.ResourceConfiguration_Factory;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.activities.EntryActivity;
import com.zennovex.zennovex.activities.EntryActivity_MembersInjector;
import com.zennovex.zennovex.activities.equipment.AlprRecognizerActivity;
import com.zennovex.zennovex.activities.equipment.AlprRecognizerActivity_MembersInjector;
import com.zennovex.zennovex.activities.equipment.EquipmentListActivity;
import com.zennovex.zennovex.activities.equipment.EquipmentWarningActivity;
import com.zennovex.zennovex.activities.equipment.OperationActivity;
import com.zennovex.zennovex.activities.equipment.OperationActivity_MembersInjector;
import com.zennovex.zennovex.activities.equipment.QRCodeScannerActivity;
import com.zennovex.zennovex.activities.equipment.SelectOperationOptionActivity;
import com.zennovex.zennovex.activities.equipment.SelectOperationOptionActivity_MembersInjector;
import com.zennovex.zennovex.activities.equipment.SelectVehicleActivity;
import com.zennovex.zennovex.activities.equipment.SelectVehicleActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.EnterLoginCodeActivity;
import com.zennovex.zennovex.activities.login.EnterLoginCodeActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.LoginActivity;
import com.zennovex.zennovex.activities.login.LoginActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.LoginFailedActivity;
import com.zennovex.zennovex.activities.login.SignupActivity;
import com.zennovex.zennovex.activities.login.SignupActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.SignupAddCreditCardActivity;
import com.zennovex.zennovex.activities.login.SignupAddCreditCardActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.SignupAddVehicleActivity;
import com.zennovex.zennovex.activities.login.SignupAddVehicleActivity_MembersInjector;
import com.zennovex.zennovex.activities.booking.BookingActivity;
import com.zennovex.zennovex.activities.booking.BookingActivity_MembersInjector;
import com.zennovex.zennovex.activities.booking.BookingDetailsActivity;
import com.zennovex.zennovex.activities.booking.BookingDetailsActivity_MembersInjector;
import com.zennovex.zennovex.activities.booking.BookingListActivity;
import com.zennovex.zennovex.activities.booking.BookingListActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.EstimateLocationActivity;
import com.zennovex.zennovex.activities.login.EstimateLocationActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.LoginSelectOperatorActivity;
import com.zennovex.zennovex.activities.login.LoginSelectOperatorActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.SelectOperatorActivity;
import com.zennovex.zennovex.activities.login.SelectOperatorActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.SuggestOperatorActivity;
import com.zennovex.zennovex.activities.login.SuggestOperatorActivity_MembersInjector;
import com.zennovex.zennovex.activities.payment.swedbank.SwedbankAddPaymentInstrumentActivity;
import com.zennovex.zennovex.activities.payment.swedbank.SwedbankAddPaymentInstrumentActivity_MembersInjector;
import com.zennovex.zennovex.activities.payment.swedbank.SwedbankSignupAddPaymentInstrumentActivity;
import com.zennovex.zennovex.activities.payment.swedbank.SwedbankSignupAddPaymentInstrumentActivity_MembersInjector;
import com.zennovex.zennovex.fragments.booking.SelectBookingAdditionalInfoFragment;
import com.zennovex.zennovex.fragments.booking.SelectBookingProductFragment;
import com.zennovex.zennovex.fragments.booking.SelectBookingProductFragment_MembersInjector;
import com.zennovex.zennovex.fragments.booking.SelectBookingTimeslotFragment;
import com.zennovex.zennovex.fragments.booking.SelectBookingTimeslotFragment_MembersInjector;
import com.zennovex.zennovex.fragments.booking.SelectBookingVehicleFragment;
import com.zennovex.zennovex.fragments.booking.SelectBookingVehicleFragment_MembersInjector;
import com.zennovex.zennovex.fragments.booking.SelectUserBookingFragment;
import com.zennovex.zennovex.fragments.booking.SelectUserBookingFragment_MembersInjector;
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentFragment;
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationFragment;
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentViewModel;
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentFragment_MembersInjector;
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationFragment_MembersInjector;
import com.zennovex.zennovex.activities.login.EstimateLocationActivity_MembersInjector;
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationViewModel_Factory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesGeoCodingApiFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesGeoCodingServiceFactory;
import com.zennovex.zennovex.services.GeoCodingServiceImpl_Factory;
import com.zennovex.zennovex.activities.login.SignupFlowActivity;
import com.zennovex.zennovex.activities.login.SignupFlowActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.SignupNotAllowedActivity;
import com.zennovex.zennovex.activities.login.SignupTypeActivity;
import com.zennovex.zennovex.activities.login.SignupTypeActivity_MembersInjector;
import com.zennovex.zennovex.activities.login.SignupUserDetailsActivity;
import com.zennovex.zennovex.activities.login.SignupUserDetailsActivity_MembersInjector;
import com.zennovex.zennovex.activities.payment.OffersActivity;
import com.zennovex.zennovex.activities.payment.OffersActivity_MembersInjector;
import com.zennovex.zennovex.activities.payment.PaymentAuthorizationActivityBase_MembersInjector;
import com.zennovex.zennovex.activities.payment.vipps.VippsLauncher;
import com.zennovex.zennovex.activities.payment.vipps.VippsPaymentAuthorizationActivity;
import com.zennovex.zennovex.activities.payment.vipps.VippsPaymentAuthorizationActivity_MembersInjector;
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity;
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity_MembersInjector;
import com.zennovex.zennovex.activities.product.SelectProductFragmentActivity;
import com.zennovex.zennovex.activities.product.SelectProductFragmentActivity_MembersInjector;
import com.zennovex.zennovex.activities.site.SelectSiteActivity;
import com.zennovex.zennovex.activities.site.ServiceActivity;
import com.zennovex.zennovex.activities.site.ServiceActivity_MembersInjector;
import com.zennovex.zennovex.activities.site.SiteDetailsActivity;
import com.zennovex.zennovex.activities.site.SiteDetailsActivity_MembersInjector;
import com.zennovex.zennovex.activities.site.SiteListActivity;
import com.zennovex.zennovex.activities.site.SiteListActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.AddCreditCardActivity;
import com.zennovex.zennovex.activities.user.AddCreditCardActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.AddVehicleActivity;
import com.zennovex.zennovex.activities.user.AddVehicleActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.BraintreePaymentConfirmationActivity;
import com.zennovex.zennovex.activities.user.ManageAccountActivity;
import com.zennovex.zennovex.activities.user.ManageBillingActivity;
import com.zennovex.zennovex.activities.user.ManageCreditCardActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.ManageUserActivity;
import com.zennovex.zennovex.activities.user.ManageVehicleActivityBase_MembersInjector;
import com.zennovex.zennovex.activities.user.NotificationsActivity;
import com.zennovex.zennovex.activities.user.NotificationsActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.PaymentConfirmationActivityBase_MembersInjector;
import com.zennovex.zennovex.activities.user.PaymentHistoryActivity;
import com.zennovex.zennovex.activities.user.PaymentHistoryActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.RemoveVehicleActivity;
import com.zennovex.zennovex.activities.user.RemoveVehicleActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.SettingsActivity;
import com.zennovex.zennovex.activities.user.SettingsActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.SettingsViewModel;
import com.zennovex.zennovex.activities.user.StripePaymentConfirmationActivity;
import com.zennovex.zennovex.activities.user.UserListActivity;
import com.zennovex.zennovex.activities.user.UserListActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.VehicleListActivity;
import com.zennovex.zennovex.activities.user.VehicleListActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.coupon.AddCouponActivity;
import com.zennovex.zennovex.activities.user.coupon.AddCouponActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.coupon.AddCouponFlowActivity;
import com.zennovex.zennovex.activities.user.coupon.AddCouponFlowActivity_MembersInjector;
import com.zennovex.zennovex.activities.user.coupon.CouponAppliedInfoActivity;
import com.zennovex.zennovex.activities.user.coupon.SettingsAddCouponActivity;
import com.zennovex.zennovex.activities.user.coupon.SettingsAddCouponActivity_MembersInjector;
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity;
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity_MembersInjector;
import com.zennovex.zennovex.apis.AppApi;
import com.zennovex.zennovex.apis.BookingApi;
import com.zennovex.zennovex.apis.GeoCodingApi;
import com.zennovex.zennovex.apis.CarQueryApi;
import com.zennovex.zennovex.apis.CustomerApi;
import com.zennovex.zennovex.apis.EquipmentApi;
import com.zennovex.zennovex.apis.OperationApi;
import com.zennovex.zennovex.apis.OperationPermissionApi;
import com.zennovex.zennovex.apis.OperatorGroupApi;
import com.zennovex.zennovex.apis.PaymentApi;
import com.zennovex.zennovex.apis.ProductApi;
import com.zennovex.zennovex.apis.SiteApi;
import com.zennovex.zennovex.apis.UserApi;
import com.zennovex.zennovex.apis.UserAppApi;
import com.zennovex.zennovex.apis.VehicleApi;
import com.zennovex.zennovex.application.ZennovexApplicationBase_MembersInjector;
import com.zennovex.zennovex.fragments.AppUpdateFragment;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.fragments.coupon.CouponFragment;
import com.zennovex.zennovex.fragments.coupon.CouponFragment_MembersInjector;
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment;
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment_MembersInjector;
import com.zennovex.zennovex.fragments.equipment.EquipmentListFragment;
import com.zennovex.zennovex.fragments.equipment.EquipmentListFragment_MembersInjector;
import com.zennovex.zennovex.fragments.product.PurchaseProductFragment;
import com.zennovex.zennovex.fragments.product.PurchaseProductFragment_MembersInjector;
import com.zennovex.zennovex.fragments.product.PurchaseProductViewModel;
import com.zennovex.zennovex.fragments.product.SelectProductFragment;
import com.zennovex.zennovex.fragments.product.SelectProductFragment_MembersInjector;
import com.zennovex.zennovex.fragments.signup.SignupFragment;
import com.zennovex.zennovex.fragments.signup.SignupFragment_MembersInjector;
import com.zennovex.zennovex.fragments.signup.UserDetailsFragment;
import com.zennovex.zennovex.fragments.signup.UserDetailsFragment_MembersInjector;
import com.zennovex.zennovex.fragments.site.ServiceListFragment;
import com.zennovex.zennovex.fragments.site.SiteHeaderFragment;
import com.zennovex.zennovex.fragments.site.SiteHeaderFragment_MembersInjector;
import com.zennovex.zennovex.fragments.site.SiteListFragment;
import com.zennovex.zennovex.fragments.site.SiteListFragment_MembersInjector;
import com.zennovex.zennovex.fragments.user.ManageVehicleFragment;
import com.zennovex.zennovex.fragments.user.ManageVehicleFragment_MembersInjector;
import com.zennovex.zennovex.fragments.user.VehicleListEnhancedFragment;
import com.zennovex.zennovex.fragments.user.VehicleListEnhancedFragment_MembersInjector;
import com.zennovex.zennovex.fragments.user.VehicleListEnhancedViewModel;
import com.zennovex.zennovex.fragments.user.VehicleListFragment;
import com.zennovex.zennovex.fragments.user.VehicleListFragment_MembersInjector;
import com.zennovex.zennovex.managers.VehicleManager;
import com.zennovex.zennovex.modules.ApiModule;
import com.zennovex.zennovex.modules.ApiModule_ProvideGsonFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvideNetworkHooksFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvideNetworkTrafficListenerFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvideOkHttpClientFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidePicassoFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvideRetrofitFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvideVehicleApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesAppApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesBookingApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesCarQueryApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesCustomerApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesEquipmentApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesOperationApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesOperationPermissionApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesOperatorGroupApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesPaymentApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesProductApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesSiteApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesUserApiFactory;
import com.zennovex.zennovex.modules.ApiModule_ProvidesUserAppApiFactory;
import com.zennovex.zennovex.modules.AppModule;
import com.zennovex.zennovex.modules.AppModule_ProvideAlprRecognizerFactory;
import com.zennovex.zennovex.modules.AppModule_ProvideApplicationContextFactory;
import com.zennovex.zennovex.modules.AppModule_ProvideApplicationFactory;
import com.zennovex.zennovex.modules.AppModule_ProvideConfigurationFactory;
import com.zennovex.zennovex.modules.AppModule_ProvidePreferencesFactory;
import com.zennovex.zennovex.modules.ServiceModule;
import com.zennovex.zennovex.modules.ServiceModule_ProvideLocationServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidePaymentMethodServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvideUserServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesAppUpdateServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesApplyCouponServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesBookingServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesCarQueryServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesCouponFeatureFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesEquipmentServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesEquipmentStateServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesIdServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesLoyaltyWashServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesNotificationServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesOperationInfoFeatureFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesOperationPermissionServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesOperationServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesOperatorGroupServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesOperatorServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesProductServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesSignupFlowServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesSiteServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesSocketIOServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesTextFormatterFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesUserAppServiceFactory;
import com.zennovex.zennovex.modules.ServiceModule_ProvidesVehicleServiceFactory;
import com.zennovex.zennovex.notifications.PaymentNotificationSource;
import com.zennovex.zennovex.notifications.PaymentNotificationSource_Factory;
import com.zennovex.zennovex.notifications.SubscriptionNotificationSource;
import com.zennovex.zennovex.notifications.SubscriptionNotificationSource_Factory;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.AppUpdateServiceImpl;
import com.zennovex.zennovex.services.AppUpdateServiceImpl_Factory;
import com.zennovex.zennovex.services.ApplyCouponService;
import com.zennovex.zennovex.services.ApplyCouponServiceImpl;
import com.zennovex.zennovex.services.ApplyCouponServiceImpl_Factory;
import com.zennovex.zennovex.services.BookingService;
import com.zennovex.zennovex.services.BookingServiceImpl;
import com.zennovex.zennovex.services.BookingServiceImpl_Factory;
import com.zennovex.zennovex.services.CarQueryService;
import com.zennovex.zennovex.services.CarQueryServiceImpl;
import com.zennovex.zennovex.services.CarQueryServiceImpl_Factory;
import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.CouponFeatureImpl;
import com.zennovex.zennovex.services.CouponFeatureImpl_Factory;
import com.zennovex.zennovex.services.EquipmentService;
import com.zennovex.zennovex.services.EquipmentServiceImpl;
import com.zennovex.zennovex.services.EquipmentServiceImpl_Factory;
import com.zennovex.zennovex.services.IdService;
import com.zennovex.zennovex.services.IdServiceImpl;
import com.zennovex.zennovex.services.IdServiceImpl_Factory;
import com.zennovex.zennovex.services.LocationService;
import com.zennovex.zennovex.services.LocationServiceImpl_Factory;
import com.zennovex.zennovex.services.NotificationService;
import com.zennovex.zennovex.services.NotificationServiceImpl;
import com.zennovex.zennovex.services.NotificationServiceImpl_Factory;
import com.zennovex.zennovex.services.OperationPermissionService;
import com.zennovex.zennovex.services.OperationPermissionServiceImpl;
import com.zennovex.zennovex.services.OperationPermissionServiceImpl_Factory;
import com.zennovex.zennovex.services.OperationService;
import com.zennovex.zennovex.services.OperationServiceImpl;
import com.zennovex.zennovex.services.OperationServiceImpl_Factory;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.OperatorGroupServiceImpl;
import com.zennovex.zennovex.services.OperatorGroupServiceImpl_Factory;
import com.zennovex.zennovex.services.OperatorService;
import com.zennovex.zennovex.services.OperatorServiceImpl;
import com.zennovex.zennovex.services.OperatorServiceImpl_Factory;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.PaymentMethodServiceImpl;
import com.zennovex.zennovex.services.PaymentMethodServiceImpl_Factory;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.ProductServiceImpl;
import com.zennovex.zennovex.services.ProductServiceImpl_Factory;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.SignupServiceImpl;
import com.zennovex.zennovex.services.SignupServiceImpl_Factory;
import com.zennovex.zennovex.services.SiteService;
import com.zennovex.zennovex.services.SiteServiceImpl;
import com.zennovex.zennovex.services.SiteServiceImpl_Factory;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserAppService;
import com.zennovex.zennovex.services.UserAppServiceImpl;
import com.zennovex.zennovex.services.UserAppServiceImpl_Factory;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.UserServiceImpl;
import com.zennovex.zennovex.services.UserServiceImpl_Factory;
import com.zennovex.zennovex.services.VehicleService;
import com.zennovex.zennovex.services.VehicleServiceImpl;
import com.zennovex.zennovex.services.VehicleServiceImpl_Factory;
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateService;
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateServiceImpl;
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateServiceImpl_Factory;
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService;
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOServiceImpl;
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOServiceImpl_Factory;
import com.zennovex.zennovex.utils.NetworkHooks;
import com.zennovex.zennovex.utils.NetworkTrafficListener;
import com.zennovex.zennovex.utils.OperationPaymentUtil;
import com.zennovex.zennovex.utils.PaymentMethodAuthenticationUtil;
import com.zennovex.zennovex.utils.PaymentPaymentUtil;
import com.zennovex.zennovex.utils.PersistentPreferences;
import com.zennovex.zennovex.utils.PersistentPreferences_Factory;
import com.zennovex.zennovex.utils.Preferences;
import com.zennovex.zennovex.utils.ProductPaymentUtil;
import com.zennovex.zennovex.utils.TextFormatter;
import com.zennovex.zennovex.utils.TextFormatterFactory;
import com.zennovex.zennovex.utils.VehiclePaymentUtil;
import com.zennovex.zennovex.view_models.PageIndicatorViewModel;
import com.zennovex.zennovex.view_models.PageIndicatorViewModel_Factory;
import com.zennovex.zennovex.view_models.ViewModel;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper_Factory;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper_MembersInjector;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashService;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel;
import com.zennovex.zennovex.view_models.login.EnterLoginCodeViewModel;
import com.zennovex.zennovex.view_models.login.EnterLoginCodeViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.login.LoginViewModel;
import com.zennovex.zennovex.view_models.login.LoginViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.login.SignupTypeViewModel;
import com.zennovex.zennovex.view_models.login.SignupTypeViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.login.SignupViewModel;
import com.zennovex.zennovex.view_models.login.SignupViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.login.SwedbankSignupAddPaymentInstrumentViewModel;
import com.zennovex.zennovex.view_models.login.SwedbankSignupAddPaymentInstrumentViewModel_Factory;
import com.zennovex.zennovex.view_models.login.UserDetailsViewModel;
import com.zennovex.zennovex.view_models.login.UserDetailsViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.notifications.NotificationViewModelFactory;
import com.zennovex.zennovex.view_models.operation.OperationInfoFeature;
import com.zennovex.zennovex.view_models.operation.OperationInfoWithPhoneCallSupport;
import com.zennovex.zennovex.view_models.operation.OperationInfoWithPhoneCallSupport_Factory;
import com.zennovex.zennovex.view_models.operation.OperationInfo_Factory;
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel;
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.user.AccountViewModel;
import com.zennovex.zennovex.view_models.user.AccountViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.user.CreditCardViewModel;
import com.zennovex.zennovex.view_models.user.CreditCardViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.user.PaymentHistoryViewModel;
import com.zennovex.zennovex.view_models.user.PaymentHistoryViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.user.UserViewModel;
import com.zennovex.zennovex.view_models.user.UserViewModel_MembersInjector;
import com.zennovex.zennovex.view_models.user.VehicleViewModel;
import com.zennovex.zennovex.view_models.user.VehicleViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fi.brivevo.alpr.AlprRecognizerPool;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state and only hands out Builder objects. Each component therefore comes from
 * builder(), then the module setters, then build(), which returns the component behind the
 * NorgesvaskComponent interface.
 */
public final class DaggerNorgesvaskComponent {
  /**
   * Private, so the outer class is never instantiated; callers use only the static builder method.
   */
  private DaggerNorgesvaskComponent() {}

  /**
   * Returns a new Builder on each call, so module choices made on one builder never leak into
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every Provider field below is assigned exactly once, inside initialize, during construction,
   * and is only read afterwards by the inject methods and private helpers. Fields wrapped in
   * DoubleCheck keep one instance for the lifetime of this component object. Two components from
   * two build() calls therefore never share a UserService, OkHttpClient or any other scoped value,
   * even when they share module objects.
   */
  private static final class NorgesvaskComponentImpl implements NorgesvaskComponent {
    private final NorgesvaskComponentImpl norgesvaskComponentImpl = this;

    /**
     * Kept as a field, unlike the ApiModule and NorgesvaskUIModule, because loyaltyWashService,
     * operationInfoFeature, textFormatter and the EstimateLocationActivity injector call
     * ServiceModule provider methods long after construction. The other two modules are needed
     * only while initialize runs.
     */
    private final ServiceModule serviceModule;

    /**
     * Kept so textFormatter and resourceConfiguration can ask the AppModule for the application
     * context directly. Each such call goes to the module again instead of through
     * provideApplicationContextProvider.
     */
    private final AppModule appModule;

    /**
     * Scoped, so one NetworkHooks object is shared by the OkHttpClient, the Retrofit instance and
     * UserServiceImpl; anything registered on it is seen by all three.
     */
    private Provider<NetworkHooks> provideNetworkHooksProvider;

    /**
     * Scoped listener passed to both the OkHttpClient factory and UserServiceImpl, so both report
     * to the same object.
     */
    private Provider<NetworkTrafficListener> provideNetworkTrafficListenerProvider;

    /**
     * Scoped Application handed to the OkHttpClient and Picasso factories. Context consumers use
     * the separate, unscoped application-context provider instead.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * One OkHttpClient per component. Retrofit, Picasso and UserServiceImpl all receive this same
     * client, so whatever ApiModule configures on it applies to API calls and image loading alike.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Not scoped: each get() calls the AppModule again. It feeds ResourceConfiguration,
     * PersistentPreferences, CouponFeatureImpl and PaymentMethodServiceImpl.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Unscoped, so each get() builds a new ResourceConfiguration. Its only reader is
     * currentConfigurationProvider, whose only reader is the scoped Configuration provider, so
     * along that path it is built at most once per component.
     */
    private Provider<ResourceConfiguration> resourceConfigurationProvider;

    /**
     * Unscoped and read only by provideConfigurationProvider. A CurrentConfiguration is therefore
     * created through this field only when the shared Configuration is first requested.
     */
    private Provider<CurrentConfiguration> currentConfigurationProvider;

    /**
     * The most widely read dependency: almost every injector and payment utility calls get() on
     * it, and all receive the same Configuration. The first get() walks application context, then
     * ResourceConfiguration, then CurrentConfiguration, then the AppModule, and stores the result.
     */
    private Provider<Configuration> provideConfigurationProvider;

    /**
     * Unscoped, but read only by the scoped Retrofit provider, so one Gson is created per Retrofit
     * instance, that is, per component.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Scoped Retrofit from which every API provider below builds its interface. The first request
     * for any API therefore also creates the OkHttpClient and the Configuration.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<UserApi> providesUserApiProvider;

    /**
     * Unscoped, read only by providePreferencesProvider, so along that path one
     * PersistentPreferences is built per component.
     */
    private Provider<PersistentPreferences> persistentPreferencesProvider;

    /**
     * The shared Preferences reach UserServiceImpl, OperatorServiceImpl, SiteServiceImpl and
     * SocketIOServiceImpl and are also injected directly into several screens. A value written
     * through one is therefore visible to all of them.
     */
    private Provider<Preferences> providePreferencesProvider;

    private Provider<CustomerApi> providesCustomerApiProvider;

    /**
     * Unscoped: each get() builds a new UserServiceImpl. Only provideUserServiceProvider reads it,
     * and that provider is scoped, so in practice one is built.
     */
    private Provider<UserServiceImpl> userServiceImplProvider;

    /**
     * The shared UserService feeds the booking, vehicle, notification, socket, payment method,
     * user app and operator services. It also reaches every BaseActivity and BaseFragment
     * injection, so state held in it is common to the whole app.
     */
    private Provider<UserService> provideUserServiceProvider;

    /**
     * Comes from NorgesvaskUIModule alone and is injected into every activity and fragment through
     * their base classes.
     */
    private Provider<UIComponentService> providesUIComponentServiceProvider;

    private Provider<AppApi> providesAppApiProvider;

    /**
     * Unscoped, read only by the scoped AppUpdateService provider below.
     */
    private Provider<AppUpdateServiceImpl> appUpdateServiceImplProvider;

    private Provider<AppUpdateService> providesAppUpdateServiceProvider;

    /**
     * Scoped itself and then wrapped again by providesCouponFeatureProvider. The outer wrapper
     * asks the inner one once, so both return the same CouponFeatureImpl.
     */
    private Provider<CouponFeatureImpl> couponFeatureImplProvider;

    private Provider<CouponFeature> providesCouponFeatureProvider;

    /**
     * Unscoped: each get() yields a new PageIndicatorViewModel. It is handed as a Provider to
     * SignupServiceImpl, so that class decides when and how often to obtain one.
     */
    private Provider<PageIndicatorViewModel> pageIndicatorViewModelProvider;

    private Provider<SignupServiceImpl> signupServiceImplProvider;

    private Provider<SignupService> providesSignupFlowServiceProvider;

    private Provider<OperatorGroupApi> providesOperatorGroupApiProvider;

    private Provider<SiteApi> providesSiteApiProvider;

    /**
     * Only the scoped OperatorGroupService provider reads this. The operatorGroupServiceImpl()
     * helper builds its instances separately and never goes through it.
     */
    private Provider<OperatorGroupServiceImpl> operatorGroupServiceImplProvider;

    private Provider<OperatorGroupService> providesOperatorGroupServiceProvider;

    private Provider<OperatorServiceImpl> operatorServiceImplProvider;

    private Provider<OperatorService> providesOperatorServiceProvider;

    /**
     * Scoped LocationService shared by SiteListActivity, SiteHeaderFragment and SiteListFragment.
     */
    private Provider<LocationService> provideLocationServiceProvider;

    private Provider<SiteServiceImpl> siteServiceImplProvider;

    private Provider<SiteService> providesSiteServiceProvider;

    private Provider<BookingApi> providesBookingApiProvider;

    private Provider<GeoCodingApi> providesGeoCodingApiProvider;

    private Provider<BookingServiceImpl> bookingServiceImplProvider;

    private Provider<BookingService> providesBookingServiceProvider;

    private Provider<NotificationServiceImpl> notificationServiceImplProvider;

    private Provider<VehicleApi> provideVehicleApiProvider;

    private Provider<VehicleServiceImpl> vehicleServiceImplProvider;

    private Provider<VehicleService> providesVehicleServiceProvider;

    /**
     * Unscoped source passed as a Provider to the ServiceModule's notification-service method, so
     * the module controls whether and when it is built.
     */
    private Provider<SubscriptionNotificationSource> subscriptionNotificationSourceProvider;

    private Provider<PaymentApi> providesPaymentApiProvider;

    private Provider<SocketIOServiceImpl> socketIOServiceImplProvider;

    /**
     * The single SocketIOService is shared by the application object, PaymentMethodServiceImpl and
     * EquipmentStateServiceImpl. A connection opened through one is therefore the one the others
     * use.
     */
    private Provider<SocketIOService> providesSocketIOServiceProvider;

    private Provider<PaymentMethodServiceImpl> paymentMethodServiceImplProvider;

    private Provider<PaymentMethodService> providePaymentMethodServiceProvider;

    private Provider<PaymentNotificationSource> paymentNotificationSourceProvider;

    /**
     * Scoped aggregate built from the notification impl, both notification sources and
     * Configuration. SiteListActivity and NotificationsActivity share it.
     */
    private Provider<NotificationService> providesNotificationServiceProvider;

    private Provider<UserAppApi> providesUserAppApiProvider;

    private Provider<IdServiceImpl> idServiceImplProvider;

    private Provider<IdService> providesIdServiceProvider;

    private Provider<UserAppServiceImpl> userAppServiceImplProvider;

    private Provider<UserAppService> providesUserAppServiceProvider;

    private Provider<OperationPermissionApi> providesOperationPermissionApiProvider;

    private Provider<OperationPermissionServiceImpl> operationPermissionServiceImplProvider;

    private Provider<OperationPermissionService> providesOperationPermissionServiceProvider;

    private Provider<ProductApi> providesProductApiProvider;

    private Provider<ProductServiceImpl> productServiceImplProvider;

    private Provider<ProductService> providesProductServiceProvider;

    private Provider<OperationApi> providesOperationApiProvider;

    private Provider<OperationServiceImpl> operationServiceImplProvider;

    private Provider<OperationService> providesOperationServiceProvider;

    private Provider<EquipmentStateServiceImpl> equipmentStateServiceImplProvider;

    private Provider<EquipmentStateService> providesEquipmentStateServiceProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<EquipmentApi> providesEquipmentApiProvider;

    private Provider<EquipmentServiceImpl> equipmentServiceImplProvider;

    private Provider<EquipmentService> providesEquipmentServiceProvider;

    /**
     * One AlprRecognizerPool per component, created lazily the first time an
     * AlprRecognizerActivity is injected and reused for later ones.
     */
    private Provider<AlprRecognizerPool> provideAlprRecognizerProvider;

    private Provider<ApplyCouponServiceImpl> applyCouponServiceImplProvider;

    private Provider<ApplyCouponService> providesApplyCouponServiceProvider;

    /**
     * Scoped with no dependencies. SwedbankSignupAddPaymentInstrumentActivity and SignupViewModel
     * receive the same instance, which lets them share that view model's state.
     */
    private Provider<SwedbankSignupAddPaymentInstrumentViewModel> swedbankSignupAddPaymentInstrumentViewModelProvider;

    private Provider<CarQueryApi> providesCarQueryApiProvider;

    private Provider<CarQueryServiceImpl> carQueryServiceImplProvider;

    private Provider<CarQueryService> providesCarQueryServiceProvider;

    /**
     * Unscoped and never read directly. It is passed as a Provider to the ServiceModule in
     * operationInfoFeature, so an instance exists only if the module calls get() on it.
     */
    private Provider<OperationInfoWithPhoneCallSupport> operationInfoWithPhoneCallSupportProvider;

    /**
     * All wiring finishes inside the constructor, so no inject method can see a null provider
     * field. No service is created here, only provider objects, which build their values on the
     * first get().
     */
    private NorgesvaskComponentImpl(AppModule appModuleParam, ApiModule apiModuleParam,
        ServiceModule serviceModuleParam, NorgesvaskUIModule norgesvaskUIModuleParam) {
      this.serviceModule = serviceModuleParam;
      this.appModule = appModuleParam;
      // Runs after the two module fields are stored. initialize itself reads only its parameters,
      // and the stored fields serve the helper methods used later during injection.
      initialize(appModuleParam, apiModuleParam, serviceModuleParam, norgesvaskUIModuleParam);

    }

    /**
     * Unscoped: each call builds a new VehiclePaymentUtil around the shared Configuration.
     * SignupActivity, AddVehicleActivity, AddVehicleFlowActivity, ManageVehicleFragment,
     * SignupFragment and SignupAddVehicleActivity therefore each hold their own instance.
     */
    private VehiclePaymentUtil vehiclePaymentUtil() {
      return new VehiclePaymentUtil(provideConfigurationProvider.get());
    }

    /**
     * Calls the ServiceModule on every call with the shared UserService and Configuration and does
     * not cache the result. Each LoyaltyWashHelper built by loyaltyWashHelper() gets whatever the
     * module returns for that call.
     */
    private LoyaltyWashService loyaltyWashService() {
      return ServiceModule_ProvidesLoyaltyWashServiceFactory.providesLoyaltyWashService(serviceModule, provideUserServiceProvider.get(), provideConfigurationProvider.get());
    }

    /**
     * Creates the helper without constructor arguments, then fills its fields through
     * injectLoyaltyWashHelper. SiteListActivity, SelectOperationOptionActivity, OperationActivity
     * and OffersActivity each trigger one call, getting a distinct helper with its own
     * LoyaltyWashViewModel.
     */
    private LoyaltyWashHelper loyaltyWashHelper() {
      return injectLoyaltyWashHelper(LoyaltyWashHelper_Factory.newInstance());
    }

    /**
     * New per call around the shared Configuration; AddCreditCardActivity and SignupFragment each
     * receive a separate instance.
     */
    private PaymentMethodAuthenticationUtil paymentMethodAuthenticationUtil() {
      return new PaymentMethodAuthenticationUtil(provideConfigurationProvider.get());
    }

    /**
     * Passes the ServiceModule the Configuration and two unbuilt providers: one for plain
     * OperationInfo, which needs nothing, and one for OperationInfoWithPhoneCallSupport, which
     * needs the OperatorGroupService. The module can pick which to call get() on; nothing here
     * builds either. Only OperationActivity uses the result.
     */
    private OperationInfoFeature operationInfoFeature() {
      return ServiceModule_ProvidesOperationInfoFeatureFactory.providesOperationInfoFeature(serviceModule, provideConfigurationProvider.get(), OperationInfo_Factory.create(), operationInfoWithPhoneCallSupportProvider);
    }

    /**
     * New per call; OperationActivity is its only user in this component.
     */
    private OperationPaymentUtil operationPaymentUtil() {
      return new OperationPaymentUtil(provideConfigurationProvider.get());
    }

    /**
     * Builds a new OperatorGroupServiceImpl directly from the shared APIs and Configuration,
     * bypassing providesOperatorGroupServiceProvider and the ServiceModule. AddCouponActivity and
     * SettingsAddCouponActivity therefore hold an instance distinct from the one every other
     * screen shares. Any state kept inside that class is not shared with them.
     */
    private OperatorGroupServiceImpl operatorGroupServiceImpl() {
      return new OperatorGroupServiceImpl(providesOperatorGroupApiProvider.get(), providesSiteApiProvider.get(), provideConfigurationProvider.get());
    }

    /**
     * New per call; only PaymentHistoryActivity receives it.
     */
    private PaymentPaymentUtil paymentPaymentUtil() {
      return new PaymentPaymentUtil(provideConfigurationProvider.get());
    }

    /**
     * Combines the shared vehicle and product services into a new VehicleManager on each call;
     * VehicleListFragment is its only user.
     */
    private VehicleManager vehicleManager() {
      return new VehicleManager(providesVehicleServiceProvider.get(), providesProductServiceProvider.get());
    }

    /**
     * On every call, creates a fresh TextFormatterFactory, fetches the application context
     * straight from the AppModule, and lets the ServiceModule choose the formatter. Each
     * PurchaseProductViewModel and each VehicleListEnhancedFragment therefore gets its own
     * formatter.
     */
    private TextFormatter textFormatter() {
      return ServiceModule_ProvidesTextFormatterFactory.providesTextFormatter(serviceModule, new TextFormatterFactory(), AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule), provideConfigurationProvider.get());
    }

    /**
     * New per call; used only when a PurchaseProductFragment is injected.
     */
    private ProductPaymentUtil productPaymentUtil() {
      return new ProductPaymentUtil(provideConfigurationProvider.get());
    }

    /**
     * Built with a new TextFormatter, so a PurchaseProductFragment receives a ready view model.
     * The inject(PurchaseProductViewModel) entry point itself sets nothing.
     */
    private PurchaseProductViewModel purchaseProductViewModel() {
      return new PurchaseProductViewModel(textFormatter());
    }

    /**
     * New per call around the shared Configuration. VippsPaymentAuthorizationActivity,
     * VippsBillingActivity and SignupVippsBillingActivity each get their own launcher.
     */
    private VippsLauncher vippsLauncher() {
      return new VippsLauncher(provideConfigurationProvider.get());
    }

    /**
     * Builds a ResourceConfiguration outside the provider chain. It is reached only through
     * currentConfiguration() during application injection.
     */
    private ResourceConfiguration resourceConfiguration() {
      return new ResourceConfiguration(AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
    }

    /**
     * Gives the application object a CurrentConfiguration of its own. This is a different object
     * from the one created through currentConfigurationProvider and handed to the AppModule when
     * the shared Configuration is made.
     */
    private CurrentConfiguration currentConfiguration() {
      return new CurrentConfiguration(resourceConfiguration());
    }

    /**
     * Each statement passes provider fields assigned above it to a factory create method, which
     * captures those references at that moment. The order is therefore dependency order: moving an
     * assignment above a provider it reads would leave the factory holding null.
     */
    private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam,
        final ServiceModule serviceModuleParamParam,
        final NorgesvaskUIModule norgesvaskUIModuleParam) {


      // First, because the OkHttpClient, Retrofit and UserServiceImpl providers below capture it.
      this.provideNetworkHooksProvider = DoubleCheck.provider(ApiModule_ProvideNetworkHooksFactory.create(apiModuleParam));


      this.provideNetworkTrafficListenerProvider = DoubleCheck.provider(ApiModule_ProvideNetworkTrafficListenerFactory.create(apiModuleParam));


      this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));


      // Needs the three providers just assigned. Example: the first get() here runs the hooks,
      // listener and Application providers once each and stores the client; a second get() returns
      // that client without touching them.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModuleParam, provideNetworkHooksProvider, provideNetworkTrafficListenerProvider, provideApplicationProvider));


      // Left unscoped because a Context lookup is cheap to repeat; each consumer asks the
      // AppModule itself.
      this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);


      this.resourceConfigurationProvider = ResourceConfiguration_Factory.create(provideApplicationContextProvider);


      this.currentConfigurationProvider = CurrentConfiguration_Factory.create(resourceConfigurationProvider);


      // Placed after the ResourceConfiguration and CurrentConfiguration factories, which it wraps,
      // and before Retrofit and preferences, which need it.
      this.provideConfigurationProvider = DoubleCheck.provider(AppModule_ProvideConfigurationFactory.create(appModuleParam, currentConfigurationProvider));


      // Unscoped Gson, assigned just before Retrofit, its only consumer.
      this.provideGsonProvider = ApiModule_ProvideGsonFactory.create(apiModuleParam);


      // Combines client, Configuration, hooks and Gson, all assigned above. Every API provider
      // from here on is a scoped view over this single Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideOkHttpClientProvider, provideConfigurationProvider, provideNetworkHooksProvider, provideGsonProvider));


      // Scoped, so UserApi is created once from Retrofit. The same applies to every other API
      // provider below.
      this.providesUserApiProvider = DoubleCheck.provider(ApiModule_ProvidesUserApiFactory.create(apiModuleParam, provideRetrofitProvider));


      this.persistentPreferencesProvider = PersistentPreferences_Factory.create(provideApplicationContextProvider, provideConfigurationProvider);


      // The scoped Preferences wrap PersistentPreferences. Services below that take Preferences
      // therefore share one persistent store per component.
      this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(appModuleParam, persistentPreferencesProvider));


      this.providesCustomerApiProvider = DoubleCheck.provider(ApiModule_ProvidesCustomerApiFactory.create(apiModuleParam, provideRetrofitProvider));


      // UserServiceImpl has the widest set of inputs: two APIs, Configuration, Preferences, the
      // shared OkHttpClient, hooks and listener. All of them must already be assigned, which is
      // why this line comes after both API providers.
      this.userServiceImplProvider = UserServiceImpl_Factory.create(providesUserApiProvider, provideConfigurationProvider, providePreferencesProvider, provideOkHttpClientProvider, providesCustomerApiProvider, provideNetworkHooksProvider, provideNetworkTrafficListenerProvider);


      // The ServiceModule receives the impl provider and may wrap or replace it. Whatever it
      // returns is cached by DoubleCheck and becomes the UserService seen everywhere.
      this.provideUserServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUserServiceFactory.create(serviceModuleParamParam, userServiceImplProvider));


      // Depends only on the UI module, so its position in the sequence is free; it just has to
      // precede any injection.
      this.providesUIComponentServiceProvider = DoubleCheck.provider(NorgesvaskUIModule_ProvidesUIComponentServiceFactory.create(norgesvaskUIModuleParam));


      this.providesAppApiProvider = DoubleCheck.provider(ApiModule_ProvidesAppApiFactory.create(apiModuleParam, provideRetrofitProvider));


      this.appUpdateServiceImplProvider = AppUpdateServiceImpl_Factory.create(providesAppApiProvider);


      // Scoped AppUpdateService shared by all activities and the application object.
      this.providesAppUpdateServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesAppUpdateServiceFactory.create(serviceModuleParamParam, appUpdateServiceImplProvider));


      this.couponFeatureImplProvider = DoubleCheck.provider(CouponFeatureImpl_Factory.create(provideApplicationContextProvider));


      // A second DoubleCheck over an already scoped provider; the first get() stores the single
      // CouponFeatureImpl in both layers.
      this.providesCouponFeatureProvider = DoubleCheck.provider(ServiceModule_ProvidesCouponFeatureFactory.create(serviceModuleParamParam, couponFeatureImplProvider));


      this.pageIndicatorViewModelProvider = PageIndicatorViewModel_Factory.create(provideConfigurationProvider);


      // Receives the CouponFeature and the unscoped PageIndicatorViewModel provider, so it must
      // come after both.
      this.signupServiceImplProvider = SignupServiceImpl_Factory.create(providesCouponFeatureProvider, pageIndicatorViewModelProvider);


      this.providesSignupFlowServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesSignupFlowServiceFactory.create(serviceModuleParamParam, signupServiceImplProvider));


      this.providesOperatorGroupApiProvider = DoubleCheck.provider(ApiModule_ProvidesOperatorGroupApiFactory.create(apiModuleParam, provideRetrofitProvider));


      this.providesSiteApiProvider = DoubleCheck.provider(ApiModule_ProvidesSiteApiFactory.create(apiModuleParam, provideRetrofitProvider));


      this.operatorGroupServiceImplProvider = OperatorGroupServiceImpl_Factory.create(providesOperatorGroupApiProvider, providesSiteApiProvider, provideConfigurationProvider);


      // Must precede the operator service, payment method service, operation permission service
      // and phone-call operation info, which all take this provider.
      this.providesOperatorGroupServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesOperatorGroupServiceFactory.create(serviceModuleParamParam, operatorGroupServiceImplProvider));


      // Depends on the user service, operator group service and preferences, all assigned above.
      this.operatorServiceImplProvider = OperatorServiceImpl_Factory.create(provideUserServiceProvider, providesOperatorGroupServiceProvider, providePreferencesProvider);


      this.providesOperatorServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesOperatorServiceFactory.create(serviceModuleParamParam, operatorServiceImplProvider));


      // LocationServiceImpl needs no dependencies, so its factory is created inline and handed
      // straight to the ServiceModule.
      this.provideLocationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideLocationServiceFactory.create(serviceModuleParamParam, LocationServiceImpl_Factory.create()));


      // SiteServiceImpl reads Configuration, Preferences and the SiteApi; the result is shared by
      // list, detail, booking and coupon screens.
      this.siteServiceImplProvider = SiteServiceImpl_Factory.create(provideConfigurationProvider, providePreferencesProvider, providesSiteApiProvider);


      this.providesSiteServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesSiteServiceFactory.create(serviceModuleParamParam, siteServiceImplProvider));


      this.providesBookingApiProvider = DoubleCheck.provider(ApiModule_ProvidesBookingApiFactory.create(apiModuleParam, provideRetrofitProvider));
      // Scoped GeoCodingApi. Nothing in initialize reads it; only the EstimateLocationActivity
      // injector does, building a fresh GeoCodingService on top of it each time.
      this.providesGeoCodingApiProvider = DoubleCheck.provider(ApiModule_ProvidesGeoCodingApiFactory.create(apiModuleParam, provideRetrofitProvider));


      // BookingServiceImpl needs the BookingApi and the shared UserService.
      this.bookingServiceImplProvider = BookingServiceImpl_Factory.create(providesBookingApiProvider, provideUserServiceProvider);


      this.providesBookingServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesBookingServiceFactory.create(serviceModuleParamParam, bookingServiceImplProvider));


      // Unscoped, read only by the notification-service line further down, which has to wait for
      // both notification sources.
      this.notificationServiceImplProvider = NotificationServiceImpl_Factory.create(provideUserServiceProvider);


      this.provideVehicleApiProvider = DoubleCheck.provider(ApiModule_ProvideVehicleApiFactory.create(apiModuleParam, provideRetrofitProvider));


      // The vehicle service must exist before the subscription notification source and the product
      // and signup screens that read it.
      this.vehicleServiceImplProvider = VehicleServiceImpl_Factory.create(provideVehicleApiProvider, provideUserServiceProvider);


      this.providesVehicleServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesVehicleServiceFactory.create(serviceModuleParamParam, vehicleServiceImplProvider));


      // Depends on the scoped vehicle service, so it must follow it.
      this.subscriptionNotificationSourceProvider = SubscriptionNotificationSource_Factory.create(providesVehicleServiceProvider);


      this.providesPaymentApiProvider = DoubleCheck.provider(ApiModule_ProvidesPaymentApiFactory.create(apiModuleParam, provideRetrofitProvider));


      // SocketIOServiceImpl reads Configuration, the UserService and Preferences; scoping it below
      // yields the one socket service shared app-wide.
      this.socketIOServiceImplProvider = SocketIOServiceImpl_Factory.create(provideConfigurationProvider, provideUserServiceProvider, providePreferencesProvider);


      this.providesSocketIOServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesSocketIOServiceFactory.create(serviceModuleParamParam, socketIOServiceImplProvider));


      // Needs six providers, among them the socket service and operator group service assigned
      // above. It therefore sits after both and before the payment notification source, product
      // service and operation service that take it.
      this.paymentMethodServiceImplProvider = PaymentMethodServiceImpl_Factory.create(provideConfigurationProvider, providesOperatorGroupServiceProvider, provideUserServiceProvider, providesPaymentApiProvider, providesSocketIOServiceProvider, provideApplicationContextProvider);


      this.providePaymentMethodServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePaymentMethodServiceFactory.create(serviceModuleParamParam, paymentMethodServiceImplProvider));


      // Combines the payment method service with the user service; it is one of the two sources
      // fed into the notification service.
      this.paymentNotificationSourceProvider = PaymentNotificationSource_Factory.create(providePaymentMethodServiceProvider, provideUserServiceProvider);


      // The impl and both sources are unscoped and passed as providers, so the ServiceModule
      // decides whether each is built. Configuration is passed as well.
      this.providesNotificationServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesNotificationServiceFactory.create(serviceModuleParamParam, notificationServiceImplProvider, subscriptionNotificationSourceProvider, paymentNotificationSourceProvider, provideConfigurationProvider));


      this.providesUserAppApiProvider = DoubleCheck.provider(ApiModule_ProvidesUserAppApiFactory.create(apiModuleParam, provideRetrofitProvider));


      this.idServiceImplProvider = IdServiceImpl_Factory.create(provideConfigurationProvider);


      // IdService depends only on Configuration and must precede UserAppServiceImpl, which takes
      // it.
      this.providesIdServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesIdServiceFactory.create(serviceModuleParamParam, idServiceImplProvider));


      // UserAppServiceImpl combines its API, the UserService and the IdService.
      this.userAppServiceImplProvider = UserAppServiceImpl_Factory.create(providesUserAppApiProvider, provideUserServiceProvider, providesIdServiceProvider);


      this.providesUserAppServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesUserAppServiceFactory.create(serviceModuleParamParam, userAppServiceImplProvider));


      this.providesOperationPermissionApiProvider = DoubleCheck.provider(ApiModule_ProvidesOperationPermissionApiFactory.create(apiModuleParam, provideRetrofitProvider));


      // Operation permission checks need the operator group service as well as their own API.
      this.operationPermissionServiceImplProvider = OperationPermissionServiceImpl_Factory.create(providesOperationPermissionApiProvider, providesOperatorGroupServiceProvider);


      this.providesOperationPermissionServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesOperationPermissionServiceFactory.create(serviceModuleParamParam, operationPermissionServiceImplProvider));


      this.providesProductApiProvider = DoubleCheck.provider(ApiModule_ProvidesProductApiFactory.create(apiModuleParam, provideRetrofitProvider));


      // Product service reads the payment method service, so it cannot move above that provider.
      this.productServiceImplProvider = ProductServiceImpl_Factory.create(providesProductApiProvider, provideConfigurationProvider, providePaymentMethodServiceProvider);


      this.providesProductServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesProductServiceFactory.create(serviceModuleParamParam, productServiceImplProvider));


      this.providesOperationApiProvider = DoubleCheck.provider(ApiModule_ProvidesOperationApiFactory.create(apiModuleParam, provideRetrofitProvider));


      // OperationServiceImpl also reads the payment method service; both the OperationActivity and
      // the EquipmentFragment share the scoped result.
      this.operationServiceImplProvider = OperationServiceImpl_Factory.create(providesOperationApiProvider, providePaymentMethodServiceProvider);


      this.providesOperationServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesOperationServiceFactory.create(serviceModuleParamParam, operationServiceImplProvider));


      // Equipment state is built on the shared socket service, so equipment screens listen through
      // the same socket as payments.
      this.equipmentStateServiceImplProvider = EquipmentStateServiceImpl_Factory.create(providesSocketIOServiceProvider);


      this.providesEquipmentStateServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesEquipmentStateServiceFactory.create(serviceModuleParamParam, equipmentStateServiceImplProvider));


      // Assigned here, before any injection can call operationInfoFeature(), which reads this
      // field.
      this.operationInfoWithPhoneCallSupportProvider = OperationInfoWithPhoneCallSupport_Factory.create(providesOperatorGroupServiceProvider);


      // Picasso receives the same scoped OkHttpClient and Application as the networking stack, so
      // image requests go through that client.
      this.providePicassoProvider = DoubleCheck.provider(ApiModule_ProvidePicassoFactory.create(apiModuleParam, provideOkHttpClientProvider, provideApplicationProvider));


      this.providesEquipmentApiProvider = DoubleCheck.provider(ApiModule_ProvidesEquipmentApiFactory.create(apiModuleParam, provideRetrofitProvider));


      this.equipmentServiceImplProvider = EquipmentServiceImpl_Factory.create(providesEquipmentApiProvider);


      // Scoped EquipmentService used only by AlprRecognizerActivity in this component.
      this.providesEquipmentServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesEquipmentServiceFactory.create(serviceModuleParamParam, equipmentServiceImplProvider));


      // The recognizer pool needs nothing but the AppModule; being scoped, its construction
      // happens once and only when first requested.
      this.provideAlprRecognizerProvider = DoubleCheck.provider(AppModule_ProvideAlprRecognizerFactory.create(appModuleParam));


      // ApplyCouponServiceImpl shares the single CouponFeature with the signup and vehicle
      // screens.
      this.applyCouponServiceImplProvider = ApplyCouponServiceImpl_Factory.create(providesCouponFeatureProvider);


      this.providesApplyCouponServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesApplyCouponServiceFactory.create(serviceModuleParamParam, applyCouponServiceImplProvider));


      // Scoped view model without inputs; one instance serves both Swedbank signup consumers.
      this.swedbankSignupAddPaymentInstrumentViewModelProvider = DoubleCheck.provider(SwedbankSignupAddPaymentInstrumentViewModel_Factory.create());


      this.providesCarQueryApiProvider = DoubleCheck.provider(ApiModule_ProvidesCarQueryApiFactory.create(apiModuleParam, provideRetrofitProvider));


      this.carQueryServiceImplProvider = CarQueryServiceImpl_Factory.create(providesCarQueryApiProvider);


      // Last, as nothing earlier depends on it; only VehicleViewModel reads the car query service.
      this.providesCarQueryServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesCarQueryServiceFactory.create(serviceModuleParamParam, carQueryServiceImplProvider));
    }

    /**
     * Public overloads like this one satisfy NorgesvaskComponent and ignore the instance the
     * private injector returns.
     */
    @Override
    public void inject(EntryActivity entryActivity) {
      injectEntryActivity(entryActivity);
    }

    /**
     * Sets the four BaseActivity fields that every activity injector here sets first, in this same
     * order, then the subtype's own fields. Each get() on a scoped provider returns the one shared
     * object, so two activities get the same UserService.
     */
    private EntryActivity injectEntryActivity(EntryActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      EntryActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * LoginActivity receives Configuration twice, once as the base field and once as its own
     * config field, and both are the same scoped object.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      LoginActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      LoginActivity_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SignupNotAllowedActivity signupNotAllowedActivity) {
      injectSignupNotAllowedActivity(signupNotAllowedActivity);
    }

    /**
     * Only the four base fields; the activity declares no injected members of its own here.
     */
    private SignupNotAllowedActivity injectSignupNotAllowedActivity(
        SignupNotAllowedActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginFailedActivity loginFailedActivity) {
      injectLoginFailedActivity(loginFailedActivity);
    }

    private LoginFailedActivity injectLoginFailedActivity(LoginFailedActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    @Override
    public void inject(EnterLoginCodeActivity enterLoginCodeActivity) {
      injectEnterLoginCodeActivity(enterLoginCodeActivity);
    }

    /**
     * Besides the base fields, gets the shared Preferences and OperatorService, so operator
     * choices saved through either are seen by the other screens using them.
     */
    private EnterLoginCodeActivity injectEnterLoginCodeActivity(EnterLoginCodeActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      EnterLoginCodeActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      EnterLoginCodeActivity_MembersInjector.injectPref(instance, providePreferencesProvider.get());
      EnterLoginCodeActivity_MembersInjector.injectOperatorService(instance, providesOperatorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SignupTypeActivity signupTypeActivity) {
      injectSignupTypeActivity(signupTypeActivity);
    }

    private SignupTypeActivity injectSignupTypeActivity(SignupTypeActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SignupTypeActivity_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SignupUserDetailsActivity signupUserDetailsActivity) {
      injectSignupUserDetailsActivity(signupUserDetailsActivity);
    }

    private SignupUserDetailsActivity injectSignupUserDetailsActivity(
        SignupUserDetailsActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SignupUserDetailsActivity_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SignupFlowActivity signupFlowActivity) {
      injectSignupFlowActivity(signupFlowActivity);
    }

    private SignupFlowActivity injectSignupFlowActivity(SignupFlowActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SignupFlowActivity_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SignupAddCreditCardActivity signupAddCreditCardActivity) {
      injectSignupAddCreditCardActivity(signupAddCreditCardActivity);
    }

    /**
     * Three levels of injectors run from base to subtype: BaseActivity, then the credit-card
     * base's config, then the signup-specific signup service and coupon feature.
     */
    private SignupAddCreditCardActivity injectSignupAddCreditCardActivity(
        SignupAddCreditCardActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      ManageCreditCardActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      SignupAddCreditCardActivity_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      SignupAddCreditCardActivity_MembersInjector.injectCouponFeature(instance, providesCouponFeatureProvider.get());
      return instance;
    }

    @Override
    public void inject(SignupActivity signupActivity) {
      injectSignupActivity(signupActivity);
    }

    /**
     * The only SignupActivity-specific value not shared is the VehiclePaymentUtil, a new one from
     * vehiclePaymentUtil().
     */
    private SignupActivity injectSignupActivity(SignupActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SignupActivity_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      SignupActivity_MembersInjector.injectPaymentUtil(instance, vehiclePaymentUtil());
      return instance;
    }

    /**
     * Each overload below only delegates to its private injector; Java picks the overload by the
     * argument's static type.
     */
    @Override
    public void inject(SiteListActivity siteListActivity) {
      injectSiteListActivity(siteListActivity);
    }

    @Override
    public void inject(SiteDetailsActivity siteDetailsActivity) {
      injectSiteDetailsActivity(siteDetailsActivity);
    }

    @Override
    public void inject(EquipmentWarningActivity equipmentWarningActivity) {
      injectEquipmentWarningActivity(equipmentWarningActivity);
    }

    @Override
    public void inject(AddVehicleActivity addVehicleActivity) {
      injectAddVehicleActivity(addVehicleActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(ManageAccountActivity manageAccountActivity) {
      injectManageAccountActivity(manageAccountActivity);
    }

    @Override
    public void inject(UserListActivity userListActivity) {
      injectUserListActivity(userListActivity);
    }

    @Override
    public void inject(ManageUserActivity manageUserActivity) {
      injectManageUserActivity(manageUserActivity);
    }

    @Override
    public void inject(ManageBillingActivity manageBillingActivity) {
      injectManageBillingActivity(manageBillingActivity);
    }

    @Override
    public void inject(VehicleListActivity vehicleListActivity) {
      injectVehicleListActivity(vehicleListActivity);
    }

    @Override
    public void inject(PurchaseProductFragmentActivity purchaseProductFragmentActivity) {
      injectPurchaseProductFragmentActivity(purchaseProductFragmentActivity);
    }

    @Override
    public void inject(SelectProductFragmentActivity selectProductFragmentActivity) {
      injectSelectProductFragmentActivity(selectProductFragmentActivity);
    }

    @Override
    public void inject(RemoveVehicleActivity removeVehicleActivity) {
      injectRemoveVehicleActivity(removeVehicleActivity);
    }

    @Override
    public void inject(AddCreditCardActivity addCreditCardActivity) {
      injectAddCreditCardActivity(addCreditCardActivity);
    }

    @Override
    public void inject(SelectVehicleActivity selectVehicleActivity) {
      injectSelectVehicleActivity(selectVehicleActivity);
    }

    @Override
    public void inject(SelectOperationOptionActivity selectOperationOptionActivity) {
      injectSelectOperationOptionActivity(selectOperationOptionActivity);
    }

    @Override
    public void inject(OperationActivity operationActivity) {
      injectOperationActivity(operationActivity);
    }

    @Override
    public void inject(ServiceActivity serviceActivity) {
      injectServiceActivity(serviceActivity);
    }

    @Override
    public void inject(EquipmentListActivity equipmentListActivity) {
      injectEquipmentListActivity(equipmentListActivity);
    }

    @Override
    public void inject(QRCodeScannerActivity qrCodeActivity) {
      injectQRCodeScannerActivity(qrCodeActivity);
    }

    @Override
    public void inject(AlprRecognizerActivity alprRecognizerActivity) {
      injectAlprRecognizerActivity(alprRecognizerActivity);
    }

    @Override
    public void inject(SelectSiteActivity selectSiteActivity) {
      injectSelectSiteActivity(selectSiteActivity);
    }

    @Override
    public void inject(AddCouponActivity addCouponActivity) {
      injectAddCouponActivity(addCouponActivity);
    }

    @Override
    public void inject(AddCouponFlowActivity addCouponFlowActivity) {
      injectAddCouponFlowActivity(addCouponFlowActivity);
    }

    @Override
    public void inject(AddVehicleFlowActivity addVehicleFlowActivity) {
      injectAddVehicleFlowActivity(addVehicleFlowActivity);
    }

    @Override
    public void inject(NotificationsActivity notificationsActivity) {
      injectNotificationsActivity(notificationsActivity);
    }

    @Override
    public void inject(StripePaymentConfirmationActivity stripePaymentConfirmationActivity) {
      injectStripePaymentConfirmationActivity(stripePaymentConfirmationActivity);
    }

    @Override
    public void inject(BraintreePaymentConfirmationActivity braintreePaymentConfirmationActivity) {
      injectBraintreePaymentConfirmationActivity(braintreePaymentConfirmationActivity);
    }

    @Override
    public void inject(PaymentHistoryActivity paymentHistoryActivity) {
      injectPaymentHistoryActivity(paymentHistoryActivity);
    }

    @Override
    public void inject(OffersActivity offersActivity) {
      injectOffersActivity(offersActivity);
    }

    @Override
    public void inject(SiteHeaderFragment siteHeaderFragment) {
      injectSiteHeaderFragment(siteHeaderFragment);
    }

    @Override
    public void inject(EquipmentFragment equipmentFragment) {
      injectEquipmentFragment(equipmentFragment);
    }

    @Override
    public void inject(VehicleListFragment vehicleListFragment) {
      injectVehicleListFragment(vehicleListFragment);
    }

    @Override
    public void inject(VehicleListEnhancedFragment vehicleListEnhancedFragment) {
      injectVehicleListEnhancedFragment(vehicleListEnhancedFragment);
    }

    @Override
    public void inject(ServiceListFragment serviceListFragment) {
      injectServiceListFragment(serviceListFragment);
    }

    @Override
    public void inject(EquipmentListFragment equipmentListFragment) {
      injectEquipmentListFragment(equipmentListFragment);
    }

    @Override
    public void inject(SiteListFragment siteListFragment) {
      injectSiteListFragment(siteListFragment);
    }

    @Override
    public void inject(CouponFragment couponFragment) {
      injectCouponFragment(couponFragment);
    }

    @Override
    public void inject(ManageVehicleFragment manageVehicleFragment) {
      injectManageVehicleFragment(manageVehicleFragment);
    }

    @Override
    public void inject(SelectProductFragment selectProductFragment) {
      injectSelectProductFragment(selectProductFragment);
    }

    @Override
    public void inject(PurchaseProductFragment purchaseProductFragment) {
      injectPurchaseProductFragment(purchaseProductFragment);
    }

    @Override
    public void inject(UserDetailsFragment userDetailsFragment) {
      injectUserDetailsFragment(userDetailsFragment);
    }

    @Override
    public void inject(SignupFragment signupFragment) {
      injectSignupFragment(signupFragment);
    }

    @Override
    public void inject(LoginViewModel loginViewModel) {
      injectLoginViewModel(loginViewModel);
    }

    @Override
    public void inject(EnterLoginCodeViewModel enterLoginCodeViewModel) {
      injectEnterLoginCodeViewModel(enterLoginCodeViewModel);
    }

    @Override
    public void inject(SignupViewModel signupViewModel) {
      injectSignupViewModel(signupViewModel);
    }

    @Override
    public void inject(AccountViewModel accountViewModel) {
      injectAccountViewModel(accountViewModel);
    }

    @Override
    public void inject(UserViewModel userViewModel) {
      injectUserViewModel(userViewModel);
    }

    @Override
    public void inject(VehicleViewModel vehicleViewModel) {
      injectVehicleViewModel(vehicleViewModel);
    }

    @Override
    public void inject(CreditCardViewModel creditCardViewModel) {
      injectCreditCardViewModel(creditCardViewModel);
    }

    @Override
    public void inject(SignupTypeViewModel signupTypeViewModel) {
      injectSignupTypeViewModel(signupTypeViewModel);
    }

    @Override
    public void inject(PaymentHistoryViewModel paymentHistoryViewModel) {
      injectPaymentHistoryViewModel(paymentHistoryViewModel);
    }

    @Override
    public void inject(ProductSelectorViewModel productSelectorViewModel) {
      injectProductSelectorViewModel(productSelectorViewModel);
    }

    /**
     * Empty body: calling it leaves the PageIndicatorViewModel untouched, as that class receives
     * Configuration through its factory instead.
     */
    @Override
    public void inject(PageIndicatorViewModel pageIndicatorViewModel) {
    }

    /**
     * Empty: a PurchaseProductViewModel gets its formatter through the constructor in
     * purchaseProductViewModel(), so nothing is set here.
     */
    @Override
    public void inject(PurchaseProductViewModel purchaseProductViewModel) {
    }

    @Override
    public void inject(UserDetailsViewModel userDetailsViewModel) {
      injectUserDetailsViewModel(userDetailsViewModel);
    }

    @Override
    public void inject(SignupAddVehicleActivity signupAddVehicleActivity) {
      injectSignupAddVehicleActivity(signupAddVehicleActivity);
    }

    @Override
    public void inject(SettingsAddCouponActivity settingsAddCouponActivity) {
      injectSettingsAddCouponActivity(settingsAddCouponActivity);
    }

    @Override
    public void inject(CouponAppliedInfoActivity couponAppliedInfoActivity) {
      injectCouponAppliedInfoActivity(couponAppliedInfoActivity);
    }

    @Override
    public void inject(VippsPaymentAuthorizationActivity vippsPaymentAuthorizationActivity) {
      injectVippsPaymentAuthorizationActivity(vippsPaymentAuthorizationActivity);
    }

    /**
     * Empty: no field of the view model is set through this overload.
     */
    @Override
    public void inject(VehicleListEnhancedViewModel vm) {
    }

    /**
     * Empty. Because overloads are chosen by static type, an object passed through a variable
     * typed as ViewModel lands here and gets nothing, even if a more specific overload exists for
     * its class.
     */
    @Override
    public void inject(ViewModel vm) {
    }

    @Override
    public void inject(NorgesvaskApplication norgesvaskApplication) {
      injectNorgesvaskApplication(norgesvaskApplication);
    }

    /**
     * Empty: calling it sets no field of the fragment.
     */
    @Override
    public void inject(AppUpdateFragment appUpdateFragment) {
    }

    @Override
    public void inject(VippsBillingActivity vippsBillingActivity) {
      injectVippsBillingActivity(vippsBillingActivity);
    }

    @Override
    public void inject(SignupVippsBillingActivity signupVippsBillingActivity) {
      injectSignupVippsBillingActivity(signupVippsBillingActivity);
    }

    @Override
    public void inject(BookingActivity bookingActivity) {
      injectBookingActivity(bookingActivity);
    }

    /**
     * After the base fields, only the shared BookingService is added; the booking fragments below
     * read that same instance.
     */
    private BookingActivity injectBookingActivity(BookingActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      BookingActivity_MembersInjector.injectBookingService(instance, providesBookingServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(BookingDetailsActivity bookingDetailsActivity) {
      injectBookingDetailsActivity(bookingDetailsActivity);
    }

    /**
     * Adds Configuration, booking, site and operator group services, all scoped, so the details
     * screen sees the same objects as the list and booking flows.
     */
    private BookingDetailsActivity injectBookingDetailsActivity(BookingDetailsActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      BookingDetailsActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      BookingDetailsActivity_MembersInjector.injectBookingService(instance, providesBookingServiceProvider.get());
      BookingDetailsActivity_MembersInjector.injectSiteService(instance, providesSiteServiceProvider.get());
      BookingDetailsActivity_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(BookingListActivity bookingListActivity) {
      injectBookingListActivity(bookingListActivity);
    }

    /**
     * Shares the BookingService with BookingActivity and the booking fragments.
     */
    private BookingListActivity injectBookingListActivity(BookingListActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      BookingListActivity_MembersInjector.injectBookingService(instance, providesBookingServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(EstimateLocationActivity estimateLocationActivity) {
      injectEstimateLocationActivity(estimateLocationActivity);
    }

    /**
     * The geocoding service is not cached: each injection builds a new GeoCodingServiceImpl from
     * the scoped GeoCodingApi and Configuration, passes it through the ServiceModule and injects
     * the result.
     */
    private EstimateLocationActivity injectEstimateLocationActivity(EstimateLocationActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      EstimateLocationActivity_MembersInjector.injectGeoCodingService(instance, ServiceModule_ProvidesGeoCodingServiceFactory.providesGeoCodingService(serviceModule, GeoCodingServiceImpl_Factory.newInstance(providesGeoCodingApiProvider.get(), provideConfigurationProvider.get())));
      EstimateLocationActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectOperatorActivity selectOperatorActivity) {
      injectSelectOperatorActivity(selectOperatorActivity);
    }

    /**
     * Adds the shared operator group service and Picasso; LoginSelectOperatorActivity reuses these
     * two injector calls because it extends this class.
     */
    private SelectOperatorActivity injectSelectOperatorActivity(SelectOperatorActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SelectOperatorActivity_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      SelectOperatorActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginSelectOperatorActivity loginSelectOperatorActivity) {
      injectLoginSelectOperatorActivity(loginSelectOperatorActivity);
    }

    /**
     * Runs the SelectOperatorActivity injectors before its own preferences field, following the
     * class hierarchy from base to subtype.
     */
    private LoginSelectOperatorActivity injectLoginSelectOperatorActivity(LoginSelectOperatorActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SelectOperatorActivity_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      SelectOperatorActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      LoginSelectOperatorActivity_MembersInjector.injectPref(instance, providePreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(SuggestOperatorActivity suggestOperatorActivity) {
      injectSuggestOperatorActivity(suggestOperatorActivity);
    }

    /**
     * Apart from the base fields, gets only the shared Picasso instance.
     */
    private SuggestOperatorActivity injectSuggestOperatorActivity(SuggestOperatorActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SuggestOperatorActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    @Override
    public void inject(SwedbankAddPaymentInstrumentActivity swedbankAddPaymentInstrumentActivity) {
      injectSwedbankAddPaymentInstrumentActivity(swedbankAddPaymentInstrumentActivity);
    }

    /**
     * Adds the shared PaymentMethodService, the same one that backs product, operation and
     * notification services.
     */
    private SwedbankAddPaymentInstrumentActivity injectSwedbankAddPaymentInstrumentActivity(SwedbankAddPaymentInstrumentActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SwedbankAddPaymentInstrumentActivity_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SwedbankSignupAddPaymentInstrumentActivity swedbankSignupAddPaymentInstrumentActivity) {
      injectSwedbankSignupAddPaymentInstrumentActivity(swedbankSignupAddPaymentInstrumentActivity);
    }

    /**
     * Inherits the payment method service from the add-instrument activity, then adds signup
     * service, coupon feature and the scoped Swedbank view model. SignupViewModel receives that
     * same view model object.
     */
    private SwedbankSignupAddPaymentInstrumentActivity injectSwedbankSignupAddPaymentInstrumentActivity(SwedbankSignupAddPaymentInstrumentActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SwedbankAddPaymentInstrumentActivity_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      SwedbankSignupAddPaymentInstrumentActivity_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      SwedbankSignupAddPaymentInstrumentActivity_MembersInjector.injectCouponFeature(instance, providesCouponFeatureProvider.get());
      SwedbankSignupAddPaymentInstrumentActivity_MembersInjector.injectVm(instance, swedbankSignupAddPaymentInstrumentViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectBookingAdditionalInfoFragment selectBookingAdditionalInfoFragment) {
      injectSelectBookingAdditionalInfoFragment(selectBookingAdditionalInfoFragment);
    }

    /**
     * Fragments get only the two BaseFragment fields, user and UI service, with no app-update
     * service or Configuration at the base level.
     */
    private SelectBookingAdditionalInfoFragment injectSelectBookingAdditionalInfoFragment(SelectBookingAdditionalInfoFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectBookingProductFragment selectBookingProductFragment) {
      injectSelectBookingProductFragment(selectBookingProductFragment);
    }

    /**
     * Configuration is injected as a fragment field here because BaseFragment does not carry it.
     */
    private SelectBookingProductFragment injectSelectBookingProductFragment(SelectBookingProductFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SelectBookingProductFragment_MembersInjector.injectBookingService(instance, providesBookingServiceProvider.get());
      SelectBookingProductFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectBookingTimeslotFragment selectBookingTimeslotFragment) {
      injectSelectBookingTimeslotFragment(selectBookingTimeslotFragment);
    }

    private SelectBookingTimeslotFragment injectSelectBookingTimeslotFragment(SelectBookingTimeslotFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SelectBookingTimeslotFragment_MembersInjector.injectBookingService(instance, providesBookingServiceProvider.get());
      SelectBookingTimeslotFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectBookingVehicleFragment selectBookingVehicleFragment) {
      injectSelectBookingVehicleFragment(selectBookingVehicleFragment);
    }

    /**
     * Adds the shared VehicleService only.
     */
    private SelectBookingVehicleFragment injectSelectBookingVehicleFragment(SelectBookingVehicleFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SelectBookingVehicleFragment_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectUserBookingFragment selectUserBookingFragment) {
      injectSelectUserBookingFragment(selectUserBookingFragment);
    }

    private SelectUserBookingFragment injectSelectUserBookingFragment(SelectUserBookingFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SelectUserBookingFragment_MembersInjector.injectBookingService(instance, providesBookingServiceProvider.get());
      SelectUserBookingFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    @Override
    public void inject(SwedbankSelectPaymentInstrumentFragment swedbankSelectPaymentInstrumentFragment) {
      injectSwedbankSelectPaymentInstrumentFragment(swedbankSelectPaymentInstrumentFragment);
    }

    /**
     * A new SwedbankSelectPaymentInstrumentViewModel is created per injection, so each fragment
     * instance starts with its own state.
     */
    private SwedbankSelectPaymentInstrumentFragment injectSwedbankSelectPaymentInstrumentFragment(SwedbankSelectPaymentInstrumentFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SwedbankSelectPaymentInstrumentFragment_MembersInjector.injectVm(instance, new SwedbankSelectPaymentInstrumentViewModel());
      return instance;
    }

    @Override
    public void inject(SwedbankVerificationFragment swedbankVerificationFragment) {
      injectSwedbankVerificationFragment(swedbankVerificationFragment);
    }

    /**
     * The verification view model is also new per injection, built around the shared
     * PaymentMethodService.
     */
    private SwedbankVerificationFragment injectSwedbankVerificationFragment(SwedbankVerificationFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SwedbankVerificationFragment_MembersInjector.injectVm(instance, SwedbankVerificationViewModel_Factory.newInstance(providePaymentMethodServiceProvider.get()));
      return instance;
    }

    /**
     * SiteListActivity gets the most members of any screen here. Most are scoped and shared, but
     * the NotificationViewModelFactory and the LoyaltyWashHelper are created fresh for each
     * activity instance.
     */
    private SiteListActivity injectSiteListActivity(SiteListActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SiteListActivity_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      SiteListActivity_MembersInjector.injectSiteService(instance, providesSiteServiceProvider.get());
      SiteListActivity_MembersInjector.injectBookingService(instance, providesBookingServiceProvider.get());
      SiteListActivity_MembersInjector.injectNotificationService(instance, providesNotificationServiceProvider.get());
      SiteListActivity_MembersInjector.injectNotificationViewModelFactory(instance, new NotificationViewModelFactory());
      SiteListActivity_MembersInjector.injectUserAppService(instance, providesUserAppServiceProvider.get());
      SiteListActivity_MembersInjector.injectLoyaltyWashHelper(instance, loyaltyWashHelper());
      SiteListActivity_MembersInjector.injectOperatorService(instance, providesOperatorServiceProvider.get());
      SiteListActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Adds the shared Preferences and VehicleService.
     */
    private SiteDetailsActivity injectSiteDetailsActivity(SiteDetailsActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SiteDetailsActivity_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
      SiteDetailsActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private EquipmentWarningActivity injectEquipmentWarningActivity(
        EquipmentWarningActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Runs the ManageVehicleActivityBase injector before the AddVehicleActivity one. The operator
     * group service and preferences are shared, while the VehiclePaymentUtil is new for this
     * activity.
     */
    private AddVehicleActivity injectAddVehicleActivity(AddVehicleActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      ManageVehicleActivityBase_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      ManageVehicleActivityBase_MembersInjector.injectPref(instance, providePreferencesProvider.get());
      ManageVehicleActivityBase_MembersInjector.injectPaymentUtil(instance, vehiclePaymentUtil());
      AddVehicleActivity_MembersInjector.injectCouponFeature(instance, providesCouponFeatureProvider.get());
      return instance;
    }

    /**
     * SettingsViewModel is created here with no arguments, one per activity injection; the four
     * services beside it are shared.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SettingsActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      SettingsActivity_MembersInjector.injectUserAppService(instance, providesUserAppServiceProvider.get());
      SettingsActivity_MembersInjector.injectOperatorService(instance, providesOperatorServiceProvider.get());
      SettingsActivity_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      SettingsActivity_MembersInjector.injectVm(instance, new SettingsViewModel());
      return instance;
    }

    /**
     * Base fields only.
     */
    private ManageAccountActivity injectManageAccountActivity(ManageAccountActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Adds the shared VehicleService.
     */
    private UserListActivity injectUserListActivity(UserListActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      UserListActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private ManageUserActivity injectManageUserActivity(ManageUserActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private ManageBillingActivity injectManageBillingActivity(ManageBillingActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Adds the shared CouponFeature.
     */
    private VehicleListActivity injectVehicleListActivity(VehicleListActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      VehicleListActivity_MembersInjector.injectCouponFeature(instance, providesCouponFeatureProvider.get());
      return instance;
    }

    /**
     * Receives coupon, permission, product and vehicle services, all shared scoped instances.
     */
    private PurchaseProductFragmentActivity injectPurchaseProductFragmentActivity(
        PurchaseProductFragmentActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      PurchaseProductFragmentActivity_MembersInjector.injectCouponFeature(instance, providesCouponFeatureProvider.get());
      PurchaseProductFragmentActivity_MembersInjector.injectOperationPermissionService(instance, providesOperationPermissionServiceProvider.get());
      PurchaseProductFragmentActivity_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      PurchaseProductFragmentActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      return instance;
    }

    /**
     * Same four shared services as the purchase activity, injected through its own injector class.
     */
    private SelectProductFragmentActivity injectSelectProductFragmentActivity(
        SelectProductFragmentActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SelectProductFragmentActivity_MembersInjector.injectCouponFeature(instance, providesCouponFeatureProvider.get());
      SelectProductFragmentActivity_MembersInjector.injectOperationPermissionService(instance, providesOperationPermissionServiceProvider.get());
      SelectProductFragmentActivity_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      SelectProductFragmentActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      return instance;
    }

    /**
     * Adds the shared vehicle and operation permission services.
     */
    private RemoveVehicleActivity injectRemoveVehicleActivity(RemoveVehicleActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      RemoveVehicleActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      RemoveVehicleActivity_MembersInjector.injectOperationPermissionService(instance, providesOperationPermissionServiceProvider.get());
      return instance;
    }

    /**
     * Config goes through the credit-card base injector; the authentication util is a new instance
     * per activity.
     */
    private AddCreditCardActivity injectAddCreditCardActivity(AddCreditCardActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      ManageCreditCardActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      AddCreditCardActivity_MembersInjector.injectPaymentMethodUtil(instance, paymentMethodAuthenticationUtil());
      return instance;
    }

    /**
     * Adds the shared Configuration and VehicleService.
     */
    private SelectVehicleActivity injectSelectVehicleActivity(SelectVehicleActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SelectVehicleActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      SelectVehicleActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      return instance;
    }

    /**
     * Adds config, vehicle and operation services plus a newly built LoyaltyWashHelper, so this
     * screen's loyalty state is independent of other screens.
     */
    private SelectOperationOptionActivity injectSelectOperationOptionActivity(
        SelectOperationOptionActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      SelectOperationOptionActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      SelectOperationOptionActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      SelectOperationOptionActivity_MembersInjector.injectOperationService(instance, providesOperationServiceProvider.get());
      SelectOperationOptionActivity_MembersInjector.injectLoyaltyWashHelper(instance, loyaltyWashHelper());
      return instance;
    }

    /**
     * Operation info comes from the ServiceModule choice in operationInfoFeature(), and the
     * payment util and loyalty helper are new per injection. The equipment state and operation
     * services are shared with EquipmentFragment.
     */
    private OperationActivity injectOperationActivity(OperationActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      OperationActivity_MembersInjector.injectEquipmentStateService(instance, providesEquipmentStateServiceProvider.get());
      OperationActivity_MembersInjector.injectOperationService(instance, providesOperationServiceProvider.get());
      OperationActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      OperationActivity_MembersInjector.injectOperationInfo(instance, operationInfoFeature());
      OperationActivity_MembersInjector.injectPaymentUtil(instance, operationPaymentUtil());
      OperationActivity_MembersInjector.injectLoyaltyWashHelper(instance, loyaltyWashHelper());
      return instance;
    }

    /**
     * Adds the shared Picasso and Configuration.
     */
    private ServiceActivity injectServiceActivity(ServiceActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      ServiceActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      ServiceActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private EquipmentListActivity injectEquipmentListActivity(EquipmentListActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private QRCodeScannerActivity injectQRCodeScannerActivity(QRCodeScannerActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * The recognizer pool is the single scoped instance, so later AlprRecognizerActivity instances
     * reuse the pool created for the first.
     */
    private AlprRecognizerActivity injectAlprRecognizerActivity(AlprRecognizerActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      AlprRecognizerActivity_MembersInjector.injectEquipmentService(instance, providesEquipmentServiceProvider.get());
      AlprRecognizerActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      AlprRecognizerActivity_MembersInjector.injectAlprRecognizer(instance, provideAlprRecognizerProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private SelectSiteActivity injectSelectSiteActivity(SelectSiteActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Receives a private OperatorGroupServiceImpl from operatorGroupServiceImpl(), not the shared
     * one.
     */
    private AddCouponActivity injectAddCouponActivity(AddCouponActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      AddCouponActivity_MembersInjector.injectOperatorGroupService(instance, operatorGroupServiceImpl());
      return instance;
    }

    /**
     * Coupon, permission, product, site and vehicle services are all shared scoped instances.
     */
    private AddCouponFlowActivity injectAddCouponFlowActivity(AddCouponFlowActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      AddCouponFlowActivity_MembersInjector.injectCouponService(instance, providesApplyCouponServiceProvider.get());
      AddCouponFlowActivity_MembersInjector.injectOperationPermissionService(instance, providesOperationPermissionServiceProvider.get());
      AddCouponFlowActivity_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      AddCouponFlowActivity_MembersInjector.injectSiteService(instance, providesSiteServiceProvider.get());
      AddCouponFlowActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      return instance;
    }

    /**
     * Shares four services with other screens; the VehiclePaymentUtil is new for this activity.
     */
    private AddVehicleFlowActivity injectAddVehicleFlowActivity(AddVehicleFlowActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      AddVehicleFlowActivity_MembersInjector.injectCouponFeature(instance, providesCouponFeatureProvider.get());
      AddVehicleFlowActivity_MembersInjector.injectOperationPermissionService(instance, providesOperationPermissionServiceProvider.get());
      AddVehicleFlowActivity_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      AddVehicleFlowActivity_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      AddVehicleFlowActivity_MembersInjector.injectPaymentUtil(instance, vehiclePaymentUtil());
      return instance;
    }

    /**
     * Shares the NotificationService with SiteListActivity but receives its own
     * NotificationViewModelFactory.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      NotificationsActivity_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      NotificationsActivity_MembersInjector.injectNotificationService(instance, providesNotificationServiceProvider.get());
      NotificationsActivity_MembersInjector.injectNotificationViewModelFactory(instance, new NotificationViewModelFactory());
      return instance;
    }

    /**
     * Payment confirmation base fields: the shared operator group and payment method services.
     */
    private StripePaymentConfirmationActivity injectStripePaymentConfirmationActivity(
        StripePaymentConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      PaymentConfirmationActivityBase_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      PaymentConfirmationActivityBase_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      return instance;
    }

    /**
     * Receives the same two confirmation-base fields as the Stripe confirmation activity.
     */
    private BraintreePaymentConfirmationActivity injectBraintreePaymentConfirmationActivity(
        BraintreePaymentConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      PaymentConfirmationActivityBase_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      PaymentConfirmationActivityBase_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      return instance;
    }

    /**
     * Adds a new PaymentPaymentUtil and the shared PaymentMethodService.
     */
    private PaymentHistoryActivity injectPaymentHistoryActivity(PaymentHistoryActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      PaymentHistoryActivity_MembersInjector.injectPaymentUtil(instance, paymentPaymentUtil());
      PaymentHistoryActivity_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      return instance;
    }

    /**
     * Only adds a newly built LoyaltyWashHelper.
     */
    private OffersActivity injectOffersActivity(OffersActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      OffersActivity_MembersInjector.injectLoyaltyWashHelper(instance, loyaltyWashHelper());
      return instance;
    }

    /**
     * Adds the shared LocationService, Configuration and Picasso.
     */
    private SiteHeaderFragment injectSiteHeaderFragment(SiteHeaderFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SiteHeaderFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      SiteHeaderFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      SiteHeaderFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Shares the equipment state and operation services with OperationActivity, together with
     * preferences, vehicle service and Configuration.
     */
    private EquipmentFragment injectEquipmentFragment(EquipmentFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      EquipmentFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      EquipmentFragment_MembersInjector.injectPref(instance, providePreferencesProvider.get());
      EquipmentFragment_MembersInjector.injectEquipmentStateService(instance, providesEquipmentStateServiceProvider.get());
      EquipmentFragment_MembersInjector.injectOperationService(instance, providesOperationServiceProvider.get());
      EquipmentFragment_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      return instance;
    }

    /**
     * VehicleManager is built fresh per fragment from the shared vehicle and product services.
     */
    private VehicleListFragment injectVehicleListFragment(VehicleListFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      VehicleListFragment_MembersInjector.injectVehicleManager(instance, vehicleManager());
      VehicleListFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * The view model and TextFormatter are new per fragment; only Configuration is shared.
     */
    private VehicleListEnhancedFragment injectVehicleListEnhancedFragment(
        VehicleListEnhancedFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      VehicleListEnhancedFragment_MembersInjector.injectVm(instance, new VehicleListEnhancedViewModel());
      VehicleListEnhancedFragment_MembersInjector.injectTextFormatter(instance, textFormatter());
      VehicleListEnhancedFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * BaseFragment fields only.
     */
    private ServiceListFragment injectServiceListFragment(ServiceListFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      return instance;
    }

    /**
     * Adds the shared Configuration and Picasso.
     */
    private EquipmentListFragment injectEquipmentListFragment(EquipmentListFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      EquipmentListFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      EquipmentListFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Adds location, site service, Configuration and Picasso, all shared.
     */
    private SiteListFragment injectSiteListFragment(SiteListFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SiteListFragment_MembersInjector.injectLocationService(instance, provideLocationServiceProvider.get());
      SiteListFragment_MembersInjector.injectSiteService(instance, providesSiteServiceProvider.get());
      SiteListFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      SiteListFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * Adds the shared operator group service.
     */
    private CouponFragment injectCouponFragment(CouponFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      CouponFragment_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      return instance;
    }

    /**
     * Three shared fields plus a new VehiclePaymentUtil per fragment.
     */
    private ManageVehicleFragment injectManageVehicleFragment(ManageVehicleFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      ManageVehicleFragment_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      ManageVehicleFragment_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      ManageVehicleFragment_MembersInjector.injectPref(instance, providePreferencesProvider.get());
      ManageVehicleFragment_MembersInjector.injectPaymentUtil(instance, vehiclePaymentUtil());
      return instance;
    }

    /**
     * Adds the shared product service and Configuration.
     */
    private SelectProductFragment injectSelectProductFragment(SelectProductFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SelectProductFragment_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      SelectProductFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Product, vehicle and operator group services and Configuration are shared; the
     * ProductPaymentUtil and the PurchaseProductViewModel, with its own TextFormatter, are new per
     * fragment.
     */
    private PurchaseProductFragment injectPurchaseProductFragment(PurchaseProductFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      PurchaseProductFragment_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      PurchaseProductFragment_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      PurchaseProductFragment_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      PurchaseProductFragment_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      PurchaseProductFragment_MembersInjector.injectPaymentUtil(instance, productPaymentUtil());
      PurchaseProductFragment_MembersInjector.injectVm(instance, purchaseProductViewModel());
      return instance;
    }

    /**
     * Adds the shared operator group and signup services.
     */
    private UserDetailsFragment injectUserDetailsFragment(UserDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      UserDetailsFragment_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      UserDetailsFragment_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      return instance;
    }

    /**
     * Two shared services plus two utilities built fresh for this fragment.
     */
    private SignupFragment injectSignupFragment(SignupFragment instance) {
      BaseFragment_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseFragment_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      SignupFragment_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      SignupFragment_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      SignupFragment_MembersInjector.injectPaymentUtil(instance, vehiclePaymentUtil());
      SignupFragment_MembersInjector.injectPaymentMethodUtil(instance, paymentMethodAuthenticationUtil());
      return instance;
    }

    /**
     * View model injectors set no base-class fields; each sets only the members listed for its own
     * class.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      LoginViewModel_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      LoginViewModel_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      LoginViewModel_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Same three shared dependencies as LoginViewModel, through this class's own injector.
     */
    private EnterLoginCodeViewModel injectEnterLoginCodeViewModel(
        EnterLoginCodeViewModel instance) {
      EnterLoginCodeViewModel_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      EnterLoginCodeViewModel_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      EnterLoginCodeViewModel_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Besides five shared services, receives the scoped Swedbank signup view model, the same
     * object the Swedbank signup activity holds.
     */
    private SignupViewModel injectSignupViewModel(SignupViewModel instance) {
      SignupViewModel_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      SignupViewModel_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      SignupViewModel_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      SignupViewModel_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      SignupViewModel_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      SignupViewModel_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      SignupViewModel_MembersInjector.injectSwedbankVm(instance, swedbankSignupAddPaymentInstrumentViewModelProvider.get());
      return instance;
    }

    /**
     * Adds Configuration, user and operator group services, all shared.
     */
    private AccountViewModel injectAccountViewModel(AccountViewModel instance) {
      AccountViewModel_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      AccountViewModel_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      AccountViewModel_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      return instance;
    }

    /**
     * Only the shared UserService is set.
     */
    private UserViewModel injectUserViewModel(UserViewModel instance) {
      UserViewModel_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }

    /**
     * Reads seven shared dependencies, including the car query service, which no other injector in
     * this component receives.
     */
    private VehicleViewModel injectVehicleViewModel(VehicleViewModel instance) {
      VehicleViewModel_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      VehicleViewModel_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      VehicleViewModel_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      VehicleViewModel_MembersInjector.injectVehicleService(instance, providesVehicleServiceProvider.get());
      VehicleViewModel_MembersInjector.injectCarQueryService(instance, providesCarQueryServiceProvider.get());
      VehicleViewModel_MembersInjector.injectOperationPermissionService(instance, providesOperationPermissionServiceProvider.get());
      VehicleViewModel_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      return instance;
    }

    /**
     * Shares user and payment method services with the rest of the app.
     */
    private CreditCardViewModel injectCreditCardViewModel(CreditCardViewModel instance) {
      CreditCardViewModel_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      CreditCardViewModel_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      return instance;
    }

    /**
     * Only Configuration is set.
     */
    private SignupTypeViewModel injectSignupTypeViewModel(SignupTypeViewModel instance) {
      SignupTypeViewModel_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Shared payment method service and Configuration.
     */
    private PaymentHistoryViewModel injectPaymentHistoryViewModel(
        PaymentHistoryViewModel instance) {
      PaymentHistoryViewModel_MembersInjector.injectPaymentService(instance, providePaymentMethodServiceProvider.get());
      PaymentHistoryViewModel_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Five shared dependencies: operator group, site, product and user services and Configuration.
     */
    private ProductSelectorViewModel injectProductSelectorViewModel(
        ProductSelectorViewModel instance) {
      ProductSelectorViewModel_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      ProductSelectorViewModel_MembersInjector.injectSiteService(instance, providesSiteServiceProvider.get());
      ProductSelectorViewModel_MembersInjector.injectProductService(instance, providesProductServiceProvider.get());
      ProductSelectorViewModel_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      ProductSelectorViewModel_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Shared Configuration and signup service.
     */
    private UserDetailsViewModel injectUserDetailsViewModel(UserDetailsViewModel instance) {
      UserDetailsViewModel_MembersInjector.injectConfig(instance, provideConfigurationProvider.get());
      UserDetailsViewModel_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      return instance;
    }

    /**
     * Walks three injector levels, from ManageVehicleActivityBase to AddVehicleActivity to this
     * class, so it gets every member AddVehicleActivity gets plus the signup service.
     */
    private SignupAddVehicleActivity injectSignupAddVehicleActivity(
        SignupAddVehicleActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      ManageVehicleActivityBase_MembersInjector.injectOperatorGroupService(instance, providesOperatorGroupServiceProvider.get());
      ManageVehicleActivityBase_MembersInjector.injectPref(instance, providePreferencesProvider.get());
      ManageVehicleActivityBase_MembersInjector.injectPaymentUtil(instance, vehiclePaymentUtil());
      AddVehicleActivity_MembersInjector.injectCouponFeature(instance, providesCouponFeatureProvider.get());
      SignupAddVehicleActivity_MembersInjector.injectSignupService(instance, providesSignupFlowServiceProvider.get());
      return instance;
    }

    /**
     * Reuses the AddCouponActivity injector, so it also receives a private
     * OperatorGroupServiceImpl, then adds the shared ApplyCouponService.
     */
    private SettingsAddCouponActivity injectSettingsAddCouponActivity(
        SettingsAddCouponActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      AddCouponActivity_MembersInjector.injectOperatorGroupService(instance, operatorGroupServiceImpl());
      SettingsAddCouponActivity_MembersInjector.injectCouponService(instance, providesApplyCouponServiceProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private CouponAppliedInfoActivity injectCouponAppliedInfoActivity(
        CouponAppliedInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Payment authorization base field is the shared PaymentMethodService; the VippsLauncher is
     * new per activity.
     */
    private VippsPaymentAuthorizationActivity injectVippsPaymentAuthorizationActivity(
        VippsPaymentAuthorizationActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      PaymentAuthorizationActivityBase_MembersInjector.injectPaymentMethodService(instance, providePaymentMethodServiceProvider.get());
      VippsPaymentAuthorizationActivity_MembersInjector.injectVippsLauncher(instance, vippsLauncher());
      return instance;
    }

    /**
     * The application gets its own CurrentConfiguration chain from currentConfiguration(). The
     * socket and app-update services it gets are the same scoped objects the screens use.
     */
    private NorgesvaskApplication injectNorgesvaskApplication(NorgesvaskApplication instance) {
      ZennovexApplicationBase_MembersInjector.injectCurrentConfiguration(instance, currentConfiguration());
      ZennovexApplicationBase_MembersInjector.injectSocketIOService(instance, providesSocketIOServiceProvider.get());
      ZennovexApplicationBase_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      return instance;
    }

    /**
     * Adds a new VippsLauncher per activity.
     */
    private VippsBillingActivity injectVippsBillingActivity(VippsBillingActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      VippsBillingActivity_MembersInjector.injectVippsLauncher(instance, vippsLauncher());
      return instance;
    }

    /**
     * Uses only the VippsBillingActivity injector beyond the base fields, so it receives the same
     * kinds of members as its parent.
     */
    private SignupVippsBillingActivity injectSignupVippsBillingActivity(
        SignupVippsBillingActivity instance) {
      BaseActivity_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUiService(instance, providesUIComponentServiceProvider.get());
      BaseActivity_MembersInjector.injectAppUpdateService(instance, providesAppUpdateServiceProvider.get());
      BaseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      VippsBillingActivity_MembersInjector.injectVippsLauncher(instance, vippsLauncher());
      return instance;
    }

    /**
     * Sets the service before the view model; each call obtains a fresh LoyaltyWashService from
     * the ServiceModule and a new LoyaltyWashViewModel.
     */
    private LoyaltyWashHelper injectLoyaltyWashHelper(LoyaltyWashHelper instance) {
      LoyaltyWashHelper_MembersInjector.injectLoyaltyWashService(instance, loyaltyWashService());
      LoyaltyWashHelper_MembersInjector.injectLoyaltyWashViewModel(instance, new LoyaltyWashViewModel());
      return instance;
    }
  }

  /**
   * Collects the four modules before build(). Only the AppModule is mandatory; the others fall
   * back to default instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private ServiceModule serviceModule;

    private NorgesvaskUIModule norgesvaskUIModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException from checkNotNull. Calling it twice keeps the last
     * module passed.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: if never called, build() creates a default ApiModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional, with the same null check; without it build() uses a new ServiceModule.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Optional, like the other two non-app modules.
     */
    public Builder norgesvaskUIModule(NorgesvaskUIModule norgesvaskUIModule) {
      this.norgesvaskUIModule = Preconditions.checkNotNull(norgesvaskUIModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException when no AppModule was set. Default modules are stored in
     * the builder, so a second build() reuses them. Example: builder().appModule(m), then build()
     * twice, gives two components sharing m and one ApiModule, yet each has its own OkHttpClient
     * and UserService.
     */
    public NorgesvaskComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (norgesvaskUIModule == null) {
        this.norgesvaskUIModule = new NorgesvaskUIModule();
      }
      return new NorgesvaskComponentImpl(appModule, apiModule, serviceModule, norgesvaskUIModule);
    }
  }
}
