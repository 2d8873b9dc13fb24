/*
 * Sets the signup service, user service and Configuration on a LoginViewModel that already exists,
 * reading one value from each held provider per injectMembers call and writing each value through
 * its own static setter. It holds the same three providers, in the same order, as the
 * EnterLoginCodeViewModel injector.
 */
package com.zennovex.zennovex.view_models.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<SignupService> signupServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Configuration> configProvider;

  public LoginViewModel_MembersInjector(Provider<SignupService> signupServiceProvider,
      Provider<UserService> userServiceProvider, Provider<Configuration> configProvider) {
    this.signupServiceProvider = signupServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * create only wraps the providers; nothing is read from them until injectMembers runs.
   */
  public static MembersInjector<LoginViewModel> create(
      Provider<SignupService> signupServiceProvider, Provider<UserService> userServiceProvider,
      Provider<Configuration> configProvider) {
    return new LoginViewModel_MembersInjector(signupServiceProvider, userServiceProvider, configProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The order matters when a provider fails: an exception from a later provider leaves the
    // earlier fields already written.
    injectSignupService(instance, signupServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectSignupService(LoginViewModel instance, SignupService signupService) {
    instance.signupService = signupService;
  }

  public static void injectUserService(LoginViewModel instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectConfig(LoginViewModel instance, Configuration config) {
    instance.config = config;
  }
}
