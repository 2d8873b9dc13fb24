/*
 * Creates BraintreePaymentMethodProvider objects from an OperatorGroupService. get() reads the
 * stored provider on each call and passes the result to newInstance, so every call returns a new
 * instance.
 */
package com.zennovex.zennovex.services.payment_methods;

import com.zennovex.zennovex.services.OperatorGroupService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BraintreePaymentMethodProvider_Factory implements Factory<BraintreePaymentMethodProvider> {
  private final Provider<OperatorGroupService> ogServiceProvider;

  public BraintreePaymentMethodProvider_Factory(
      Provider<OperatorGroupService> ogServiceProvider) {
    this.ogServiceProvider = ogServiceProvider;
  }

  @Override
  public BraintreePaymentMethodProvider get() {
    return newInstance(ogServiceProvider.get());
  }

  public static BraintreePaymentMethodProvider_Factory create(
      Provider<OperatorGroupService> ogServiceProvider) {
    return new BraintreePaymentMethodProvider_Factory(ogServiceProvider);
  }

  /**
   * This is the construction path used by get(). Callers that already hold an OperatorGroupService
   * can call it without a provider.
   */
  public static BraintreePaymentMethodProvider newInstance(OperatorGroupService ogService) {
    return new BraintreePaymentMethodProvider(ogService);
  }
}
