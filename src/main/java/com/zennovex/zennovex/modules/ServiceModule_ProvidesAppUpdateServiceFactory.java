/*
 * Connects AppUpdateService to AppUpdateServiceImpl: get() fetches an impl from implProvider,
 * passes it to ServiceModule.providesAppUpdateService, and returns the result after a null check.
 * create builds the factory from a module and provider; the static providesAppUpdateService skips
 * the provider for callers that already have an impl.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.AppUpdateServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesAppUpdateServiceFactory implements Factory<AppUpdateService> {
  private final ServiceModule module;

  private final Provider<AppUpdateServiceImpl> implProvider;

  public ServiceModule_ProvidesAppUpdateServiceFactory(ServiceModule module,
      Provider<AppUpdateServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppUpdateService get() {
    return providesAppUpdateService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesAppUpdateServiceFactory create(ServiceModule module,
      Provider<AppUpdateServiceImpl> implProvider) {
    return new ServiceModule_ProvidesAppUpdateServiceFactory(module, implProvider);
  }

  public static AppUpdateService providesAppUpdateService(ServiceModule instance,
      AppUpdateServiceImpl impl) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.providesAppUpdateService(impl));
  }
}
