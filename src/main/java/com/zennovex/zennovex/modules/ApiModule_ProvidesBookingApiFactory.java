/*
 * Obtains a BookingApi by passing a Retrofit instance to ApiModule.providesBookingApi.
 * Construction and create() only record the module and the provider. get() fetches Retrofit and
 * builds a new BookingApi each time it is called.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.BookingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesBookingApiFactory implements Factory<BookingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesBookingApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingApi get() {
    return providesBookingApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesBookingApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesBookingApiFactory(module, retrofitProvider);
  }

  public static BookingApi providesBookingApi(ApiModule instance, Retrofit retrofit) {
    // The module must not return null; if it does, a NullPointerException is thrown rather than
    // returning an empty value.
    return Preconditions.checkNotNullFromProvides(instance.providesBookingApi(retrofit));
  }
}
