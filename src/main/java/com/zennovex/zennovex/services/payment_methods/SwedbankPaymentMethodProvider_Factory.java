/*
 * Builds SwedbankPaymentMethodProvider objects from a PaymentApi and a Configuration. The two
 * providers are kept in final fields, and each get() resolves both and forwards them to
 * newInstance, which calls the constructor. Every get() therefore produces a new object, while
 * reuse of the PaymentApi and Configuration depends on how their providers are scoped.
 */
package com.zennovex.zennovex.services.payment_methods;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.apis.PaymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwedbankPaymentMethodProvider_Factory implements Factory<SwedbankPaymentMethodProvider> {
  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<Configuration> configurationProvider;

  public SwedbankPaymentMethodProvider_Factory(Provider<PaymentApi> paymentApiProvider,
      Provider<Configuration> configurationProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public SwedbankPaymentMethodProvider get() {
    // The payment API goes first and the configuration second, matching the constructor.
    return newInstance(paymentApiProvider.get(), configurationProvider.get());
  }

  public static SwedbankPaymentMethodProvider_Factory create(
      Provider<PaymentApi> paymentApiProvider, Provider<Configuration> configurationProvider) {
    return new SwedbankPaymentMethodProvider_Factory(paymentApiProvider, configurationProvider);
  }

  public static SwedbankPaymentMethodProvider newInstance(PaymentApi paymentApi,
      Configuration configuration) {
    return new SwedbankPaymentMethodProvider(paymentApi, configuration);
  }
}
