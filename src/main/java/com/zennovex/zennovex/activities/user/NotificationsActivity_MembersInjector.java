/*
 * Fills the dependency fields of a NotificationsActivity from seven providers when injectMembers
 * is called. Two of the providers supply Configuration. configurationProvider feeds the base
 * activity's configuration field through BaseActivity_MembersInjector, and configProvider feeds
 * the activity's own config field. Whether both fields end up holding the same object depends only
 * on what those two providers return. After the base fields, config, notificationService and
 * notificationViewModelFactory are set through static methods here that write the fields directly.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.NotificationService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.view_models.notifications.NotificationViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * This is a second Configuration provider, kept apart from configurationProvider. Both have the
   * same type, so swapping them in a constructor or create call still compiles and quietly fills
   * the wrong fields.
   */
  private final Provider<Configuration> configProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<NotificationViewModelFactory> notificationViewModelFactoryProvider;

  /**
   * The constructor stores all seven providers without calling any of them. Lookup is deferred to
   * injectMembers.
   */
  public NotificationsActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Configuration> configProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<NotificationViewModelFactory> notificationViewModelFactoryProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.configProvider = configProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.notificationViewModelFactoryProvider = notificationViewModelFactoryProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Configuration> configProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<NotificationViewModelFactory> notificationViewModelFactoryProvider) {
    // Forwards the arguments unchanged, so here too configurationProvider must come before
    // configProvider.
    return new NotificationsActivity_MembersInjector(
        userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider, notificationServiceProvider, notificationViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Base-activity fields are written before the activity's own fields. A get() that throws
    // partway leaves every field after it unset.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // configProvider.get() is a separate lookup from the configurationProvider.get() call above
    // it, so config and configuration are filled independently.
    injectConfig(instance, configProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectNotificationViewModelFactory(instance, notificationViewModelFactoryProvider.get());
  }

  public static void injectConfig(NotificationsActivity instance, Configuration config) {
    instance.config = config;
  }

  public static void injectNotificationService(NotificationsActivity instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectNotificationViewModelFactory(NotificationsActivity instance,
      NotificationViewModelFactory notificationViewModelFactory) {
    // Only the factory object is stored here; no view model is created by this method.
    instance.notificationViewModelFactory = notificationViewModelFactory;
  }
}
