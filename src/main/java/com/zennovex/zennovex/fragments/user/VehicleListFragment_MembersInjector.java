/*
 * Fills the injectable fields of a VehicleListFragment for Dagger from four providers.
 * injectMembers asks each provider once, sets the base fragment's user and UI services through
 * BaseFragment_MembersInjector, then the vehicle manager and configuration. Each static setter
 * writes a single field, so it can also be called on its own.
 */
package com.zennovex.zennovex.fragments.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.managers.VehicleManager;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleListFragment_MembersInjector implements MembersInjector<VehicleListFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<Configuration> configProvider;

  public VehicleListFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<VehicleManager> vehicleManagerProvider, Provider<Configuration> configProvider) {
    // The providers are stored without being queried, so construction creates none of the
    // dependencies.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<VehicleListFragment> create(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<VehicleManager> vehicleManagerProvider, Provider<Configuration> configProvider) {
    // Builds the same injector as the constructor, with the arguments in the same order.
    return new VehicleListFragment_MembersInjector(userServiceProvider, uiServiceProvider, vehicleManagerProvider, configProvider);
  }

  @Override
  public void injectMembers(VehicleListFragment instance) {
    // Inherited fields are assigned first, and provider results are stored without a null check.
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectVehicleManager(VehicleListFragment instance,
      VehicleManager vehicleManager) {
    // A plain assignment, so a repeated call overwrites the earlier manager.
    instance.vehicleManager = vehicleManager;
  }

  public static void injectConfig(VehicleListFragment instance, Configuration config) {
    instance.config = config;
  }
}
