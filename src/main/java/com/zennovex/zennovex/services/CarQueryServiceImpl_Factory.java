/*
 * Supplies CarQueryServiceImpl objects to Dagger: get() pulls a CarQueryApi from the held provider
 * and passes it through newInstance to the constructor.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.apis.CarQueryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarQueryServiceImpl_Factory implements Factory<CarQueryServiceImpl> {
  private final Provider<CarQueryApi> apiProvider;

  public CarQueryServiceImpl_Factory(Provider<CarQueryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CarQueryServiceImpl get() {
    // A new service is built on every call; the CarQueryApi it receives is whatever the provider
    // returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static CarQueryServiceImpl_Factory create(Provider<CarQueryApi> apiProvider) {
    return new CarQueryServiceImpl_Factory(apiProvider);
  }

  public static CarQueryServiceImpl newInstance(CarQueryApi api) {
    return new CarQueryServiceImpl(api);
  }
}
