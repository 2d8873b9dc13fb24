/*
 * Fills the dependency fields of a SettingsAddCouponActivity from six providers captured at
 * construction. injectMembers writes the four base activity fields through
 * BaseActivity_MembersInjector. It reuses AddCouponActivity_MembersInjector's static helper for
 * the operator group service and sets the coupon service through its own helper. The reuse works
 * because SettingsAddCouponActivity is an AddCouponActivity, so this one injector covers fields
 * from three levels of the class chain in a single pass.
 */
package com.zennovex.zennovex.activities.user.coupon;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.ApplyCouponService;
import com.zennovex.zennovex.services.OperatorGroupServiceImpl;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAddCouponActivity_MembersInjector implements MembersInjector<SettingsAddCouponActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<OperatorGroupServiceImpl> operatorGroupServiceProvider;

  private final Provider<ApplyCouponService> couponServiceProvider;

  /**
   * Parameter order is the base services, then the inherited operator group service, then the
   * coupon service, which matches the order in which injectMembers writes them.
   */
  public SettingsAddCouponActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider, Provider<Configuration> configurationProvider,
      Provider<OperatorGroupServiceImpl> operatorGroupServiceProvider,
      Provider<ApplyCouponService> couponServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.couponServiceProvider = couponServiceProvider;
  }

  public static MembersInjector<SettingsAddCouponActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupServiceImpl> operatorGroupServiceProvider,
      Provider<ApplyCouponService> couponServiceProvider) {
    return new SettingsAddCouponActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, operatorGroupServiceProvider, couponServiceProvider);
  }

  @Override
  public void injectMembers(SettingsAddCouponActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // Delegates to the parent activity's helper, passing this instance upcast to
    // AddCouponActivity; the field written is the same one that AddCouponActivity's own injector
    // sets.
    AddCouponActivity_MembersInjector.injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectCouponService(instance, couponServiceProvider.get());
  }

  /**
   * Writes the field directly, so couponService must be reachable from this package; a null from
   * the provider is stored unchanged.
   */
  public static void injectCouponService(SettingsAddCouponActivity instance,
      ApplyCouponService couponService) {
          instance.couponService = couponService;
        }
}
