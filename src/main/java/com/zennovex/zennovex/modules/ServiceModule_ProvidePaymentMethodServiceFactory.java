/*
 * Exposes PaymentMethodService to injection targets by taking a PaymentMethodServiceImpl from its
 * provider and passing it through ServiceModule.providePaymentMethodService; the factory only
 * wires the two together and stores no service instance, so each get() repeats the lookup and the
 * module call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.PaymentMethodServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePaymentMethodServiceFactory implements Factory<PaymentMethodService> {
  private final ServiceModule module;

  private final Provider<PaymentMethodServiceImpl> implProvider;

  public ServiceModule_ProvidePaymentMethodServiceFactory(ServiceModule module,
      Provider<PaymentMethodServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PaymentMethodService get() {
    return providePaymentMethodService(module, implProvider.get());
  }

  public static ServiceModule_ProvidePaymentMethodServiceFactory create(ServiceModule module,
      Provider<PaymentMethodServiceImpl> implProvider) {
    return new ServiceModule_ProvidePaymentMethodServiceFactory(module, implProvider);
  }

  public static PaymentMethodService providePaymentMethodService(ServiceModule instance,
      PaymentMethodServiceImpl impl) {
    // Rejects a null from the module with a NullPointerException, so injection never hands out a
    // null PaymentMethodService.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodService(impl));
  }
}
