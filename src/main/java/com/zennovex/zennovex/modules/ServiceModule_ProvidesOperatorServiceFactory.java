/*
 * Supplies an OperatorService: get() fetches an OperatorServiceImpl from its provider and passes
 * it to ServiceModule.providesOperatorService. The static helper checks that the result is not
 * null. No instance is cached in this class.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.OperatorService;
import com.zennovex.zennovex.services.OperatorServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesOperatorServiceFactory implements Factory<OperatorService> {
  private final ServiceModule module;

  private final Provider<OperatorServiceImpl> implProvider;

  public ServiceModule_ProvidesOperatorServiceFactory(ServiceModule module,
      Provider<OperatorServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OperatorService get() {
    // The impl is fetched before the module is consulted, so a provider failure stops the call
    // before providesOperatorService runs.
    return providesOperatorService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesOperatorServiceFactory create(ServiceModule module,
      Provider<OperatorServiceImpl> implProvider) {
    return new ServiceModule_ProvidesOperatorServiceFactory(module, implProvider);
  }

  public static OperatorService providesOperatorService(ServiceModule instance,
      OperatorServiceImpl impl) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesOperatorService(impl));
  }
}
