/*
 * Supplies a SignupFlowActivity with its user, UI component, app update, configuration and signup
 * service dependencies through Dagger's MembersInjector contract. Five providers are captured when
 * the injector is built, directly or through create. Each injectMembers call reads one value from
 * every provider. The first four values go through BaseActivity_MembersInjector's static setters
 * and the last through injectSignupService.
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

public final class SignupFlowActivity_MembersInjector implements MembersInjector<SignupFlowActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SignupService> signupServiceProvider;

  /**
   * Providers are stored without null checks, so a missing one only fails when injectMembers calls
   * get on it.
   */
  public SignupFlowActivity_MembersInjector(Provider<UserService> userServiceProvider,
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
   * Static factory equal to calling the constructor; each argument's Provider type differs, which
   * keeps the positional order checked at compile time.
   */
  public static MembersInjector<SignupFlowActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<SignupService> signupServiceProvider) {
    return new SignupFlowActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, signupServiceProvider);
  }

  /**
   * Repeated calls re-read every provider and overwrite the previously injected fields.
   */
  @Override
  public void injectMembers(SignupFlowActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectSignupService(instance, signupServiceProvider.get());
  }

  public static void injectSignupService(SignupFlowActivity instance, SignupService signupService) {
    // Writes the field directly, so signupService must stay visible to this package; a caller that
    // already holds a SignupService can set it here without a provider.
    instance.signupService = signupService;
  }
}
