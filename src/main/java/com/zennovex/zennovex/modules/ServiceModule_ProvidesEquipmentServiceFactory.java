/*
 * Provides EquipmentService by passing an EquipmentServiceImpl, fetched from its provider per
 * call, to ServiceModule.providesEquipmentService and returning the null-checked result.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.EquipmentService;
import com.zennovex.zennovex.services.EquipmentServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesEquipmentServiceFactory implements Factory<EquipmentService> {
  private final ServiceModule module;

  private final Provider<EquipmentServiceImpl> implProvider;

  public ServiceModule_ProvidesEquipmentServiceFactory(ServiceModule module,
      Provider<EquipmentServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EquipmentService get() {
    // The provider lookup and module call happen on every invocation; this class keeps only the
    // module and the provider between calls.
    return providesEquipmentService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesEquipmentServiceFactory create(ServiceModule module,
      Provider<EquipmentServiceImpl> implProvider) {
    return new ServiceModule_ProvidesEquipmentServiceFactory(module, implProvider);
  }

  public static EquipmentService providesEquipmentService(ServiceModule instance,
      EquipmentServiceImpl impl) {
    // A null from the module raises NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesEquipmentService(impl));
  }
}
