/*
 * Supplies a ProductApi by passing a Retrofit instance to ApiModule.providesProductApi. Building
 * the factory resolves nothing. get() fetches Retrofit and asks the module for a new ProductApi on
 * every call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.ProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesProductApiFactory implements Factory<ProductApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesProductApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductApi get() {
    return providesProductApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesProductApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesProductApiFactory(module, retrofitProvider);
  }

  public static ProductApi providesProductApi(ApiModule instance, Retrofit retrofit) {
    // The module method must return a ProductApi; a null result triggers a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.providesProductApi(retrofit));
  }
}
