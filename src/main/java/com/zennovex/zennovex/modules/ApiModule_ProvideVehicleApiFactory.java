/*
 * Turns a Retrofit instance into a VehicleApi by calling ApiModule.provideVehicleApi. The Retrofit
 * provider is consulted only when get() runs. The factory stores no result, so each call repeats
 * both the lookup and the module call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.VehicleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVehicleApiFactory implements Factory<VehicleApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVehicleApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleApi get() {
    return provideVehicleApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVehicleApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVehicleApiFactory(module, retrofitProvider);
  }

  public static VehicleApi provideVehicleApi(ApiModule instance, Retrofit retrofit) {
    // A null VehicleApi from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleApi(retrofit));
  }
}
