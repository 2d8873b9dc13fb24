/*
 * Builds PaymentNotificationSource instances for Dagger from two providers, one for the
 * payment-method service and one for the user service. Each get() pulls a value from both
 * providers and passes them to newInstance, which calls the constructor directly. create() only
 * stores the providers, so no service is fetched until get() runs.
 */
package com.zennovex.zennovex.notifications;

import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentNotificationSource_Factory implements Factory<PaymentNotificationSource> {
  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public PaymentNotificationSource_Factory(
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public PaymentNotificationSource get() {
    // The provider order matches the constructor's parameter order: payment-method service first,
    // then user service.
    return newInstance(paymentMethodServiceProvider.get(), userServiceProvider.get());
  }

  public static PaymentNotificationSource_Factory create(
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new PaymentNotificationSource_Factory(paymentMethodServiceProvider, userServiceProvider);
  }

  public static PaymentNotificationSource newInstance(
      PaymentMethodService paymentMethodService, UserService userService) {
    return new PaymentNotificationSource(paymentMethodService, userService);
  }
}
