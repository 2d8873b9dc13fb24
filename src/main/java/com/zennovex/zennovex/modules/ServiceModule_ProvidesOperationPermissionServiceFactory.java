/*
 * Supplies an OperationPermissionService by taking an OperationPermissionServiceImpl from its
 * provider and passing it to ServiceModule.providesOperationPermissionService, which returns the
 * object exposed under the interface type. Each get() asks the provider again, so this class
 * itself caches nothing.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.OperationPermissionService;
import com.zennovex.zennovex.services.OperationPermissionServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesOperationPermissionServiceFactory implements Factory<OperationPermissionService> {
  private final ServiceModule module;

  private final Provider<OperationPermissionServiceImpl> implProvider;

  public ServiceModule_ProvidesOperationPermissionServiceFactory(ServiceModule module,
      Provider<OperationPermissionServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OperationPermissionService get() {
    // The impl is resolved before the module method runs, so any exception from building it
    // propagates out of get() unchanged.
    return providesOperationPermissionService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesOperationPermissionServiceFactory create(
      ServiceModule module,
      Provider<OperationPermissionServiceImpl> implProvider) {
    return new ServiceModule_ProvidesOperationPermissionServiceFactory(module, implProvider);
  }

  public static OperationPermissionService providesOperationPermissionService(ServiceModule instance,
      OperationPermissionServiceImpl impl) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesOperationPermissionService(impl));
  }
}
