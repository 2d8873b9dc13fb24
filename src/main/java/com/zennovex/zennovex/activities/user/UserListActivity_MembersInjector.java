/*
 * Fills the dependency fields of a UserListActivity from five providers, the fewest of the
 * injectors here. The constructor and create only hold the providers. injectMembers sets the four
 * base-activity fields through BaseActivity_MembersInjector, then vehicleService through the
 * static method below.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * The only provider for a field declared on UserListActivity itself.
   */
  private final Provider<VehicleService> vehicleServiceProvider;

  public UserListActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    // No get() call here; lookups happen only in injectMembers.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  public static MembersInjector<UserListActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    return new UserListActivity_MembersInjector(
        userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, vehicleServiceProvider);
  }

  @Override
  public void injectMembers(UserListActivity instance) {
    // Base fields first, then vehicleService. A failing get() leaves later fields unset.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  public static void injectVehicleService(UserListActivity instance,
      VehicleService vehicleService) {
    // Plain assignment with no null check. The field must not be private for this class to write
    // it.
    instance.vehicleService = vehicleService;
  }
}
