/*
 * Supplies ProductServiceImpl objects to Dagger. Each get() reads a ProductApi, a Configuration
 * and a PaymentMethodService from three held providers and passes them, in that order, through
 * newInstance to the constructor.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.apis.ProductApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductServiceImpl_Factory implements Factory<ProductServiceImpl> {
  private final Provider<ProductApi> apiProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public ProductServiceImpl_Factory(Provider<ProductApi> apiProvider,
      Provider<Configuration> configProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
  }

  @Override
  public ProductServiceImpl get() {
    // Arguments are evaluated left to right, so the ProductApi provider is asked first and the
    // PaymentMethodService provider last. Every call builds a new service, and any sharing of
    // dependencies between services depends on the providers' bindings.
    return newInstance(apiProvider.get(), configProvider.get(), paymentMethodServiceProvider.get());
  }

  public static ProductServiceImpl_Factory create(Provider<ProductApi> apiProvider,
      Provider<Configuration> configProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    return new ProductServiceImpl_Factory(apiProvider, configProvider, paymentMethodServiceProvider);
  }

  /**
   * Builds the service from given values without providers; the api, config, paymentMethodService
   * order must follow the constructor.
   */
  public static ProductServiceImpl newInstance(ProductApi api, Configuration config,
      PaymentMethodService paymentMethodService) {
    return new ProductServiceImpl(api, config, paymentMethodService);
  }
}
