/*
 * Builds VippsLauncher objects for Dagger: get() asks the stored Configuration provider for a
 * value on every call and passes it to the constructor. The static create and newInstance let
 * callers build the factory or a launcher directly.
 */
package com.zennovex.zennovex.activities.payment.vipps;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the provider, so no Configuration is resolved when the factory is built, just when
 * get() runs.
 */
public final class VippsLauncher_Factory implements Factory<VippsLauncher> {
  private final Provider<Configuration> configurationProvider;

  public VippsLauncher_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public VippsLauncher get() {
    return newInstance(configurationProvider.get());
  }

  public static VippsLauncher_Factory create(Provider<Configuration> configurationProvider) {
    return new VippsLauncher_Factory(configurationProvider);
  }

  public static VippsLauncher newInstance(Configuration configuration) {
    return new VippsLauncher(configuration);
  }
}
