/*
 * Builds PageIndicatorViewModel objects for Dagger by passing a Configuration into the view
 * model's constructor; get reads that Configuration from the held provider, while newInstance
 * takes one that is already available.
 */
package com.zennovex.zennovex.view_models;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageIndicatorViewModel_Factory implements Factory<PageIndicatorViewModel> {
  private final Provider<Configuration> configurationProvider;

  public PageIndicatorViewModel_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PageIndicatorViewModel get() {
    // The provider is read on every call, so each get builds a new view model around whatever
    // Configuration the provider returns at that moment.
    return newInstance(configurationProvider.get());
  }

  public static PageIndicatorViewModel_Factory create(
      Provider<Configuration> configurationProvider) {
    return new PageIndicatorViewModel_Factory(configurationProvider);
  }

  public static PageIndicatorViewModel newInstance(Configuration configuration) {
    return new PageIndicatorViewModel(configuration);
  }
}
