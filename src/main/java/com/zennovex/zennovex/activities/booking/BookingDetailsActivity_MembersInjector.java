/*
 * Fills a BookingDetailsActivity's fields from eight Dagger providers. injectMembers first sets
 * the four fields inherited from BaseActivity through BaseActivity_MembersInjector. It then sets
 * the activity's own config, BookingService, SiteService and OperatorGroupService through this
 * class's static setters. Two providers supply Configuration: configurationProvider feeds the
 * inherited configuration field and configProvider feeds the subclass field config. Providers are
 * stored at construction and queried only during injectMembers, each exactly once per call.
 */
package com.zennovex.zennovex.activities.booking;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.BookingService;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.SiteService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingDetailsActivity_MembersInjector implements MembersInjector<BookingDetailsActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Kept separate from configurationProvider even though both yield Configuration. It is read for
   * the config field declared on this activity, not for the inherited one.
   */
  private final Provider<Configuration> configProvider;

  private final Provider<BookingService> bookingServiceProvider;

  private final Provider<SiteService> siteServiceProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  public BookingDetailsActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Configuration> configProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<SiteService> siteServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    // Argument order matters because two parameters share the type Provider<Configuration>.
    // Swapping configurationProvider and configProvider still compiles but sends each value to the
    // other field.
    this.configProvider = configProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.siteServiceProvider = siteServiceProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
  }

  public static MembersInjector<BookingDetailsActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Configuration> configProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<SiteService> siteServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider) {
    return new BookingDetailsActivity_MembersInjector(
        userServiceProvider,
        uiServiceProvider,
        appUpdateServiceProvider,
        configurationProvider,
        configProvider,
        bookingServiceProvider,
        siteServiceProvider,
        operatorGroupServiceProvider);
  }

  @Override
  public void injectMembers(BookingDetailsActivity instance) {
    // Base fields are set first, in BaseActivity's own order, then the subclass fields follow in
    // the order of the constructor parameters.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // A second get call for Configuration. Whether config ends up the same object as configuration
    // depends on how the two providers are bound, not on this class.
    injectConfig(instance, configProvider.get());
    injectBookingService(instance, bookingServiceProvider.get());
    injectSiteService(instance, siteServiceProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
  }

  /**
   * Each setter here is a plain assignment with no null check that overwrites any earlier value,
   * so callers may set one field alone.
   */
  public static void injectConfig(BookingDetailsActivity instance, Configuration config) {
    instance.config = config;
  }

  public static void injectBookingService(BookingDetailsActivity instance,
      BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectSiteService(BookingDetailsActivity instance,
      SiteService siteService) {
    instance.siteService = siteService;
  }

  public static void injectOperatorGroupService(BookingDetailsActivity instance,
      OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }
}
