/*
 * Sets the OperatorGroupService, UserService and Configuration fields of an AccountViewModel that
 * already exists. injectMembers draws one value from each provider, in that order, and assigns it
 * through the static setters. A caller can also use those setters to set one field directly. The
 * fields must stay visible to this package under these names, or these assignments will not
 * compile.
 */
package com.zennovex.zennovex.view_models.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountViewModel_MembersInjector implements MembersInjector<AccountViewModel> {
  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Configuration> configProvider;

  /**
   * Only stores the providers; no value is drawn until injectMembers runs.
   */
  public AccountViewModel_MembersInjector(Provider<OperatorGroupService> operatorGroupServiceProvider, Provider<UserService> userServiceProvider, Provider<Configuration> configProvider) {
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<AccountViewModel> create(Provider<OperatorGroupService> operatorGroupServiceProvider, Provider<UserService> userServiceProvider, Provider<Configuration> configProvider) {
    return new AccountViewModel_MembersInjector(operatorGroupServiceProvider, userServiceProvider, configProvider);
  }

  @Override
  public void injectMembers(AccountViewModel instance) {
    // Each call draws new values, so injecting the same instance twice may assign different
    // objects when a provider is unscoped.
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectOperatorGroupService(AccountViewModel instance, OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }

  public static void injectUserService(AccountViewModel instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectConfig(AccountViewModel instance, Configuration config) {
    instance.config = config;
  }
}
