/*
 * Produces UserService by passing the UserServiceImpl from implProvider through
 * ServiceModule.provideUserService; the factory keeps only the module and the provider, so no
 * UserService is held between get() calls.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  private final Provider<UserServiceImpl> implProvider;

  public ServiceModule_ProvideUserServiceFactory(ServiceModule module,
      Provider<UserServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserService get() {
    // The impl is requested first, then the module method runs on it; any failure while building
    // the impl stops before the module is reached.
    return provideUserService(module, implProvider.get());
  }

  public static ServiceModule_ProvideUserServiceFactory create(ServiceModule module,
      Provider<UserServiceImpl> implProvider) {
    return new ServiceModule_ProvideUserServiceFactory(module, implProvider);
  }

  public static UserService provideUserService(ServiceModule instance, UserServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(impl));
  }
}
