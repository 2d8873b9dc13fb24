/*
 * Injects a SelectUserBookingFragment with the two BaseFragment services, a BookingService and a
 * Configuration, taken from Providers held in final fields. create is a static factory that
 * forwards its four arguments unchanged to the constructor. injectMembers then draws one value
 * from each provider per call. Providers passed as null are accepted here and only fail, with
 * NullPointerException, when injectMembers calls get() on them.
 */
package com.zennovex.zennovex.fragments.booking;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.BookingService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUserBookingFragment_MembersInjector implements MembersInjector<SelectUserBookingFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<BookingService> bookingServiceProvider;

  private final Provider<Configuration> configProvider;

  public SelectUserBookingFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<Configuration> configProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<SelectUserBookingFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<Configuration> configProvider) {
    return new SelectUserBookingFragment_MembersInjector(userServiceProvider, uiServiceProvider, bookingServiceProvider, configProvider);
  }

  /**
   * Order of writes: userService, uiService, bookingService, config. An exception from any get()
   * stops the sequence at that point.
   */
  @Override
  public void injectMembers(SelectUserBookingFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectBookingService(instance, bookingServiceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * A plain field store. The injector's own providers are not involved, so any BookingService
   * value, including null, ends up in the fragment.
   */
  public static void injectBookingService(
      SelectUserBookingFragment instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectConfig(SelectUserBookingFragment instance, Configuration config) {
    instance.config = config;
  }
}
