/*
 * Fills the injectable fields of a SiteListActivity from thirteen providers kept since
 * construction. injectMembers sets the four fields shared with the base activity through
 * BaseActivity_MembersInjector, then nine fields reached through SiteListActivity, each through
 * one of the static setters below. Every provider is asked once per injectMembers call, in a fixed
 * order, so a provider that throws leaves every later field unassigned. The setters only assign
 * and hold no state, so they can also be called on their own with any instance.
 */
package com.zennovex.zennovex.activities.site;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.BookingService;
import com.zennovex.zennovex.services.LocationService;
import com.zennovex.zennovex.services.NotificationService;
import com.zennovex.zennovex.services.OperatorService;
import com.zennovex.zennovex.services.SiteService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserAppService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper;
import com.zennovex.zennovex.view_models.notifications.NotificationViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from its final providers, so one injector instance can serve every
 * SiteListActivity that is created.
 */
public final class SiteListActivity_MembersInjector implements MembersInjector<SiteListActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SiteService> siteServiceProvider;

  private final Provider<BookingService> bookingServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  /**
   * Supplies the factory itself, not view models; like the other providers, it is read only inside
   * injectMembers.
   */
  private final Provider<NotificationViewModelFactory> notificationViewModelFactoryProvider;

  private final Provider<UserAppService> userAppServiceProvider;

  private final Provider<LoyaltyWashHelper> loyaltyWashHelperProvider;

  private final Provider<OperatorService> operatorServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Keeps the thirteen providers without calling them. Nothing is fetched until injectMembers
   * runs, so building this injector creates no services.
   */
  public SiteListActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SiteService> siteServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<NotificationViewModelFactory> notificationViewModelFactoryProvider,
      Provider<UserAppService> userAppServiceProvider,
      Provider<LoyaltyWashHelper> loyaltyWashHelperProvider,
      Provider<OperatorService> operatorServiceProvider,
      Provider<Preferences> preferencesProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.siteServiceProvider = siteServiceProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.notificationViewModelFactoryProvider = notificationViewModelFactoryProvider;
    this.userAppServiceProvider = userAppServiceProvider;
    this.loyaltyWashHelperProvider = loyaltyWashHelperProvider;
    this.operatorServiceProvider = operatorServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Every provider type here is distinct, so a misordered argument fails to compile rather than
   * filling the wrong field.
   */
  public static MembersInjector<SiteListActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SiteService> siteServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<NotificationViewModelFactory> notificationViewModelFactoryProvider,
      Provider<UserAppService> userAppServiceProvider,
      Provider<LoyaltyWashHelper> loyaltyWashHelperProvider,
      Provider<OperatorService> operatorServiceProvider,
      Provider<Preferences> preferencesProvider) {
    return new SiteListActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, locationServiceProvider, siteServiceProvider, bookingServiceProvider, notificationServiceProvider, notificationViewModelFactoryProvider, userAppServiceProvider, loyaltyWashHelperProvider, operatorServiceProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SiteListActivity instance) {
    // The four base setters come first. The same BaseActivity_MembersInjector static methods are
    // used by every activity injector in this package listing.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // From here each provider fills one SiteListActivity field. There is no error handling, so an
    // exception from, for example, siteServiceProvider.get() leaves bookingService through
    // preferences unassigned.
    injectLocationService(instance, locationServiceProvider.get());
    injectSiteService(instance, siteServiceProvider.get());
    injectBookingService(instance, bookingServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectNotificationViewModelFactory(instance, notificationViewModelFactoryProvider.get());
    injectUserAppService(instance, userAppServiceProvider.get());
    // Nothing in this method reads fields back, so the order among the nine setters matters only
    // when a get() fails partway.
    injectLoyaltyWashHelper(instance, loyaltyWashHelperProvider.get());
    injectOperatorService(instance, operatorServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Each static setter below assigns one field directly, so the field must be reachable from this
   * package. A null argument is accepted without complaint and leaves the field null.
   */
  public static void injectLocationService(SiteListActivity instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }

  /**
   * Overwrites whatever an earlier injectMembers call stored, so re-injecting the same activity
   * replaces siteService.
   */
  public static void injectSiteService(SiteListActivity instance, SiteService siteService) {
    instance.siteService = siteService;
  }

  public static void injectBookingService(SiteListActivity instance,
      BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectNotificationService(SiteListActivity instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectNotificationViewModelFactory(SiteListActivity instance,
      NotificationViewModelFactory notificationViewModelFactory) {
    instance.notificationViewModelFactory = notificationViewModelFactory;
  }

  public static void injectUserAppService(SiteListActivity instance,
      UserAppService userAppService) {
    instance.userAppService = userAppService;
  }

  public static void injectLoyaltyWashHelper(SiteListActivity instance,
      LoyaltyWashHelper loyaltyWashHelper) {
    instance.loyaltyWashHelper = loyaltyWashHelper;
  }

  public static void injectOperatorService(SiteListActivity instance,
      OperatorService operatorService) {
    instance.operatorService = operatorService;
  }

  /**
   * Called last by injectMembers, after the other twelve setters, so preferences is the final
   * field filled.
   */
  public static void injectPreferences(SiteListActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
