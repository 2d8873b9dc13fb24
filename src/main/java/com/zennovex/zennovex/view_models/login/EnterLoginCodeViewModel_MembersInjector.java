/*
 * Fills three fields of an existing EnterLoginCodeViewModel: the signup service, the user service
 * and the Configuration. injectMembers reads each held provider once per call, in that order, and
 * passes each value to a static setter that writes the field straight onto the instance. The
 * setters can also be called on their own with values obtained elsewhere.
 */
package com.zennovex.zennovex.view_models.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterLoginCodeViewModel_MembersInjector implements MembersInjector<EnterLoginCodeViewModel> {
  private final Provider<SignupService> signupServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Configuration> configProvider;

  public EnterLoginCodeViewModel_MembersInjector(Provider<SignupService> signupServiceProvider,
      Provider<UserService> userServiceProvider, Provider<Configuration> configProvider) {
    this.signupServiceProvider = signupServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<EnterLoginCodeViewModel> create(
      Provider<SignupService> signupServiceProvider, Provider<UserService> userServiceProvider,
      Provider<Configuration> configProvider) {
    return new EnterLoginCodeViewModel_MembersInjector(signupServiceProvider, userServiceProvider, configProvider);
  }

  @Override
  public void injectMembers(EnterLoginCodeViewModel instance) {
    // The providers are read when injectMembers runs, not when this injector is built, so
    // injecting the same view model twice may store different objects if a provider returns new
    // ones.
    injectSignupService(instance, signupServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectSignupService(EnterLoginCodeViewModel instance,
      SignupService signupService) {
    instance.signupService = signupService;
  }

  public static void injectUserService(EnterLoginCodeViewModel instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectConfig(EnterLoginCodeViewModel instance, Configuration config) {
    instance.config = config;
  }
}
