/*
 * Provides PaymentPaymentUtil objects. get() resolves the stored Configuration provider and passes
 * the value to newInstance, which constructs a new PaymentPaymentUtil on every call.
 */
package com.zennovex.zennovex.utils;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPaymentUtil_Factory implements Factory<PaymentPaymentUtil> {
  private final Provider<Configuration> configurationProvider;

  public PaymentPaymentUtil_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PaymentPaymentUtil get() {
    return newInstance(configurationProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory wrapping the given provider.
   */
  public static PaymentPaymentUtil_Factory create(
      Provider<Configuration> configurationProvider) {
    return new PaymentPaymentUtil_Factory(configurationProvider);
  }

  public static PaymentPaymentUtil newInstance(Configuration configuration) {
    return new PaymentPaymentUtil(configuration);
  }
}
