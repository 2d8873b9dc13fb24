/*
 * Builds a GeoCodingApi through ApiModule.providesGeoCodingApi using a Retrofit instance from the
 * stored provider. Only get() resolves that provider. Each invocation performs its own lookup and
 * module call, with no stored result.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.GeoCodingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesGeoCodingApiFactory implements Factory<GeoCodingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesGeoCodingApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeoCodingApi get() {
    return providesGeoCodingApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesGeoCodingApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesGeoCodingApiFactory(module, retrofitProvider);
  }

  public static GeoCodingApi providesGeoCodingApi(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException is raised here, so no null GeoCodingApi
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.providesGeoCodingApi(retrofit));
  }
}
