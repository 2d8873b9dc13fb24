/*
 * Fills an AddCreditCardActivity's fields from six providers in three layers. Four base-activity
 * fields are set through BaseActivity_MembersInjector, then config through
 * ManageCreditCardActivity_MembersInjector.injectConfig, then paymentMethodUtil through this
 * class's own setter. Reusing the ManageCreditCardActivity setter compiles only because an
 * AddCreditCardActivity can be passed where a ManageCreditCardActivity is expected, so config
 * belongs to that type. Each provider is asked once per injectMembers call.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.PaymentMethodAuthenticationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCreditCardActivity_MembersInjector implements MembersInjector<AddCreditCardActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Distinct from configurationProvider. This one reaches the config field set by
   * ManageCreditCardActivity_MembersInjector, and the other reaches the field set through
   * BaseActivity_MembersInjector; each is fetched with its own get() call.
   */
  private final Provider<Configuration> configProvider;

  private final Provider<PaymentMethodAuthenticationUtil> paymentMethodUtilProvider;

  public AddCreditCardActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Configuration> configProvider,
      Provider<PaymentMethodAuthenticationUtil> paymentMethodUtilProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.configProvider = configProvider;
    this.paymentMethodUtilProvider = paymentMethodUtilProvider;
  }

  public static MembersInjector<AddCreditCardActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Configuration> configProvider,
      Provider<PaymentMethodAuthenticationUtil> paymentMethodUtilProvider) {
    return new AddCreditCardActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider, paymentMethodUtilProvider);
  }

  @Override
  public void injectMembers(AddCreditCardActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // Uses the ManageCreditCardActivity setter instead of a local one, so a change to that
    // setter's name or signature breaks this line too.
    ManageCreditCardActivity_MembersInjector.injectConfig(instance, configProvider.get());
    injectPaymentMethodUtil(instance, paymentMethodUtilProvider.get());
  }

  /**
   * Static and public so it can be invoked without an injector; it simply assigns the field, null
   * included.
   */
  public static void injectPaymentMethodUtil(AddCreditCardActivity instance,
      PaymentMethodAuthenticationUtil paymentMethodUtil) {
    instance.paymentMethodUtil = paymentMethodUtil;
  }
}
