/*
 * Creates a VehicleServiceImpl from a VehicleApi and a UserService. get() reads both stored
 * providers and hands the values to newInstance, which calls the constructor, so each get() yields
 * a new object. create is a static alternative to the constructor that wraps the same two
 * providers.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.apis.VehicleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleServiceImpl_Factory implements Factory<VehicleServiceImpl> {
  private final Provider<VehicleApi> apiProvider;

  private final Provider<UserService> userServiceProvider;

  public VehicleServiceImpl_Factory(Provider<VehicleApi> apiProvider,
      Provider<UserService> userServiceProvider) {
    this.apiProvider = apiProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public VehicleServiceImpl get() {
    return newInstance(apiProvider.get(), userServiceProvider.get());
  }

  public static VehicleServiceImpl_Factory create(Provider<VehicleApi> apiProvider,
      Provider<UserService> userServiceProvider) {
    return new VehicleServiceImpl_Factory(apiProvider, userServiceProvider);
  }

  public static VehicleServiceImpl newInstance(VehicleApi api, UserService userService) {
    return new VehicleServiceImpl(api, userService);
  }
}
