/*
 * Produces an OperationApi by passing a Retrofit instance to ApiModule.providesOperationApi. The
 * constructor and create() just capture their arguments. Retrofit is fetched in get(), which
 * builds a new OperationApi through the module every time.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.OperationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesOperationApiFactory implements Factory<OperationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesOperationApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperationApi get() {
    return providesOperationApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesOperationApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesOperationApiFactory(module, retrofitProvider);
  }

  public static OperationApi providesOperationApi(ApiModule instance, Retrofit retrofit) {
    // The module's result must be non-null; a null value results in a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.providesOperationApi(retrofit));
  }
}
