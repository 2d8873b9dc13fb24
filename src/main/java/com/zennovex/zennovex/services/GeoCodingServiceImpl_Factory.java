/*
 * Supplies GeoCodingServiceImpl objects to Dagger by reading a GeoCodingApi and a Configuration
 * from two held providers and passing both to the constructor through newInstance.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.apis.GeoCodingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoCodingServiceImpl_Factory implements Factory<GeoCodingServiceImpl> {
  private final Provider<GeoCodingApi> apiProvider;

  private final Provider<Configuration> configProvider;

  public GeoCodingServiceImpl_Factory(Provider<GeoCodingApi> apiProvider,
      Provider<Configuration> configProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GeoCodingServiceImpl get() {
    // Java evaluates arguments left to right, so the GeoCodingApi provider is asked before the
    // Configuration provider. Every call builds a new service.
    return newInstance(apiProvider.get(), configProvider.get());
  }

  public static GeoCodingServiceImpl_Factory create(Provider<GeoCodingApi> apiProvider,
      Provider<Configuration> configProvider) {
    return new GeoCodingServiceImpl_Factory(apiProvider, configProvider);
  }

  /**
   * The argument order must match the GeoCodingServiceImpl constructor: api first, then config.
   */
  public static GeoCodingServiceImpl newInstance(GeoCodingApi api, Configuration config) {
    return new GeoCodingServiceImpl(api, config);
  }
}
