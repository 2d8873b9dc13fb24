/*
 * Creates the Retrofit instance that the API factories in this package turn into service
 * interfaces. get() resolves four providers in order: OkHttpClient, Configuration, NetworkHooks
 * and Gson. provideRetrofit then forwards them to ApiModule.provideRetrofit, with the NetworkHooks
 * value passed as the parameter named logging. A null result raises a NullPointerException.
 */
package com.zennovex.zennovex.modules;

import com.google.gson.Gson;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.utils.NetworkHooks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<NetworkHooks> networkHooksProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<Configuration> configProvider, Provider<NetworkHooks> networkHooksProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.networkHooksProvider = networkHooksProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // No Retrofit is kept between calls. Every call queries all four providers again, including
    // the client provider and whatever it depends on, and then builds through the module.
    return provideRetrofit(module, clientProvider.get(), configProvider.get(), networkHooksProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Configuration> configProvider,
      Provider<NetworkHooks> networkHooksProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, clientProvider, configProvider, networkHooksProvider, gsonProvider);
  }

  /**
   * This can be called directly when the four inputs are already at hand, which is what get() does
   * once it has resolved them.
   */
  public static Retrofit provideRetrofit(ApiModule instance, OkHttpClient client,
      Configuration config, NetworkHooks logging, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, config, logging, gson));
  }
}
