/*
 * Supplies UserApi objects for dependency injection by delegating to ApiModule.providesUserApi
 * with a Retrofit taken from an injected provider; nothing is cached, so each get() call runs the
 * module method again.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesUserApiFactory implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUserApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return providesUserApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesUserApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUserApiFactory(module, retrofitProvider);
  }

  public static UserApi providesUserApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of get() never receive a null UserApi.
    return Preconditions.checkNotNullFromProvides(instance.providesUserApi(retrofit));
  }
}
