/*
 * Fills the four injected fields of a SelectBookingProductFragment from providers stored at
 * construction. injectMembers sets the two BaseFragment fields through the static helpers of
 * BaseFragment_MembersInjector, then bookingService and config through this class's own helpers.
 * The providers are queried again on every call. Whether two fragments share one BookingService or
 * Configuration therefore depends only on what each Provider returns.
 */
package com.zennovex.zennovex.fragments.booking;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.BookingService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBookingProductFragment_MembersInjector implements MembersInjector<SelectBookingProductFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<BookingService> bookingServiceProvider;

  private final Provider<Configuration> configProvider;

  public SelectBookingProductFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<Configuration> configProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<SelectBookingProductFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<Configuration> configProvider) {
    return new SelectBookingProductFragment_MembersInjector(userServiceProvider, uiServiceProvider, bookingServiceProvider, configProvider);
  }

  /**
   * Base fields are written before subclass fields. With a null instance,
   * userServiceProvider.get() still runs as the argument, and then the first assignment throws
   * NullPointerException.
   */
  @Override
  public void injectMembers(SelectBookingProductFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectBookingService(instance, bookingServiceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * These helpers are static and assign the field directly, so a caller can set one dependency
   * without building the injector. This requires the field to be visible from this package.
   */
  public static void injectBookingService(
      SelectBookingProductFragment instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectConfig(SelectBookingProductFragment instance, Configuration config) {
    instance.config = config;
  }
}
