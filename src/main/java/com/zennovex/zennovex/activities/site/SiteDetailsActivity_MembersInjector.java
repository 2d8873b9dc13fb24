/*
 * Fills the injectable fields of a SiteDetailsActivity from six providers stored at construction.
 * injectMembers sets the four base-activity fields through BaseActivity_MembersInjector, then sets
 * prefs and vehicleService through the static setters below. Every call to injectMembers asks each
 * provider again, so which objects are handed out depends on each binding's scope and not on this
 * class.
 */
package com.zennovex.zennovex.activities.site;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;
import com.zennovex.zennovex.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond its final providers, so one instance can inject any number of
 * SiteDetailsActivity objects.
 */
public final class SiteDetailsActivity_MembersInjector implements MembersInjector<SiteDetailsActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  public SiteDetailsActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Preferences> prefsProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.prefsProvider = prefsProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  /**
   * Mirrors the constructor argument by argument; the last two providers map to prefs and
   * vehicleService, in that order.
   */
  public static MembersInjector<SiteDetailsActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Preferences> prefsProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    return new SiteDetailsActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, prefsProvider, vehicleServiceProvider);
  }

  @Override
  public void injectMembers(SiteDetailsActivity instance) {
    // Base fields come first. BaseActivity_MembersInjector's setters accept this activity, so it
    // must be assignable to their parameter type for this to compile.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // The setters run one after another with nothing catching errors, so if prefsProvider.get()
    // throws, vehicleService is never set.
    injectPrefs(instance, prefsProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  public static void injectPrefs(SiteDetailsActivity instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectVehicleService(SiteDetailsActivity instance,
      VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }
}
