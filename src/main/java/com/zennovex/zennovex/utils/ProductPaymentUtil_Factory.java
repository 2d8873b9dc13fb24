/*
 * Creates ProductPaymentUtil objects from a Configuration. Each get() reads the stored provider
 * and calls newInstance, which builds a new ProductPaymentUtil, so the factory itself never
 * returns the same object twice.
 */
package com.zennovex.zennovex.utils;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPaymentUtil_Factory implements Factory<ProductPaymentUtil> {
  private final Provider<Configuration> configurationProvider;

  public ProductPaymentUtil_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ProductPaymentUtil get() {
    return newInstance(configurationProvider.get());
  }

  public static ProductPaymentUtil_Factory create(
      Provider<Configuration> configurationProvider) {
    return new ProductPaymentUtil_Factory(configurationProvider);
  }

  /**
   * Can be called directly with an existing Configuration.
   */
  public static ProductPaymentUtil newInstance(Configuration configuration) {
    return new ProductPaymentUtil(configuration);
  }
}
