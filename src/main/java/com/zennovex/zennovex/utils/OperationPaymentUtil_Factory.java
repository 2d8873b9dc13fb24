/*
 * Creates OperationPaymentUtil objects from a Configuration. get() asks the stored provider for a
 * Configuration and passes it to newInstance, which calls the constructor, so each call returns a
 * new object.
 */
package com.zennovex.zennovex.utils;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationPaymentUtil_Factory implements Factory<OperationPaymentUtil> {
  private final Provider<Configuration> configurationProvider;

  public OperationPaymentUtil_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public OperationPaymentUtil get() {
    return newInstance(configurationProvider.get());
  }

  public static OperationPaymentUtil_Factory create(
      Provider<Configuration> configurationProvider) {
    return new OperationPaymentUtil_Factory(configurationProvider);
  }

  /**
   * Can also be called directly when a Configuration is already at hand.
   */
  public static OperationPaymentUtil newInstance(Configuration configuration) {
    return new OperationPaymentUtil(configuration);
  }
}
