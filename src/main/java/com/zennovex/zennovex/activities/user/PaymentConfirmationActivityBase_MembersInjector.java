/*
 * Fills the dependency fields of a PaymentConfirmationActivityBase from six providers. The
 * constructor and create just keep the providers. injectMembers does all the lookups, calling
 * get() once per provider on every call. The four base-activity fields are set through
 * BaseActivity_MembersInjector, then operatorGroupService and paymentMethodService through the two
 * static methods below. Those methods write the fields directly, so they can also set a single
 * field without the rest of the injection.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentConfirmationActivityBase_MembersInjector implements MembersInjector<PaymentConfirmationActivityBase> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  /**
   * Six providers in total. The last two serve this class's own fields; the rest serve the base
   * activity.
   */
  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  public PaymentConfirmationActivityBase_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    // Only assignment happens here, so building the injector never touches the services.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
  }

  public static MembersInjector<PaymentConfirmationActivityBase> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    // Static factory that forwards to the constructor with the same parameter order.
    return new PaymentConfirmationActivityBase_MembersInjector(
        userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, operatorGroupServiceProvider, paymentMethodServiceProvider);
  }

  @Override
  public void injectMembers(PaymentConfirmationActivityBase instance) {
    // Order is base fields first, then operatorGroupService, then paymentMethodService. If a get()
    // throws, fields already written stay set.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
  }

  public static void injectOperatorGroupService(PaymentConfirmationActivityBase instance,
      OperatorGroupService operatorGroupService) {
    // Writes the value as given, including null, with no check.
    instance.operatorGroupService = operatorGroupService;
  }

  public static void injectPaymentMethodService(PaymentConfirmationActivityBase instance,
      PaymentMethodService paymentMethodService) {
    instance.paymentMethodService = paymentMethodService;
  }
}
