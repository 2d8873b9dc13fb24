/*
 * Builds SwedbankVerificationViewModel objects for Dagger around a PaymentMethodService. get
 * resolves the service from the stored provider and passes it to newInstance, which is this
 * class's only call of the view-model constructor.
 */
package com.zennovex.zennovex.fragments.payment.swedbank;

import com.zennovex.zennovex.services.PaymentMethodService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwedbankVerificationViewModel_Factory implements Factory<SwedbankVerificationViewModel> {
  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  public SwedbankVerificationViewModel_Factory(
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
  }

  @Override
  public SwedbankVerificationViewModel get() {
    return newInstance(paymentMethodServiceProvider.get());
  }

  public static SwedbankVerificationViewModel_Factory create(
      Provider<PaymentMethodService> paymentMethodServiceProvider) {
    return new SwedbankVerificationViewModel_Factory(paymentMethodServiceProvider);
  }

  public static SwedbankVerificationViewModel newInstance(
      PaymentMethodService paymentMethodService) {
    return new SwedbankVerificationViewModel(paymentMethodService);
  }
}
