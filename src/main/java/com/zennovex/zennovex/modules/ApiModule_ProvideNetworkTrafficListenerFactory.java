/*
 * Supplies the NetworkTrafficListener by calling ApiModule.provideNetworkTrafficListener on the
 * module captured at construction. The OkHttpClient factory receives this value as its
 * trafficListener argument.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.utils.NetworkTrafficListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNetworkTrafficListenerFactory implements Factory<NetworkTrafficListener> {
  private final ApiModule module;

  public ApiModule_ProvideNetworkTrafficListenerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public NetworkTrafficListener get() {
    return provideNetworkTrafficListener(module);
  }

  public static ApiModule_ProvideNetworkTrafficListenerFactory create(ApiModule module) {
    return new ApiModule_ProvideNetworkTrafficListenerFactory(module);
  }

  public static NetworkTrafficListener provideNetworkTrafficListener(ApiModule instance) {
    // A null result from the module method is rejected here with a NullPointerException instead of
    // being passed on to the client builder.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkTrafficListener());
  }
}
