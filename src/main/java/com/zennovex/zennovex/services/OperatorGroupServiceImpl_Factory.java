/*
 * Supplies OperatorGroupServiceImpl objects to Dagger. Each get() reads an OperatorGroupApi, a
 * SiteApi and a Configuration from three held providers and passes them, in that order, to the
 * constructor through newInstance.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.apis.OperatorGroupApi;
import com.zennovex.zennovex.apis.SiteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperatorGroupServiceImpl_Factory implements Factory<OperatorGroupServiceImpl> {
  private final Provider<OperatorGroupApi> apiProvider;

  private final Provider<SiteApi> siteApiProvider;

  private final Provider<Configuration> configProvider;

  /**
   * The create method builds instances through this constructor; it only stores the providers and
   * reads none of them until get() runs.
   */
  public OperatorGroupServiceImpl_Factory(Provider<OperatorGroupApi> apiProvider,
      Provider<SiteApi> siteApiProvider, Provider<Configuration> configProvider) {
    this.apiProvider = apiProvider;
    this.siteApiProvider = siteApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OperatorGroupServiceImpl get() {
    // Providers are queried left to right: operator-group API, then site API, then configuration.
    // Every call produces a new service.
    return newInstance(apiProvider.get(), siteApiProvider.get(), configProvider.get());
  }

  public static OperatorGroupServiceImpl_Factory create(Provider<OperatorGroupApi> apiProvider,
      Provider<SiteApi> siteApiProvider, Provider<Configuration> configProvider) {
    return new OperatorGroupServiceImpl_Factory(apiProvider, siteApiProvider, configProvider);
  }

  /**
   * The parameter order api, siteApi, config must match the OperatorGroupServiceImpl constructor.
   */
  public static OperatorGroupServiceImpl newInstance(OperatorGroupApi api, SiteApi siteApi,
      Configuration config) {
    return new OperatorGroupServiceImpl(api, siteApi, config);
  }
}
