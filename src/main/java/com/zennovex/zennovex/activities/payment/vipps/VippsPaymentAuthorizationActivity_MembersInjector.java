package com.zennovex.zennovex.activities.payment.vipps;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.activities.payment.PaymentAuthorizationActivityBase_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VippsPaymentAuthorizationActivity_MembersInjector implements MembersInjector<VippsPaymentAuthorizationActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  private final Provider<VippsLauncher> vippsLauncherProvider;

  /**
   * Only stores the providers; none is called until injectMembers, so building the injector
   * resolves nothing.
   */
  public VippsPaymentAuthorizationActivity_MembersInjector(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<VippsLauncher> vippsLauncherProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.vippsLauncherProvider = vippsLauncherProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, wrapping the same six providers in the same
   * order as the constructor.
   */
  public static MembersInjector<VippsPaymentAuthorizationActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<VippsLauncher> vippsLauncherProvider) {
    return new VippsPaymentAuthorizationActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, paymentMethodServiceProvider, vippsLauncherProvider);
  }

  @Override
  public void injectMembers(VippsPaymentAuthorizationActivity instance) {
    // The fields handled by BaseActivity_MembersInjector are set first, then the payment method
    // service, then the launcher. A fresh get() is made on every call, so whether two activities
    // share an instance depends on each provider, not on this class.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    PaymentAuthorizationActivityBase_MembersInjector.injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
    injectVippsLauncher(instance, vippsLauncherProvider.get());
  }

  /**
   * Writes the field directly, so vippsLauncher must stay reachable from this package and may not
   * be private. Being public and static, it can be called with a launcher built elsewhere, without
   * any provider.
   */
  public static void injectVippsLauncher(VippsPaymentAuthorizationActivity instance,
      VippsLauncher vippsLauncher) {
    instance.vippsLauncher = vippsLauncher;
  }
}
