/*
 * Fills UserDetailsFragment's four injected fields: the user and UI services through the
 * base-fragment injector, then the operator-group and signup services through this class's
 * setters. It injects the same four fields as the first four of SignupFragment, without that
 * fragment's payment helpers. Providers are stored at construction and asked again on every
 * injectMembers call, so whether two fragments share a service depends on that binding's scope.
 */
package com.zennovex.zennovex.fragments.signup;

import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsFragment_MembersInjector implements MembersInjector<UserDetailsFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<SignupService> signupServiceProvider;

  /**
   * The providers are stored without checks. Their four types are distinct, so a wrong argument
   * order is a compile error.
   */
  public UserDetailsFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<SignupService> signupServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.signupServiceProvider = signupServiceProvider;
  }

  public static MembersInjector<UserDetailsFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<SignupService> signupServiceProvider) {
    return new UserDetailsFragment_MembersInjector(userServiceProvider, uiServiceProvider, operatorGroupServiceProvider, signupServiceProvider);
  }

  @Override
  public void injectMembers(UserDetailsFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectSignupService(instance, signupServiceProvider.get());
  }

  public static void injectOperatorGroupService(UserDetailsFragment instance,
      OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }

  /**
   * A direct write of signupService, usable alone and with no null check; calling it again
   * replaces the earlier value.
   */
  public static void injectSignupService(UserDetailsFragment instance,
      SignupService signupService) {
    instance.signupService = signupService;
  }
}
