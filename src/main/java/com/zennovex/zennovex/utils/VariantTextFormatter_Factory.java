/*
 * Supplies VariantTextFormatter objects built from an Android Context and a Configuration. The two
 * providers are stored once, and each get() resolves them and passes both to newInstance, which
 * calls the constructor and returns a new formatter.
 */
package com.zennovex.zennovex.utils;

import android.content.Context;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantTextFormatter_Factory implements Factory<VariantTextFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configProvider;

  public VariantTextFormatter_Factory(Provider<Context> contextProvider,
      Provider<Configuration> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VariantTextFormatter get() {
    // Both providers are queried on every call, context first and then configuration.
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static VariantTextFormatter_Factory create(Provider<Context> contextProvider,
      Provider<Configuration> configProvider) {
    return new VariantTextFormatter_Factory(contextProvider, configProvider);
  }

  public static VariantTextFormatter newInstance(Context context, Configuration config) {
    return new VariantTextFormatter(context, config);
  }
}
