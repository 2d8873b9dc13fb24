/*
 * Builds PaymentMethodAuthenticationUtil objects whose only dependency is a Configuration. The
 * constructor or the static create stores a Configuration provider, and get() resolves it and
 * builds a fresh instance through newInstance.
 */
package com.zennovex.zennovex.utils;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodAuthenticationUtil_Factory implements Factory<PaymentMethodAuthenticationUtil> {
  private final Provider<Configuration> configurationProvider;

  public PaymentMethodAuthenticationUtil_Factory(
      Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PaymentMethodAuthenticationUtil get() {
    // A new PaymentMethodAuthenticationUtil is created on every call, and nothing is cached in the
    // factory.
    return newInstance(configurationProvider.get());
  }

  public static PaymentMethodAuthenticationUtil_Factory create(
      Provider<Configuration> configurationProvider) {
    return new PaymentMethodAuthenticationUtil_Factory(configurationProvider);
  }

  public static PaymentMethodAuthenticationUtil newInstance(Configuration configuration) {
    return new PaymentMethodAuthenticationUtil(configuration);
  }
}
