/*
 * Provides CarQueryService: each get() resolves a CarQueryServiceImpl from implProvider and passes
 * it to ServiceModule.providesCarQueryService, whose non-null result is returned.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.CarQueryService;
import com.zennovex.zennovex.services.CarQueryServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesCarQueryServiceFactory implements Factory<CarQueryService> {
  private final ServiceModule module;

  private final Provider<CarQueryServiceImpl> implProvider;

  public ServiceModule_ProvidesCarQueryServiceFactory(ServiceModule module,
      Provider<CarQueryServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CarQueryService get() {
    // No field caches the result, so two get() calls run the module method twice; reuse of one
    // instance depends on the provider and module, not on this class.
    return providesCarQueryService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesCarQueryServiceFactory create(ServiceModule module,
      Provider<CarQueryServiceImpl> implProvider) {
    return new ServiceModule_ProvidesCarQueryServiceFactory(module, implProvider);
  }

  public static CarQueryService providesCarQueryService(ServiceModule instance,
      CarQueryServiceImpl impl) {
    // Null from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCarQueryService(impl));
  }
}
