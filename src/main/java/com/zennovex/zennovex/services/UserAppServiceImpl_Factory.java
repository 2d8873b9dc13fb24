/*
 * Supplies UserAppServiceImpl objects to Dagger. Each get() reads a UserAppApi, a UserService and
 * an IdService from three held providers and passes them, in that order, through newInstance to
 * the constructor.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.apis.UserAppApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAppServiceImpl_Factory implements Factory<UserAppServiceImpl> {
  private final Provider<UserAppApi> userAppApiProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<IdService> idServiceProvider;

  /**
   * Only stores the providers; no dependency is fetched until get() is called.
   */
  public UserAppServiceImpl_Factory(Provider<UserAppApi> userAppApiProvider,
      Provider<UserService> userServiceProvider, Provider<IdService> idServiceProvider) {
    this.userAppApiProvider = userAppApiProvider;
    this.userServiceProvider = userServiceProvider;
    this.idServiceProvider = idServiceProvider;
  }

  @Override
  public UserAppServiceImpl get() {
    // Arguments are evaluated left to right, so the UserAppApi is fetched first and the IdService
    // last. Each call builds a new service, and whether services share dependencies depends on the
    // providers' bindings.
    return newInstance(userAppApiProvider.get(), userServiceProvider.get(), idServiceProvider.get());
  }

  public static UserAppServiceImpl_Factory create(Provider<UserAppApi> userAppApiProvider,
      Provider<UserService> userServiceProvider, Provider<IdService> idServiceProvider) {
    return new UserAppServiceImpl_Factory(userAppApiProvider, userServiceProvider, idServiceProvider);
  }

  /**
   * Builds the service from given values without providers; the userAppApi, userService, idService
   * order must follow the constructor.
   */
  public static UserAppServiceImpl newInstance(UserAppApi userAppApi, UserService userService,
      IdService idService) {
    return new UserAppServiceImpl(userAppApi, userService, idService);
  }
}
