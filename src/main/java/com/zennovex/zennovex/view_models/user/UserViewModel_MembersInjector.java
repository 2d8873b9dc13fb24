/*
 * Writes a UserService, taken from its provider on each injectMembers call, into the userService
 * field of a UserViewModel that already exists.
 */
package com.zennovex.zennovex.view_models.user;

import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserViewModel_MembersInjector implements MembersInjector<UserViewModel> {
  private final Provider<UserService> userServiceProvider;

  public UserViewModel_MembersInjector(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<UserViewModel> create(Provider<UserService> userServiceProvider) {
    return new UserViewModel_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(UserViewModel instance) {
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * It is static, so a caller that holds a UserService can set the field without a provider or an
   * injector.
   */
  public static void injectUserService(UserViewModel instance, UserService userService) {
    instance.userService = userService;
  }
}
