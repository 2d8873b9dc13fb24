/*
 * Produces a CurrentConfiguration on each get call by first pulling a ResourceConfiguration from
 * its provider and passing it to the constructor. newInstance does the same construction without a
 * provider, and create only wraps the provider.
 */
package com.zennovex.zennovex;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentConfiguration_Factory implements Factory<CurrentConfiguration> {
  private final Provider<ResourceConfiguration> resourceConfigurationProvider;

  public CurrentConfiguration_Factory(
      Provider<ResourceConfiguration> resourceConfigurationProvider) {
    this.resourceConfigurationProvider = resourceConfigurationProvider;
  }

  @Override
  public CurrentConfiguration get() {
    // Nothing is cached here, so two get calls build two distinct objects unless the graph scopes
    // this binding.
    return newInstance(resourceConfigurationProvider.get());
  }

  public static CurrentConfiguration_Factory create(
      Provider<ResourceConfiguration> resourceConfigurationProvider) {
    return new CurrentConfiguration_Factory(resourceConfigurationProvider);
  }

  public static CurrentConfiguration newInstance(ResourceConfiguration resourceConfiguration) {
    return new CurrentConfiguration(resourceConfiguration);
  }
}
