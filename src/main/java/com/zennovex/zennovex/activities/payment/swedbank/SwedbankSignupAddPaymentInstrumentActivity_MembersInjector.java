/*
 * Populates a SwedbankSignupAddPaymentInstrumentActivity from eight Dagger providers, adding three
 * signup-specific fields on top of what its parent activity needs. injectMembers works down the
 * chain. It passes four shared values through BaseActivity_MembersInjector, then the
 * payment-method service through SwedbankAddPaymentInstrumentActivity_MembersInjector's static
 * setter. Finally it sets the signup service, coupon feature and view model through this class's
 * own setters. Providers are only stored at construction and are queried once each per
 * injectMembers call.
 */
package com.zennovex.zennovex.activities.payment.swedbank;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.view_models.login.SwedbankSignupAddPaymentInstrumentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwedbankSignupAddPaymentInstrumentActivity_MembersInjector implements MembersInjector<SwedbankSignupAddPaymentInstrumentActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  /**
   * The last three providers are the ones this injector adds; the first five match the parent
   * activity's injector in type and order.
   */
  private final Provider<SignupService> signupServiceProvider;

  private final Provider<CouponFeature> couponFeatureProvider;

  private final Provider<SwedbankSignupAddPaymentInstrumentViewModel> vmProvider;

  public SwedbankSignupAddPaymentInstrumentActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<SignupService> signupServiceProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<SwedbankSignupAddPaymentInstrumentViewModel> vmProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.signupServiceProvider = signupServiceProvider;
    this.couponFeatureProvider = couponFeatureProvider;
    this.vmProvider = vmProvider;
  }

  /**
   * Static factory that forwards all eight providers unchanged to the constructor.
   */
  public static MembersInjector<SwedbankSignupAddPaymentInstrumentActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<SignupService> signupServiceProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<SwedbankSignupAddPaymentInstrumentViewModel> vmProvider) {
    return new SwedbankSignupAddPaymentInstrumentActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, paymentMethodServiceProvider, signupServiceProvider, couponFeatureProvider, vmProvider);
  }

  @Override
  public void injectMembers(SwedbankSignupAddPaymentInstrumentActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // Calling the parent injector's setter compiles because this activity is accepted where a
    // SwedbankAddPaymentInstrumentActivity is expected, so the write lands on paymentMethodService
    // as declared on that class.
    SwedbankAddPaymentInstrumentActivity_MembersInjector.injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
    injectSignupService(instance, signupServiceProvider.get());
    injectCouponFeature(instance, couponFeatureProvider.get());
    // The view model is set last, after every service field, so by the end of this call the
    // activity has been handed all eight values.
    injectVm(instance, vmProvider.get());
  }

  public static void injectSignupService(SwedbankSignupAddPaymentInstrumentActivity instance,
      SignupService signupService) {
    // Each of these three setters is public and static, so other code, such as a subclass's
    // injector, can set the field from a value it already has, the way this class reuses its
    // parent's setter above.
    instance.signupService = signupService;
  }

  public static void injectCouponFeature(SwedbankSignupAddPaymentInstrumentActivity instance,
      CouponFeature couponFeature) {
    instance.couponFeature = couponFeature;
  }

  public static void injectVm(SwedbankSignupAddPaymentInstrumentActivity instance,
      SwedbankSignupAddPaymentInstrumentViewModel vm) {
    // Like the other setters here, this is a plain field assignment: vm must be reachable from
    // this package, and a null instance throws NullPointerException.
    instance.vm = vm;
  }
}
