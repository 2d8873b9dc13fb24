/*
 * Wires a SignupTypeActivity's dependencies for Dagger by implementing MembersInjector.
 * Construction stores five providers and does no other work. injectMembers then pulls from each in
 * turn: four values go to the common BaseActivity_MembersInjector setters, and the signup service
 * is written last by the static injectSignupService.
 */
package com.zennovex.zennovex.activities.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupTypeActivity_MembersInjector implements MembersInjector<SignupTypeActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SignupService> signupServiceProvider;

  /**
   * The constructor only stores references; a null provider is accepted here and fails later, when
   * get is called during injection.
   */
  public SignupTypeActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<SignupService> signupServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.signupServiceProvider = signupServiceProvider;
  }

  /**
   * Returns a new injector as the MembersInjector interface, with the same argument order as the
   * constructor.
   */
  public static MembersInjector<SignupTypeActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<SignupService> signupServiceProvider) {
    return new SignupTypeActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, signupServiceProvider);
  }

  /**
   * Order matters only in that the common fields are filled before signupService; every call
   * fetches fresh values from the providers and replaces earlier ones.
   */
  @Override
  public void injectMembers(SignupTypeActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectSignupService(instance, signupServiceProvider.get());
  }

  public static void injectSignupService(SignupTypeActivity instance,
      SignupService signupService) {
    // Direct field write, which compiles only while signupService is accessible from this package.
    instance.signupService = signupService;
  }
}
