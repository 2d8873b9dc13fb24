/*
 * Binds the LocationService interface to LocationServiceImpl: get() obtains an impl from
 * implProvider and lets ServiceModule.provideLocationService return it as the interface, with a
 * null check on the way out.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.LocationService;
import com.zennovex.zennovex.services.LocationServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final ServiceModule module;

  private final Provider<LocationServiceImpl> implProvider;

  public ServiceModule_ProvideLocationServiceFactory(ServiceModule module,
      Provider<LocationServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocationService get() {
    return provideLocationService(module, implProvider.get());
  }

  public static ServiceModule_ProvideLocationServiceFactory create(ServiceModule module,
      Provider<LocationServiceImpl> implProvider) {
    return new ServiceModule_ProvideLocationServiceFactory(module, implProvider);
  }

  public static LocationService provideLocationService(ServiceModule instance,
      LocationServiceImpl impl) {
    // Static form used when the impl is already resolved; it throws NullPointerException if the
    // module returns null instead of a LocationService.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(impl));
  }
}
