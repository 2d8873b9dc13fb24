/*
 * Writes a Configuration and a SignupService into an existing UserDetailsViewModel, reading one
 * value from each held provider when injectMembers runs. Each static setter assigns its field
 * directly, so either setter can also be used alone with a value obtained elsewhere.
 */
package com.zennovex.zennovex.view_models.login;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.SignupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsViewModel_MembersInjector implements MembersInjector<UserDetailsViewModel> {
  private final Provider<Configuration> configProvider;

  private final Provider<SignupService> signupServiceProvider;

  public UserDetailsViewModel_MembersInjector(Provider<Configuration> configProvider,
      Provider<SignupService> signupServiceProvider) {
    this.configProvider = configProvider;
    this.signupServiceProvider = signupServiceProvider;
  }

  public static MembersInjector<UserDetailsViewModel> create(
      Provider<Configuration> configProvider, Provider<SignupService> signupServiceProvider) {
    return new UserDetailsViewModel_MembersInjector(configProvider, signupServiceProvider);
  }

  @Override
  public void injectMembers(UserDetailsViewModel instance) {
    // The Configuration is written before the signup service; if the signup provider throws,
    // config stays set and signupService keeps its previous value.
    injectConfig(instance, configProvider.get());
    injectSignupService(instance, signupServiceProvider.get());
  }

  public static void injectConfig(UserDetailsViewModel instance, Configuration config) {
    instance.config = config;
  }

  public static void injectSignupService(UserDetailsViewModel instance,
      SignupService signupService) {
    instance.signupService = signupService;
  }
}
