/*
 * Fills the dependency fields of a RemoveVehicleActivity from six providers. The constructor and
 * create only keep the providers, and injectMembers resolves them. It sets the four base-activity
 * fields through BaseActivity_MembersInjector. It then sets vehicleService and
 * operationPermissionService through this class's static methods, which assign the fields directly
 * and can be called separately.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperationPermissionService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveVehicleActivity_MembersInjector implements MembersInjector<RemoveVehicleActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Supplies vehicleService.
   */
  private final Provider<VehicleService> vehicleServiceProvider;

  /**
   * Supplies operationPermissionService.
   */
  private final Provider<OperationPermissionService> operationPermissionServiceProvider;

  public RemoveVehicleActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<OperationPermissionService> operationPermissionServiceProvider) {
    // The constructor only assigns, so building the injector does not create either service.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.operationPermissionServiceProvider = operationPermissionServiceProvider;
  }

  public static MembersInjector<RemoveVehicleActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<OperationPermissionService> operationPermissionServiceProvider) {
    // Same argument order as the constructor, passed through unchanged.
    return new RemoveVehicleActivity_MembersInjector(
        userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, vehicleServiceProvider, operationPermissionServiceProvider);
  }

  @Override
  public void injectMembers(RemoveVehicleActivity instance) {
    // Base-activity fields are set before vehicleService and operationPermissionService. An
    // exception from any get() stops the sequence, and the fields already written stay in place.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
    injectOperationPermissionService(instance, operationPermissionServiceProvider.get());
  }

  public static void injectVehicleService(RemoveVehicleActivity instance,
      VehicleService vehicleService) {
    // The value is written as given, with no null check. The field must not be private for this
    // class to reach it.
    instance.vehicleService = vehicleService;
  }

  public static void injectOperationPermissionService(RemoveVehicleActivity instance,
      OperationPermissionService operationPermissionService) {
    instance.operationPermissionService = operationPermissionService;
  }
}
