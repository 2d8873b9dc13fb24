/*
 * Yields an OperatorGroupApi by giving ApiModule.providesOperatorGroupApi a Retrofit instance from
 * the stored provider. Retrofit is not requested until get() is invoked. Every get() call repeats
 * both the lookup and the construction.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.OperatorGroupApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesOperatorGroupApiFactory implements Factory<OperatorGroupApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesOperatorGroupApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperatorGroupApi get() {
    return providesOperatorGroupApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesOperatorGroupApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesOperatorGroupApiFactory(module, retrofitProvider);
  }

  public static OperatorGroupApi providesOperatorGroupApi(ApiModule instance, Retrofit retrofit) {
    // When the module returns null instead of an OperatorGroupApi, this line throws
    // NullPointerException rather than passing null along.
    return Preconditions.checkNotNullFromProvides(instance.providesOperatorGroupApi(retrofit));
  }
}
