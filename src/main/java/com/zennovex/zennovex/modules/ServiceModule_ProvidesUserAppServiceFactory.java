/*
 * Supplies a UserAppService by taking a UserAppServiceImpl from its provider and passing it to
 * ServiceModule.providesUserAppService. Each get() repeats the lookup, and the static helper
 * rejects a null result.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.UserAppService;
import com.zennovex.zennovex.services.UserAppServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesUserAppServiceFactory implements Factory<UserAppService> {
  private final ServiceModule module;

  private final Provider<UserAppServiceImpl> implProvider;

  public ServiceModule_ProvidesUserAppServiceFactory(ServiceModule module,
      Provider<UserAppServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserAppService get() {
    // Nothing is cached in this factory; sharing one service across callers depends on the
    // provider's scope.
    return providesUserAppService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesUserAppServiceFactory create(ServiceModule module,
      Provider<UserAppServiceImpl> implProvider) {
    return new ServiceModule_ProvidesUserAppServiceFactory(module, implProvider);
  }

  public static UserAppService providesUserAppService(ServiceModule instance,
      UserAppServiceImpl impl) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesUserAppService(impl));
  }
}
