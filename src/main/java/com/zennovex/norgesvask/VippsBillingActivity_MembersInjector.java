/*
 * Fills the injectable fields of the billing activity. Four base-activity services are set through
 * the base activity's injector helpers, and the launcher is set through this class's own static
 * setter. Each injectMembers call pulls a value from every provider at that moment, so whether an
 * instance is shared or fresh depends on how each provider is bound in the graph.
 */
package com.zennovex.norgesvask;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.activities.payment.vipps.VippsLauncher;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VippsBillingActivity_MembersInjector implements MembersInjector<VippsBillingActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<VippsLauncher> vippsLauncherProvider;

  public VippsBillingActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<VippsLauncher> vippsLauncherProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.vippsLauncherProvider = vippsLauncherProvider;
  }

  public static MembersInjector<VippsBillingActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<VippsLauncher> vippsLauncherProvider) {
    return new VippsBillingActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, vippsLauncherProvider);
  }

  @Override
  public void injectMembers(VippsBillingActivity instance) {
    // The base services are assigned first and the launcher last. Each step only writes a field,
    // so the order does not change the outcome, but a provider that throws leaves every later
    // field unset.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectVippsLauncher(instance, vippsLauncherProvider.get());
  }

  /**
   * Static so the same field write can be reused without an injector instance. It assigns the
   * activity's field directly, which requires that field to be visible from this package.
   */
  public static void injectVippsLauncher(VippsBillingActivity instance,
      VippsLauncher vippsLauncher) {
    instance.vippsLauncher = vippsLauncher;
  }
}
