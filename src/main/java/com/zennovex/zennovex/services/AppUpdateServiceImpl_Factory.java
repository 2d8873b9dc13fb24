/*
 * Supplies AppUpdateServiceImpl objects to Dagger: get() takes an AppApi from the stored provider
 * and passes it to newInstance, which calls the one-argument constructor.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.apis.AppApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateServiceImpl_Factory implements Factory<AppUpdateServiceImpl> {
  private final Provider<AppApi> appApiProvider;

  public AppUpdateServiceImpl_Factory(Provider<AppApi> appApiProvider) {
    this.appApiProvider = appApiProvider;
  }

  @Override
  public AppUpdateServiceImpl get() {
    // Every call builds a new service and asks the provider again, so whether services share one
    // AppApi depends on how that provider is bound.
    return newInstance(appApiProvider.get());
  }

  public static AppUpdateServiceImpl_Factory create(Provider<AppApi> appApiProvider) {
    return new AppUpdateServiceImpl_Factory(appApiProvider);
  }

  public static AppUpdateServiceImpl newInstance(AppApi appApi) {
    return new AppUpdateServiceImpl(appApi);
  }
}
