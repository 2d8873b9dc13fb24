/*
 * Assigns the Configuration and PaymentMethodService fields of a PaymentHistoryViewModel that
 * already exists, the configuration first. injectMembers takes one value from each provider per
 * call and writes it through a static setter. The setters are public, so a caller can set one
 * field without providers.
 */
package com.zennovex.zennovex.view_models.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.PaymentMethodService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryViewModel_MembersInjector implements MembersInjector<PaymentHistoryViewModel> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<PaymentMethodService> paymentServiceProvider;

  /**
   * Holds the providers; nothing is resolved until injectMembers runs.
   */
  public PaymentHistoryViewModel_MembersInjector(Provider<Configuration> configurationProvider, Provider<PaymentMethodService> paymentServiceProvider) {
    this.configurationProvider = configurationProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<PaymentHistoryViewModel> create(Provider<Configuration> configurationProvider, Provider<PaymentMethodService> paymentServiceProvider) {
    return new PaymentHistoryViewModel_MembersInjector(configurationProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryViewModel instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectConfiguration(PaymentHistoryViewModel instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  /**
   * The names differ here: the provider, the setter and the field are called paymentService, but
   * the type is PaymentMethodService.
   */
  public static void injectPaymentService(PaymentHistoryViewModel instance, PaymentMethodService paymentService) {
    instance.paymentService = paymentService;
  }
}
