/*
 * Supplies an EquipmentApi by handing a Retrofit instance to ApiModule.providesEquipmentApi.
 * Retrofit is fetched lazily in get() rather than at construction. The factory keeps no
 * EquipmentApi, so repeated calls create repeated module calls.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.EquipmentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesEquipmentApiFactory implements Factory<EquipmentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesEquipmentApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EquipmentApi get() {
    return providesEquipmentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesEquipmentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesEquipmentApiFactory(module, retrofitProvider);
  }

  public static EquipmentApi providesEquipmentApi(ApiModule instance, Retrofit retrofit) {
    // A null EquipmentApi from the module is turned into a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesEquipmentApi(retrofit));
  }
}
