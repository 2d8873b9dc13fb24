/*
 * Sets the userService field of an existing BookingServiceImpl, either from the stored provider
 * through injectMembers or from a given value through the static injectUserService, which
 * BookingServiceImpl_Factory also calls.
 */
package com.zennovex.zennovex.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingServiceImpl_MembersInjector implements MembersInjector<BookingServiceImpl> {
  private final Provider<UserService> userServiceProvider;

  public BookingServiceImpl_MembersInjector(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<BookingServiceImpl> create(
      Provider<UserService> userServiceProvider) {
    return new BookingServiceImpl_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(BookingServiceImpl instance) {
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserService(BookingServiceImpl instance, UserService userService) {
    // Writes the field directly, so it must stay visible to this package. Any value already there
    // is overwritten.
    instance.userService = userService;
  }
}
