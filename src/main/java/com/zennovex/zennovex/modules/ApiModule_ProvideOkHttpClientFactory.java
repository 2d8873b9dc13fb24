/*
 * Produces the OkHttpClient that the Picasso and Retrofit factories take as input. get() resolves
 * the NetworkHooks, NetworkTrafficListener and Application providers and passes all three to
 * ApiModule.provideOkHttpClient. The constructor and create() only store the module and the
 * providers, so every lookup waits until get(). The static provideOkHttpClient lets a caller that
 * already holds the three values build a client without any providers.
 */
package com.zennovex.zennovex.modules;

import android.app.Application;

import com.zennovex.zennovex.utils.NetworkHooks;
import com.zennovex.zennovex.utils.NetworkTrafficListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<NetworkHooks> networkHooksProvider;

  private final Provider<NetworkTrafficListener> trafficListenerProvider;

  private final Provider<Application> appProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module,
      Provider<NetworkHooks> networkHooksProvider,
      Provider<NetworkTrafficListener> trafficListenerProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.networkHooksProvider = networkHooksProvider;
    this.trafficListenerProvider = trafficListenerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the hooks are fetched first, then the listener,
    // then the application. Every call repeats all three lookups and asks the module for another
    // client.
    return provideOkHttpClient(module, networkHooksProvider.get(), trafficListenerProvider.get(), appProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module,
      Provider<NetworkHooks> networkHooksProvider,
      Provider<NetworkTrafficListener> trafficListenerProvider,
      Provider<Application> appProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, networkHooksProvider, trafficListenerProvider, appProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance, NetworkHooks networkHooks,
      NetworkTrafficListener trafficListener, Application app) {
    // A null client from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(networkHooks, trafficListener, app));
  }
}
