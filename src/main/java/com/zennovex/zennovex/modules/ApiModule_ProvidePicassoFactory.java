/*
 * Builds a Picasso instance by handing an OkHttpClient and the Application to
 * ApiModule.providePicasso. Both values come from providers, and those providers are only queried
 * when get() runs. This keeps creating the factory cheap even though building the client may not
 * be.
 */
package com.zennovex.zennovex.modules;

import android.app.Application;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Application> appProvider;

  public ApiModule_ProvidePicassoFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Picasso get() {
    // The client provider is asked before the application provider. Each call makes a fresh module
    // call and does not return a cached Picasso.
    return providePicasso(module, clientProvider.get(), appProvider.get());
  }

  public static ApiModule_ProvidePicassoFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Application> appProvider) {
    return new ApiModule_ProvidePicassoFactory(module, clientProvider, appProvider);
  }

  public static Picasso providePicasso(ApiModule instance, OkHttpClient client, Application app) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(client, app));
  }
}
