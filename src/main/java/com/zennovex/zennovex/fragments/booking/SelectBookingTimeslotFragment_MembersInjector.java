/*
 * Gives a SelectBookingTimeslotFragment its user, UI, booking and configuration dependencies. The
 * constructor and create store one Provider per dependency. Each injectMembers call pulls a fresh
 * value from every provider and assigns it, with the base-class pair going through
 * BaseFragment_MembersInjector. Nothing here caches a value, so injecting the same fragment twice
 * replaces all four fields with whatever the providers return the second time.
 */
package com.zennovex.zennovex.fragments.booking;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.BookingService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBookingTimeslotFragment_MembersInjector implements MembersInjector<SelectBookingTimeslotFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<BookingService> bookingServiceProvider;

  private final Provider<Configuration> configProvider;

  public SelectBookingTimeslotFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<Configuration> configProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<SelectBookingTimeslotFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<Configuration> configProvider) {
    return new SelectBookingTimeslotFragment_MembersInjector(userServiceProvider, uiServiceProvider, bookingServiceProvider, configProvider);
  }

  /**
   * Four get() calls happen in a fixed order: user, UI, booking, config. A provider that fails
   * partway leaves the earlier fields assigned and the later ones unchanged.
   */
  @Override
  public void injectMembers(SelectBookingTimeslotFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectBookingService(instance, bookingServiceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectBookingService(
      SelectBookingTimeslotFragment instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  /**
   * Overwrites config on every call with no null check. A null Configuration is stored as given.
   */
  public static void injectConfig(SelectBookingTimeslotFragment instance, Configuration config) {
    instance.config = config;
  }
}
