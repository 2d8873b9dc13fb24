/*
 * The constructor stores a provider of OperatorGroupService, and get() resolves it and calls
 * newInstance to build a new StripePaymentMethodProvider. create is a static route to the same
 * constructor.
 */
package com.zennovex.zennovex.services.payment_methods;

import com.zennovex.zennovex.services.OperatorGroupService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripePaymentMethodProvider_Factory implements Factory<StripePaymentMethodProvider> {
  private final Provider<OperatorGroupService> ogServiceProvider;

  public StripePaymentMethodProvider_Factory(
      Provider<OperatorGroupService> ogServiceProvider) {
    this.ogServiceProvider = ogServiceProvider;
  }

  @Override
  public StripePaymentMethodProvider get() {
    // This factory caches nothing, so repeated get() calls never return the same
    // StripePaymentMethodProvider.
    return newInstance(ogServiceProvider.get());
  }

  public static StripePaymentMethodProvider_Factory create(
      Provider<OperatorGroupService> ogServiceProvider) {
    return new StripePaymentMethodProvider_Factory(ogServiceProvider);
  }

  public static StripePaymentMethodProvider newInstance(OperatorGroupService ogService) {
    return new StripePaymentMethodProvider(ogService);
  }
}
