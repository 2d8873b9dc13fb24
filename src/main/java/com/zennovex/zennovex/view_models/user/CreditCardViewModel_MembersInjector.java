/*
 * Assigns a PaymentMethodService and a UserService to the fields of a CreditCardViewModel that
 * already exists. injectMembers draws both from their providers, the payment service first, and
 * writes them through the static setters, which can also be called on their own.
 */
package com.zennovex.zennovex.view_models.user;

import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardViewModel_MembersInjector implements MembersInjector<CreditCardViewModel> {
  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public CreditCardViewModel_MembersInjector(Provider<PaymentMethodService> paymentMethodServiceProvider, Provider<UserService> userServiceProvider) {
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<CreditCardViewModel> create(Provider<PaymentMethodService> paymentMethodServiceProvider, Provider<UserService> userServiceProvider) {
    return new CreditCardViewModel_MembersInjector(paymentMethodServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(CreditCardViewModel instance) {
    // The values come from the providers on each call, so injecting again replaces both fields.
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * A plain field write: a null argument is stored as given.
   */
  public static void injectPaymentMethodService(CreditCardViewModel instance, PaymentMethodService paymentMethodService) {
    instance.paymentMethodService = paymentMethodService;
  }

  public static void injectUserService(CreditCardViewModel instance, UserService userService) {
    instance.userService = userService;
  }
}
