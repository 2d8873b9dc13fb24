/*
 * Builds BookingServiceImpl in two steps: the constructor receives a BookingApi, then
 * BookingServiceImpl_MembersInjector writes the userService field. Each get() reads both providers
 * once.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.apis.BookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingServiceImpl_Factory implements Factory<BookingServiceImpl> {
  private final Provider<BookingApi> apiProvider;

  private final Provider<UserService> userServiceProvider;

  public BookingServiceImpl_Factory(Provider<BookingApi> apiProvider,
      Provider<UserService> userServiceProvider) {
    this.apiProvider = apiProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public BookingServiceImpl get() {
    // The userService field is set only after the constructor returns, so constructor code cannot
    // use it. An object made by newInstance alone has no userService set by this factory.
    BookingServiceImpl instance = newInstance(apiProvider.get());
    BookingServiceImpl_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static BookingServiceImpl_Factory create(Provider<BookingApi> apiProvider,
      Provider<UserService> userServiceProvider) {
    return new BookingServiceImpl_Factory(apiProvider, userServiceProvider);
  }

  public static BookingServiceImpl newInstance(BookingApi api) {
    return new BookingServiceImpl(api);
  }
}
