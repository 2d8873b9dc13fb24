/*
 * Binds OperationService to whatever ServiceModule.providesOperationService returns when handed an
 * OperationServiceImpl. get() resolves the impl through its provider on every call and passes it
 * through the static helper, which refuses a null result.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.OperationService;
import com.zennovex.zennovex.services.OperationServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesOperationServiceFactory implements Factory<OperationService> {
  private final ServiceModule module;

  private final Provider<OperationServiceImpl> implProvider;

  public ServiceModule_ProvidesOperationServiceFactory(ServiceModule module,
      Provider<OperationServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OperationService get() {
    // Nothing is stored between calls; each get() returns whatever the provider and module method
    // yield at that moment.
    return providesOperationService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesOperationServiceFactory create(ServiceModule module,
      Provider<OperationServiceImpl> implProvider) {
    return new ServiceModule_ProvidesOperationServiceFactory(module, implProvider);
  }

  public static OperationService providesOperationService(ServiceModule instance,
      OperationServiceImpl impl) {
    // checkNotNullFromProvides raises a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesOperationService(impl));
  }
}
