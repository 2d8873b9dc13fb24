/*
 * Fills a BookingActivity's fields from Dagger providers. injectMembers reuses the public static
 * setters of BaseActivity_MembersInjector for the four fields inherited from BaseActivity, then
 * sets the activity's own BookingService. The constructor or create stores the providers, which
 * are queried only when injectMembers runs, once each per call. Injecting two activities therefore
 * makes two full rounds of get calls.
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

public final class BookingActivity_MembersInjector implements MembersInjector<BookingActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<BookingService> bookingServiceProvider;

  public BookingActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<BookingService> bookingServiceProvider) {
    // Stored as given. A null provider is not caught here and throws only when injectMembers calls
    // get on it, after any earlier fields are already written.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.bookingServiceProvider = bookingServiceProvider;
  }

  public static MembersInjector<BookingActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<BookingService> bookingServiceProvider) {
    return new BookingActivity_MembersInjector(
        userServiceProvider,
        uiServiceProvider,
        appUpdateServiceProvider,
        configurationProvider,
        bookingServiceProvider);
  }

  @Override
  public void injectMembers(BookingActivity instance) {
    // Calling the base injector's setters keeps the inherited fields written in one place. They
    // all run before the BookingService is set.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectBookingService(instance, bookingServiceProvider.get());
  }

  /**
   * Plain field assignment that replaces any earlier value. A test or other caller can use it to
   * set only the BookingService.
   */
  public static void injectBookingService(BookingActivity instance,
      BookingService bookingService) {
    instance.bookingService = bookingService;
  }
}
