/*
 * Creates an OperationPermissionApi by calling ApiModule.providesOperationPermissionApi with a
 * Retrofit instance resolved from the provider. Resolution happens in get(), not when the factory
 * is built. The factory holds no result, so each get() repeats both the Retrofit lookup and the
 * module call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.apis.OperationPermissionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesOperationPermissionApiFactory implements Factory<OperationPermissionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesOperationPermissionApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperationPermissionApi get() {
    return providesOperationPermissionApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesOperationPermissionApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesOperationPermissionApiFactory(module, retrofitProvider);
  }

  public static OperationPermissionApi providesOperationPermissionApi(ApiModule instance,
      Retrofit retrofit) {
    // A null OperationPermissionApi from the module method is rejected with a NullPointerException
    // instead of being handed back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesOperationPermissionApi(retrofit));
  }
}
