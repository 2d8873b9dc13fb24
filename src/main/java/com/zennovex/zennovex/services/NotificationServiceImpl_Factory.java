/*
 * Supplies NotificationServiceImpl objects to Dagger by taking a UserService from the held
 * provider and handing it to the constructor through newInstance.
 */
package com.zennovex.zennovex.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationServiceImpl_Factory implements Factory<NotificationServiceImpl> {
  private final Provider<UserService> userServiceProvider;

  public NotificationServiceImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public NotificationServiceImpl get() {
    // Each call builds a new service and asks the provider again for its UserService.
    return newInstance(userServiceProvider.get());
  }

  public static NotificationServiceImpl_Factory create(
      Provider<UserService> userServiceProvider) {
    return new NotificationServiceImpl_Factory(userServiceProvider);
  }

  public static NotificationServiceImpl newInstance(UserService userService) {
    return new NotificationServiceImpl(userService);
  }
}
