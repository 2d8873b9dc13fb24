/*
 * Supplies IdServiceImpl objects to Dagger: get() reads a Configuration from the held provider and
 * passes it through newInstance to the constructor.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdServiceImpl_Factory implements Factory<IdServiceImpl> {
  private final Provider<Configuration> configurationProvider;

  public IdServiceImpl_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public IdServiceImpl get() {
    // Each call makes a new IdServiceImpl; whether they share one Configuration depends on the
    // provider's binding.
    return newInstance(configurationProvider.get());
  }

  public static IdServiceImpl_Factory create(Provider<Configuration> configurationProvider) {
    return new IdServiceImpl_Factory(configurationProvider);
  }

  public static IdServiceImpl newInstance(Configuration configuration) {
    return new IdServiceImpl(configuration);
  }
}
