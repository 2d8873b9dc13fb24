/*
 * Supplies the Configuration type by handing a CurrentConfiguration, pulled from its provider on
 * each get(), to AppModule.provideConfiguration and checking the result for null; consumers asking
 * for Configuration thus depend on whatever CurrentConfiguration the provider yields.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.CurrentConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigurationFactory implements Factory<Configuration> {
  private final AppModule module;

  /**
   * Queried once per get() call; whether repeated calls see the same CurrentConfiguration depends
   * on this provider, not on this factory.
   */
  private final Provider<CurrentConfiguration> configurationProvider;

  public AppModule_ProvideConfigurationFactory(AppModule module,
      Provider<CurrentConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Configuration get() {
    return provideConfiguration(module, configurationProvider.get());
  }

  public static AppModule_ProvideConfigurationFactory create(AppModule module,
      Provider<CurrentConfiguration> configurationProvider) {
    return new AppModule_ProvideConfigurationFactory(module, configurationProvider);
  }

  public static Configuration provideConfiguration(AppModule instance,
      CurrentConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration(configuration));
  }
}
