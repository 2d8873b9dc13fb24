/*
 * Supplies ResourceConfiguration objects to Dagger: get fetches a Context from the stored provider
 * and hands it to the constructor through newInstance.
 */
package com.zennovex.zennovex;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceConfiguration_Factory implements Factory<ResourceConfiguration> {
  private final Provider<Context> contextProvider;

  public ResourceConfiguration_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceConfiguration get() {
    // Each call asks the provider again and builds a new ResourceConfiguration; nothing is cached
    // in this class.
    return newInstance(contextProvider.get());
  }

  public static ResourceConfiguration_Factory create(Provider<Context> contextProvider) {
    return new ResourceConfiguration_Factory(contextProvider);
  }

  public static ResourceConfiguration newInstance(Context context) {
    return new ResourceConfiguration(context);
  }
}
