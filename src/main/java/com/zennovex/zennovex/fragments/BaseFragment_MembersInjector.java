/*
 * Sets the userService and uiService fields of a BaseFragment from two javax.inject Providers, as
 * a dagger MembersInjector. create and the constructor only keep the providers. injectMembers asks
 * each provider for a value on every call and writes it through the two static helpers. The
 * fragment injectors below reuse those helpers for the fields they share with BaseFragment.
 */
package com.zennovex.zennovex.fragments;

import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  public BaseFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider) {
    return new BaseFragment_MembersInjector(userServiceProvider, uiServiceProvider);
  }

  /**
   * userService is fetched and written before uiService. If a get() throws, any field already
   * written stays set and the rest keep their old values.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectUserService(instance, userServiceProvider.get());
    injectUiService(instance, uiServiceProvider.get());
  }

  public static void injectUserService(BaseFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectUiService(BaseFragment instance, UIComponentService uiService) {
    instance.uiService = uiService;
  }
}
