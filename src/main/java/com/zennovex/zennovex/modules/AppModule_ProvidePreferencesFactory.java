/*
 * Maps the Preferences type onto a PersistentPreferences obtained from the injected provider,
 * passing it through AppModule.providePreferences on every get() and refusing a null result.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.utils.PersistentPreferences;
import com.zennovex.zennovex.utils.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final AppModule module;

  /**
   * The factory holds no Preferences itself; each get() takes a PersistentPreferences from here
   * rather than storing one, so any sharing between callers comes from this provider.
   */
  private final Provider<PersistentPreferences> preferencesProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module,
      Provider<PersistentPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences(module, preferencesProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<PersistentPreferences> preferencesProvider) {
    return new AppModule_ProvidePreferencesFactory(module, preferencesProvider);
  }

  public static Preferences providePreferences(AppModule instance,
      PersistentPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(preferences));
  }
}
