/*
 * Supplies VippsPaymentMethodProvider objects built from an Android Context, a VippsLauncher and a
 * Configuration. The constructor or create stores one provider per dependency. get() resolves all
 * three in that order and passes them to newInstance, which calls the VippsPaymentMethodProvider
 * constructor, so each get() returns a new object.
 */
package com.zennovex.zennovex.services.payment_methods;

import android.content.Context;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.payment.vipps.VippsLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VippsPaymentMethodProvider_Factory implements Factory<VippsPaymentMethodProvider> {
  /**
   * The factory passes whatever Context this provider yields straight to the constructor. It keeps
   * no reference to that Context beyond the provider itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VippsLauncher> vippsLauncherProvider;

  private final Provider<Configuration> configurationProvider;

  public VippsPaymentMethodProvider_Factory(Provider<Context> contextProvider,
      Provider<VippsLauncher> vippsLauncherProvider,
      Provider<Configuration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.vippsLauncherProvider = vippsLauncherProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public VippsPaymentMethodProvider get() {
    // The order is context, launcher, then configuration, and it must match the constructor.
    return newInstance(contextProvider.get(), vippsLauncherProvider.get(),
        configurationProvider.get());
  }

  public static VippsPaymentMethodProvider_Factory create(Provider<Context> contextProvider,
      Provider<VippsLauncher> vippsLauncherProvider,
      Provider<Configuration> configurationProvider) {
    return new VippsPaymentMethodProvider_Factory(contextProvider, vippsLauncherProvider, configurationProvider);
  }

  public static VippsPaymentMethodProvider newInstance(Context context,
      VippsLauncher vippsLauncher, Configuration configuration) {
    return new VippsPaymentMethodProvider(context, vippsLauncher, configuration);
  }
}
