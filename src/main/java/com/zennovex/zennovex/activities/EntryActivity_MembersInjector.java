/*
 * Fills an EntryActivity's fields from Dagger providers. The four fields inherited from
 * BaseActivity go through BaseActivity_MembersInjector's static setters, then the activity's own
 * Preferences field is set. The constructor or create only stores the five providers. Nothing is
 * fetched until injectMembers runs, and it calls get on each provider exactly once per activity.
 */
package com.zennovex.zennovex.activities;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntryActivity_MembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Preferences> preferencesProvider;

  public EntryActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Preferences> preferencesProvider) {
    // Providers are stored with no null check, so a missing one surfaces as a NullPointerException
    // only when injectMembers reaches its get call.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EntryActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Preferences> preferencesProvider) {
    return new EntryActivity_MembersInjector(
        userServiceProvider,
        uiServiceProvider,
        appUpdateServiceProvider,
        configurationProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    // Inherited fields are set first and in the same order as for a plain BaseActivity, so the
    // base setters stay the one place that writes them.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly and overwrites any earlier value. A caller can use it to supply
   * Preferences without touching the other four fields.
   */
  public static void injectPreferences(EntryActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
