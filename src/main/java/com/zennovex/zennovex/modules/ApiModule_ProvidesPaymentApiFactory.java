/*
 * Obtains a PaymentApi by calling ApiModule.providesPaymentApi with a Retrofit instance. The
 * provider is queried only in get(). Since no PaymentApi is stored, every call fetches Retrofit
 * again and makes a fresh module call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesPaymentApiFactory implements Factory<PaymentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesPaymentApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    return providesPaymentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesPaymentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesPaymentApiFactory(module, retrofitProvider);
  }

  public static PaymentApi providesPaymentApi(ApiModule instance, Retrofit retrofit) {
    // A null PaymentApi returned by the module ends in a NullPointerException here rather than
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentApi(retrofit));
  }
}
