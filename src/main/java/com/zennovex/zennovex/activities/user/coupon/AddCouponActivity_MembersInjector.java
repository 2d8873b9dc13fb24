/*
 * Fills the dependency fields of an AddCouponActivity from five providers held since construction.
 * injectMembers pulls one value from each provider. It writes the four base activity fields
 * through BaseActivity_MembersInjector, then sets the operator group service through the static
 * helper in this class.
 */
package com.zennovex.zennovex.activities.user.coupon;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperatorGroupServiceImpl;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCouponActivity_MembersInjector implements MembersInjector<AddCouponActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Typed to the concrete OperatorGroupServiceImpl rather than an interface, so the activity field
   * it feeds must accept that class.
   */
  private final Provider<OperatorGroupServiceImpl> operatorGroupServiceProvider;

  public AddCouponActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider, Provider<Configuration> configurationProvider,
      Provider<OperatorGroupServiceImpl> operatorGroupServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
  }

  public static MembersInjector<AddCouponActivity> create(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider, Provider<Configuration> configurationProvider,
      Provider<OperatorGroupServiceImpl> operatorGroupServiceProvider) {
    return new AddCouponActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, operatorGroupServiceProvider);
  }

  @Override
  public void injectMembers(AddCouponActivity instance) {
    // Base-class fields are written before the subclass field, so if any get() throws, every field
    // after it, the operator group service included, stays unset.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
  }

  /**
   * Being static and public, this helper can be called by SettingsAddCouponActivity's injector
   * with that injector's own instance; the call type-checks only because that activity is an
   * AddCouponActivity. The provider's value, null included, is stored unchanged.
   */
  public static void injectOperatorGroupService(AddCouponActivity instance,
      OperatorGroupServiceImpl operatorGroupService) {
          instance.operatorGroupService = operatorGroupService;
        }
}
