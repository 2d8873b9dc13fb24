/*
 * Supplies GeoCodingService by running ServiceModule.providesGeoCodingService over a
 * GeoCodingServiceImpl drawn from implProvider, and null-checks what the module returns.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.GeoCodingService;
import com.zennovex.zennovex.services.GeoCodingServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesGeoCodingServiceFactory implements Factory<GeoCodingService> {
  private final ServiceModule module;

  private final Provider<GeoCodingServiceImpl> implProvider;

  /**
   * Both references are kept unchanged for the factory's lifetime; the impl itself is not resolved
   * until get() is called, so building the factory does not build the service.
   */
  public ServiceModule_ProvidesGeoCodingServiceFactory(ServiceModule module,
      Provider<GeoCodingServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GeoCodingService get() {
    return providesGeoCodingService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesGeoCodingServiceFactory create(ServiceModule module,
      Provider<GeoCodingServiceImpl> implProvider) {
    return new ServiceModule_ProvidesGeoCodingServiceFactory(module, implProvider);
  }

  public static GeoCodingService providesGeoCodingService(ServiceModule instance,
      GeoCodingServiceImpl impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGeoCodingService(impl));
  }
}
