/*
 * Creates a SiteApi through ApiModule.providesSiteApi from a Retrofit instance held behind a
 * provider. That provider is only queried in get(). The factory caches nothing, so each call
 * repeats the lookup and the module call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.SiteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesSiteApiFactory implements Factory<SiteApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesSiteApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SiteApi get() {
    return providesSiteApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesSiteApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesSiteApiFactory(module, retrofitProvider);
  }

  public static SiteApi providesSiteApi(ApiModule instance, Retrofit retrofit) {
    // A null SiteApi from the module is not passed on; it raises a NullPointerException here
    // instead.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteApi(retrofit));
  }
}
