/*
 * Builds UserAppApi instances by passing a Retrofit, fetched fresh from retrofitProvider on every
 * get(), to ApiModule.providesUserAppApi; the static create and providesUserAppApi let callers
 * either hold a factory or invoke the module directly.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.UserAppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesUserAppApiFactory implements Factory<UserAppApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUserAppApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserAppApi get() {
    // The Retrofit is resolved before the module method runs, so a failure in that provider
    // surfaces here and the module is not called.
    return providesUserAppApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesUserAppApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUserAppApiFactory(module, retrofitProvider);
  }

  public static UserAppApi providesUserAppApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserAppApi(retrofit));
  }
}
