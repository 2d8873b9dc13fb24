/*
 * Supplies a VehicleService by resolving a VehicleServiceImpl and letting
 * ServiceModule.providesVehicleService return the bound object. get() goes through the static
 * helper on every call, which checks the result is not null.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.VehicleService;
import com.zennovex.zennovex.services.VehicleServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesVehicleServiceFactory implements Factory<VehicleService> {
  private final ServiceModule module;

  private final Provider<VehicleServiceImpl> implProvider;

  public ServiceModule_ProvidesVehicleServiceFactory(ServiceModule module,
      Provider<VehicleServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public VehicleService get() {
    // The provider is asked again each time, so this factory itself never reuses a previous
    // result.
    return providesVehicleService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesVehicleServiceFactory create(ServiceModule module,
      Provider<VehicleServiceImpl> implProvider) {
    return new ServiceModule_ProvidesVehicleServiceFactory(module, implProvider);
  }

  public static VehicleService providesVehicleService(ServiceModule instance,
      VehicleServiceImpl impl) {
    // Throws NullPointerException instead of returning a null VehicleService.
    return Preconditions.checkNotNullFromProvides(instance.providesVehicleService(impl));
  }
}
