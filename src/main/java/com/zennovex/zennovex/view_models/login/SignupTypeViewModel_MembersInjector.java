/*
 * Writes one Configuration into the config field of an existing SignupTypeViewModel, reading it
 * from the held provider each time injectMembers runs; injectConfig does the write and can be
 * called on its own with a value that is already available.
 */
package com.zennovex.zennovex.view_models.login;

import com.zennovex.zennovex.Configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupTypeViewModel_MembersInjector implements MembersInjector<SignupTypeViewModel> {
  private final Provider<Configuration> configProvider;

  public SignupTypeViewModel_MembersInjector(Provider<Configuration> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<SignupTypeViewModel> create(
      Provider<Configuration> configProvider) {
    return new SignupTypeViewModel_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(SignupTypeViewModel instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(SignupTypeViewModel instance, Configuration config) {
    instance.config = config;
  }
}
