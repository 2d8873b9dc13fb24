/*
 * Fills the dependency fields of a VehicleListActivity through Dagger's MembersInjector contract.
 * Five providers are captured at construction and left uncalled. Each injectMembers call asks
 * every provider for a value, writes the four base activity fields through
 * BaseActivity_MembersInjector, and then sets the coupon feature through this class's own static
 * helper.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleListActivity_MembersInjector implements MembersInjector<VehicleListActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CouponFeature> couponFeatureProvider;

  /**
   * Only stores the providers and calls none of them here, so a provider that cannot yet supply
   * its value fails nothing until injectMembers runs.
   */
  public VehicleListActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider, Provider<Configuration> configurationProvider,
      Provider<CouponFeature> couponFeatureProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.couponFeatureProvider = couponFeatureProvider;
  }

  public static MembersInjector<VehicleListActivity> create(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider, Provider<Configuration> configurationProvider,
      Provider<CouponFeature> couponFeatureProvider) {
    return new VehicleListActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, couponFeatureProvider);
  }

  /**
   * Calls get() on every provider at each injection, base-class fields first; if one get() throws,
   * the fields written before it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(VehicleListActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectCouponFeature(instance, couponFeatureProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only while couponFeature is not private in
   * VehicleListActivity; there is no null check, so a null from the provider is stored as is.
   */
  public static void injectCouponFeature(VehicleListActivity instance, CouponFeature couponFeature) {
          instance.couponFeature = couponFeature;
        }
}
