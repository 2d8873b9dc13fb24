/*
 * Produces an OperatorGroupService by resolving an OperatorGroupServiceImpl and letting
 * ServiceModule.providesOperatorGroupService return the bound object. create and the constructor
 * build identical factories, and get() is the only place the provider is queried.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.OperatorGroupServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesOperatorGroupServiceFactory implements Factory<OperatorGroupService> {
  private final ServiceModule module;

  private final Provider<OperatorGroupServiceImpl> implProvider;

  public ServiceModule_ProvidesOperatorGroupServiceFactory(ServiceModule module,
      Provider<OperatorGroupServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OperatorGroupService get() {
    // The provider is called anew on every get(), so sharing one impl relies on how that provider
    // is scoped.
    return providesOperatorGroupService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesOperatorGroupServiceFactory create(ServiceModule module,
      Provider<OperatorGroupServiceImpl> implProvider) {
    return new ServiceModule_ProvidesOperatorGroupServiceFactory(module, implProvider);
  }

  public static OperatorGroupService providesOperatorGroupService(ServiceModule instance,
      OperatorGroupServiceImpl impl) {
    // Static, so code holding a module and an impl can get the service without a factory instance;
    // the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.providesOperatorGroupService(impl));
  }
}
