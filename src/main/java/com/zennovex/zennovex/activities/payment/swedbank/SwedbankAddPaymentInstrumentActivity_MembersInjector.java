/*
 * Injects a SwedbankAddPaymentInstrumentActivity: the user, UI, app-update and configuration
 * providers feed BaseActivity_MembersInjector, and a fifth provider feeds the activity's
 * paymentMethodService field. Construction only stores the providers. injectMembers pulls one
 * value from each, in that fixed order, and writes it onto the instance. The public static
 * injectPaymentMethodService setter is reused by the signup activity's injector, so its parameter
 * type decides which class's field gets written.
 */
package com.zennovex.zennovex.activities.payment.swedbank;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwedbankAddPaymentInstrumentActivity_MembersInjector implements MembersInjector<SwedbankAddPaymentInstrumentActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * This is the only provider this injector adds beyond the four base ones; its value reaches the
   * activity through injectPaymentMethodService.
   */
  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  public SwedbankAddPaymentInstrumentActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
  }

  public static MembersInjector<SwedbankAddPaymentInstrumentActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    return new SwedbankAddPaymentInstrumentActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, paymentMethodServiceProvider);
  }

  @Override
  public void injectMembers(SwedbankAddPaymentInstrumentActivity instance) {
    // Base values are written first, so the inherited fields are already filled before
    // paymentMethodService is set.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
  }

  public static void injectPaymentMethodService(
      SwedbankAddPaymentInstrumentActivity instance, PaymentMethodService paymentMethodService) {
    // Because this takes a SwedbankAddPaymentInstrumentActivity, a subclass instance passed in
    // gets the field declared on that class set; the field must be visible to this package, and a
    // null instance throws NullPointerException.
    instance.paymentMethodService = paymentMethodService;
  }
}
