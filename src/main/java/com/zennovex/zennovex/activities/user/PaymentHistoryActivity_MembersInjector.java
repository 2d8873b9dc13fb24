/*
 * Fills the dependency fields of a PaymentHistoryActivity from six providers when injectMembers is
 * called. The constructor and create store the providers only. Each injection calls get() on every
 * provider in a fixed order. The base-activity fields come first through
 * BaseActivity_MembersInjector, then paymentUtil and paymentMethodService through the static
 * setters here. The paymentUtil field takes a PaymentPaymentUtil, a different type from the
 * VehiclePaymentUtil that ManageVehicleActivityBase_MembersInjector stores under the same field
 * name.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.PaymentPaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryActivity_MembersInjector implements MembersInjector<PaymentHistoryActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Typed as PaymentPaymentUtil, so a VehiclePaymentUtil provider cannot be passed here.
   */
  private final Provider<PaymentPaymentUtil> paymentUtilProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  public PaymentHistoryActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentPaymentUtil> paymentUtilProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    // No provider is called during construction; lookups wait for injectMembers.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.paymentUtilProvider = paymentUtilProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
  }

  public static MembersInjector<PaymentHistoryActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentPaymentUtil> paymentUtilProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    // Forwards arguments to the constructor in the same order.
    return new PaymentHistoryActivity_MembersInjector(
        userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, paymentUtilProvider, paymentMethodServiceProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryActivity instance) {
    // Base fields first. A failing get() leaves the later fields at their previous values.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectPaymentUtil(instance, paymentUtilProvider.get());
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
  }

  public static void injectPaymentUtil(PaymentHistoryActivity instance,
      PaymentPaymentUtil paymentUtil) {
    // Plain field write: any value, null included, is stored unchanged.
    instance.paymentUtil = paymentUtil;
  }

  public static void injectPaymentMethodService(PaymentHistoryActivity instance,
      PaymentMethodService paymentMethodService) {
    instance.paymentMethodService = paymentMethodService;
  }
}
