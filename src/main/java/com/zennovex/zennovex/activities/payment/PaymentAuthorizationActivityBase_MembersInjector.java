/*
 * Supplies a PaymentAuthorizationActivityBase with its dependencies through Dagger's
 * MembersInjector contract. Five providers are captured when the injector is built and are read
 * only inside injectMembers, with one get() per provider per call. The four values shared with the
 * base activity go through BaseActivity_MembersInjector first. The payment-method service is then
 * set by this class's own static setter, which other code can also call with a value it already
 * holds.
 */
package com.zennovex.zennovex.activities.payment;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentAuthorizationActivityBase_MembersInjector implements MembersInjector<PaymentAuthorizationActivityBase> {
  /**
   * The providers are kept rather than resolved, so building the injector does no lookup work; a
   * null provider surfaces only as a NullPointerException inside injectMembers.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  public PaymentAuthorizationActivityBase_MembersInjector(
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

  /**
   * Static factory that forwards its five providers unchanged, and in the same order, to the
   * constructor.
   */
  public static MembersInjector<PaymentAuthorizationActivityBase> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    return new PaymentAuthorizationActivityBase_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, paymentMethodServiceProvider);
  }

  @Override
  public void injectMembers(PaymentAuthorizationActivityBase instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // This runs after the base setters, so the payment-method service is the last field written on
    // each call.
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
  }

  public static void injectPaymentMethodService(
      PaymentAuthorizationActivityBase instance, PaymentMethodService paymentMethodService) {
    // A plain assignment, so paymentMethodService must be visible from this package, and a null
    // instance throws NullPointerException.
    instance.paymentMethodService = paymentMethodService;
  }
}
