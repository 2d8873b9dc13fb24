/*
 * Fills the four service and configuration fields of a BaseActivity from Dagger providers. The
 * constructor or create only stores the providers. injectMembers then pulls one value from each,
 * in a fixed order, and writes it through a public static setter. The injectors of activities that
 * extend BaseActivity call those same setters, so inherited fields are written the same way for
 * every subclass.
 */
package com.zennovex.zennovex.activities;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  public BaseActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider) {
    // Providers are kept as given with no null check. A null one fails with NullPointerException
    // only when injectMembers calls get on it, and any fields set before it stay written.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider) {
    return new BaseActivity_MembersInjector(
        userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get is called once per provider on each injection. Whether the same object comes back every
    // time depends on how the provider is bound, not on this class.
    injectUserService(instance, userServiceProvider.get());
    injectUiService(instance, uiServiceProvider.get());
    injectAppUpdateService(instance, appUpdateServiceProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  /**
   * Writes the field directly, with no null check, replacing any value already set. A null
   * instance throws NullPointerException.
   */
  public static void injectUserService(BaseActivity instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectUiService(BaseActivity instance, UIComponentService uiService) {
    instance.uiService = uiService;
  }

  public static void injectAppUpdateService(BaseActivity instance,
      AppUpdateService appUpdateService) {
    instance.appUpdateService = appUpdateService;
  }

  public static void injectConfiguration(BaseActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
