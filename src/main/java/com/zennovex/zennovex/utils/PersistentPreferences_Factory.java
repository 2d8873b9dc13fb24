/*
 * Builds PersistentPreferences objects from an Android Context and a Configuration. get() resolves
 * both stored providers in that order and hands them to newInstance, which calls the constructor.
 * Each get() therefore returns a new PersistentPreferences, and the factory itself never reuses
 * one.
 */
package com.zennovex.zennovex.utils;

import android.content.Context;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentPreferences_Factory implements Factory<PersistentPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configProvider;

  public PersistentPreferences_Factory(Provider<Context> contextProvider,
      Provider<Configuration> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PersistentPreferences get() {
    // Context goes first and configuration second, matching the constructor.
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static PersistentPreferences_Factory create(Provider<Context> contextProvider,
      Provider<Configuration> configProvider) {
    return new PersistentPreferences_Factory(contextProvider, configProvider);
  }

  public static PersistentPreferences newInstance(Context context, Configuration config) {
    return new PersistentPreferences(context, config);
  }
}
