/*
 * Supplies IdService by passing the IdServiceImpl from implProvider through
 * ServiceModule.providesIdService; get() and the static providesIdService share one code path, so
 * both refuse a null result.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.IdService;
import com.zennovex.zennovex.services.IdServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesIdServiceFactory implements Factory<IdService> {
  private final ServiceModule module;

  private final Provider<IdServiceImpl> implProvider;

  public ServiceModule_ProvidesIdServiceFactory(ServiceModule module,
      Provider<IdServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IdService get() {
    // The impl is resolved lazily, only when an IdService is requested, and resolved again on each
    // later request.
    return providesIdService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesIdServiceFactory create(ServiceModule module,
      Provider<IdServiceImpl> implProvider) {
    return new ServiceModule_ProvidesIdServiceFactory(module, implProvider);
  }

  public static IdService providesIdService(ServiceModule instance, IdServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesIdService(impl));
  }
}
