/*
 * Creates a CarQueryApi by calling ApiModule.providesCarQueryApi with a Retrofit instance taken
 * from the stored provider. The provider is not touched until get() runs. Every get() call
 * performs a new lookup and a new module call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.CarQueryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesCarQueryApiFactory implements Factory<CarQueryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesCarQueryApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarQueryApi get() {
    return providesCarQueryApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesCarQueryApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesCarQueryApiFactory(module, retrofitProvider);
  }

  public static CarQueryApi providesCarQueryApi(ApiModule instance, Retrofit retrofit) {
    // Rejects a null CarQueryApi from the module by throwing NullPointerException, so callers of
    // get() never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesCarQueryApi(retrofit));
  }
}
