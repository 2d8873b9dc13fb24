/*
 * Supplies SiteServiceImpl objects to Dagger. Each get() reads a Configuration, a Preferences
 * object and a SiteApi from three held providers and passes them, in that order, through
 * newInstance to the constructor.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.apis.SiteApi;
import com.zennovex.zennovex.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteServiceImpl_Factory implements Factory<SiteServiceImpl> {
  private final Provider<Configuration> configProvider;

  private final Provider<Preferences> prefProvider;

  private final Provider<SiteApi> apiProvider;

  /**
   * Configuration comes first here and the API comes last, so callers of create must pass the
   * providers in this order.
   */
  public SiteServiceImpl_Factory(Provider<Configuration> configProvider,
      Provider<Preferences> prefProvider, Provider<SiteApi> apiProvider) {
    this.configProvider = configProvider;
    this.prefProvider = prefProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SiteServiceImpl get() {
    // Providers are queried left to right: configuration, preferences, then the site API. A new
    // service is built on every call.
    return newInstance(configProvider.get(), prefProvider.get(), apiProvider.get());
  }

  public static SiteServiceImpl_Factory create(Provider<Configuration> configProvider,
      Provider<Preferences> prefProvider, Provider<SiteApi> apiProvider) {
    return new SiteServiceImpl_Factory(configProvider, prefProvider, apiProvider);
  }

  /**
   * Builds the service directly from given values; the config, pref, api order must match the
   * SiteServiceImpl constructor.
   */
  public static SiteServiceImpl newInstance(Configuration config, Preferences pref, SiteApi api) {
    return new SiteServiceImpl(config, pref, api);
  }
}
