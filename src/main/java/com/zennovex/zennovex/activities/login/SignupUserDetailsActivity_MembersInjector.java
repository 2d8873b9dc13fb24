/*
 * Injects a SignupUserDetailsActivity with its dependencies by implementing Dagger's
 * MembersInjector. Five providers are held from construction onwards. When injectMembers runs, it
 * takes one value from each provider. User, UI component, app update and configuration services go
 * through the shared BaseActivity_MembersInjector setters. The signup service goes through this
 * class's own static setter.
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

public final class SignupUserDetailsActivity_MembersInjector implements MembersInjector<SignupUserDetailsActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SignupService> signupServiceProvider;

  /**
   * No provider is validated here, so a null one is detected only when injectMembers dereferences
   * it.
   */
  public SignupUserDetailsActivity_MembersInjector(Provider<UserService> userServiceProvider,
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
   * Static factory that forwards to the constructor; because every parameter has a distinct
   * Provider type, a swapped argument is a compile error.
   */
  public static MembersInjector<SignupUserDetailsActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<SignupService> signupServiceProvider) {
    return new SignupUserDetailsActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, signupServiceProvider);
  }

  /**
   * Runs each provider's get on every call, so calling this twice on one activity replaces all
   * five fields.
   */
  @Override
  public void injectMembers(SignupUserDetailsActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectSignupService(instance, signupServiceProvider.get());
  }

  /**
   * Public so the signup service can also be set on an activity without building the whole
   * injector.
   */
  public static void injectSignupService(SignupUserDetailsActivity instance,
      SignupService signupService) {
    // The field is assigned directly and must remain visible to this package for this to compile.
    instance.signupService = signupService;
  }
}
