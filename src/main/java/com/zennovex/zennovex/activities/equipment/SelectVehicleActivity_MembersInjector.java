/*
 * Sets the six injectable fields of a SelectVehicleActivity from providers kept since
 * construction, under Dagger's MembersInjector contract. injectMembers fills the four inherited
 * fields through BaseActivity_MembersInjector. It then sets the activity's own config and vehicle
 * service fields through the static methods below, which can also be called separately.
 */
package com.zennovex.zennovex.activities.equipment;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectVehicleActivity_MembersInjector implements MembersInjector<SelectVehicleActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Separate from configurationProvider although both give a Configuration; this one targets the
   * subclass's config field.
   */
  private final Provider<Configuration> configProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  public SelectVehicleActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Configuration> configProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.configProvider = configProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  public static MembersInjector<SelectVehicleActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Configuration> configProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    // configurationProvider and configProvider sit side by side with the same type, so swapping
    // them here compiles but exchanges which field each value lands in.
    return new SelectVehicleActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider, vehicleServiceProvider);
  }

  @Override
  public void injectMembers(SelectVehicleActivity instance) {
    // Each get is called once per injection in this fixed order; an exception from any provider
    // leaves earlier fields set and later ones unassigned.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectConfig(instance, configProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  public static void injectConfig(SelectVehicleActivity instance, Configuration config) {
    instance.config = config;
  }

  public static void injectVehicleService(SelectVehicleActivity instance,
      VehicleService vehicleService) {
    // Direct field write, so vehicleService must stay visible from this package.
    instance.vehicleService = vehicleService;
  }
}
