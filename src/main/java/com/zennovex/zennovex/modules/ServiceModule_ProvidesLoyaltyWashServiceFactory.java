/*
 * Builds LoyaltyWashService from two injected dependencies, a UserService and a Configuration, by
 * passing both to ServiceModule.providesLoyaltyWashService and null-checking the result. Unlike
 * the single-impl factories in this package it needs two providers, and both are queried on every
 * get().
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesLoyaltyWashServiceFactory implements Factory<LoyaltyWashService> {
  private final ServiceModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Configuration> configurationProvider;

  public ServiceModule_ProvidesLoyaltyWashServiceFactory(ServiceModule module,
      Provider<UserService> userServiceProvider,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public LoyaltyWashService get() {
    // Java evaluates arguments left to right, so the UserService is obtained before the
    // Configuration; if resolving the UserService throws, the Configuration provider is never
    // asked.
    return providesLoyaltyWashService(module, userServiceProvider.get(), configurationProvider.get());
  }

  public static ServiceModule_ProvidesLoyaltyWashServiceFactory create(ServiceModule module,
      Provider<UserService> userServiceProvider,
      Provider<Configuration> configurationProvider) {
    return new ServiceModule_ProvidesLoyaltyWashServiceFactory(module, userServiceProvider, configurationProvider);
  }

  public static LoyaltyWashService providesLoyaltyWashService(ServiceModule instance,
      UserService userService, Configuration configuration) {
    // A null return from the module results in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLoyaltyWashService(userService, configuration));
  }
}
