/*
 * Supplies NetworkHooks by calling ApiModule.provideNetworkHooks on the module stored at
 * construction. The OkHttpClient and Retrofit factories take this value as an input.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.utils.NetworkHooks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNetworkHooksFactory implements Factory<NetworkHooks> {
  private final ApiModule module;

  public ApiModule_ProvideNetworkHooksFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public NetworkHooks get() {
    return provideNetworkHooks(module);
  }

  public static ApiModule_ProvideNetworkHooksFactory create(ApiModule module) {
    return new ApiModule_ProvideNetworkHooksFactory(module);
  }

  public static NetworkHooks provideNetworkHooks(ApiModule instance) {
    // If the module method returns null, a NullPointerException is thrown here, so a null
    // NetworkHooks is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkHooks());
  }
}
