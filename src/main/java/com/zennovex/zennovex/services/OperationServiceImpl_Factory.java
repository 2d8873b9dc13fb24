/*
 * Supplies OperationServiceImpl objects to Dagger. Each get() reads an OperationApi and a
 * PaymentMethodService from two held providers and passes them to the constructor through
 * newInstance.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.apis.OperationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationServiceImpl_Factory implements Factory<OperationServiceImpl> {
  private final Provider<OperationApi> apiProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  public OperationServiceImpl_Factory(Provider<OperationApi> apiProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    this.apiProvider = apiProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
  }

  @Override
  public OperationServiceImpl get() {
    // Arguments are evaluated left to right, so the OperationApi is obtained before the
    // PaymentMethodService. A new service is built on every call.
    return newInstance(apiProvider.get(), paymentMethodServiceProvider.get());
  }

  public static OperationServiceImpl_Factory create(Provider<OperationApi> apiProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    return new OperationServiceImpl_Factory(apiProvider, paymentMethodServiceProvider);
  }

  /**
   * Builds the service directly from given values; the api-then-paymentMethodService order mirrors
   * the constructor.
   */
  public static OperationServiceImpl newInstance(OperationApi api,
      PaymentMethodService paymentMethodService) {
    return new OperationServiceImpl(api, paymentMethodService);
  }
}
