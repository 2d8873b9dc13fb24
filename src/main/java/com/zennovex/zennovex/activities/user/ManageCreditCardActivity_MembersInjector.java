/*
 * Fills a ManageCreditCardActivity's fields from five providers: four base-activity fields through
 * BaseActivity_MembersInjector, then config through injectConfig.
 * AddCreditCardActivity_MembersInjector also calls injectConfig, so its signature serves both
 * activities. Each provider is asked once per injectMembers call, so whether config and the base
 * configuration field hold one object depends on how Configuration is bound.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCreditCardActivity_MembersInjector implements MembersInjector<ManageCreditCardActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * The second Configuration provider feeds the config field. It is kept apart from
   * configurationProvider, which feeds the base-activity field.
   */
  private final Provider<Configuration> configProvider;

  public ManageCreditCardActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Configuration> configProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ManageCreditCardActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Configuration> configProvider) {
    return new ManageCreditCardActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider);
  }

  @Override
  public void injectMembers(ManageCreditCardActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Public and static so other injectors can call it. It takes a ManageCreditCardActivity, so any
   * subclass instance can be passed, and it assigns without checking for null.
   */
  public static void injectConfig(ManageCreditCardActivity instance, Configuration config) {
    instance.config = config;
  }
}
