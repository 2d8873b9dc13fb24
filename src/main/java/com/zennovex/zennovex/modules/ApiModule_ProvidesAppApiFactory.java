/*
 * Produces an AppApi from a Retrofit instance through ApiModule.providesAppApi. Resolving Retrofit
 * is deferred to get(), and get() does it again on every call because no AppApi is retained
 * between calls.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAppApiFactory implements Factory<AppApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAppApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApi get() {
    return providesAppApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesAppApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAppApiFactory(module, retrofitProvider);
  }

  public static AppApi providesAppApi(ApiModule instance, Retrofit retrofit) {
    // A null AppApi returned by the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppApi(retrofit));
  }
}
