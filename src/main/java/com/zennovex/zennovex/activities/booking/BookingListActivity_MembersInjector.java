/*
 * Fills a BookingListActivity's fields from Dagger providers. The four fields inherited from
 * BaseActivity go through BaseActivity_MembersInjector's public static setters, then the
 * activity's own BookingService is set. The constructor and create only keep the providers.
 * injectMembers calls get on each one once per activity it injects, in the order the fields are
 * listed.
 */
package com.zennovex.zennovex.activities.booking;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.BookingService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingListActivity_MembersInjector implements MembersInjector<BookingListActivity> {
  /**
   * None of the five providers is checked for null. A null one raises NullPointerException when
   * injectMembers reaches its get call, after earlier fields have already been written.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BookingService> bookingServiceProvider;

  public BookingListActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<BookingService> bookingServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.bookingServiceProvider = bookingServiceProvider;
  }

  public static MembersInjector<BookingListActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<BookingService> bookingServiceProvider) {
    return new BookingListActivity_MembersInjector(
        userServiceProvider,
        uiServiceProvider,
        appUpdateServiceProvider,
        configurationProvider,
        bookingServiceProvider);
  }

  @Override
  public void injectMembers(BookingListActivity instance) {
    // Reusing the base setters keeps inherited fields written the same way as for every other
    // BaseActivity subclass shown here.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectBookingService(instance, bookingServiceProvider.get());
  }

  /**
   * Overwrites the field without checks. A null instance throws NullPointerException, while a null
   * service is stored as it is.
   */
  public static void injectBookingService(BookingListActivity instance,
      BookingService bookingService) {
    instance.bookingService = bookingService;
  }
}
