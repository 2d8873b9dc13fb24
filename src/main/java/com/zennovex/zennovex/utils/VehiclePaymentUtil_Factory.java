/*
 * Provides VehiclePaymentUtil objects. get() resolves the stored Configuration provider and passes
 * the value to newInstance, which constructs a new VehiclePaymentUtil each time.
 */
package com.zennovex.zennovex.utils;

import com.zennovex.zennovex.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehiclePaymentUtil_Factory implements Factory<VehiclePaymentUtil> {
  private final Provider<Configuration> configurationProvider;

  public VehiclePaymentUtil_Factory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public VehiclePaymentUtil get() {
    return newInstance(configurationProvider.get());
  }

  public static VehiclePaymentUtil_Factory create(
      Provider<Configuration> configurationProvider) {
    return new VehiclePaymentUtil_Factory(configurationProvider);
  }

  /**
   * Direct construction path, usable without a provider when a Configuration is already available.
   */
  public static VehiclePaymentUtil newInstance(Configuration configuration) {
    return new VehiclePaymentUtil(configuration);
  }
}
