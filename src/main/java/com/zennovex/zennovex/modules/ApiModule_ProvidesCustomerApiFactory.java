/*
 * Yields a CustomerApi by calling ApiModule.providesCustomerApi with a Retrofit instance. That
 * instance is resolved from the provider only inside get(). Because nothing is cached, each call
 * repeats the lookup and builds the API again.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.CustomerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesCustomerApiFactory implements Factory<CustomerApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesCustomerApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerApi get() {
    return providesCustomerApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesCustomerApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesCustomerApiFactory(module, retrofitProvider);
  }

  public static CustomerApi providesCustomerApi(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module method gives back null instead of a CustomerApi.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomerApi(retrofit));
  }
}
