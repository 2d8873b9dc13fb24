/*
 * Supplies OperatorServiceImpl objects to Dagger. Each get() reads a UserService, an
 * OperatorGroupService and a Preferences object from three held providers and passes them to the
 * constructor through newInstance.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperatorServiceImpl_Factory implements Factory<OperatorServiceImpl> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<Preferences> prefsProvider;

  /**
   * The constructor only stores the providers; no dependency is fetched until get() is called.
   */
  public OperatorServiceImpl_Factory(Provider<UserService> userServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Preferences> prefsProvider) {
    this.userServiceProvider = userServiceProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OperatorServiceImpl get() {
    // Java evaluates arguments left to right, so the UserService provider is asked first, then the
    // OperatorGroupService provider, then the Preferences provider. Every call builds a new
    // service.
    return newInstance(userServiceProvider.get(), operatorGroupServiceProvider.get(), prefsProvider.get());
  }

  public static OperatorServiceImpl_Factory create(Provider<UserService> userServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider, Provider<Preferences> prefsProvider) {
    return new OperatorServiceImpl_Factory(userServiceProvider, operatorGroupServiceProvider, prefsProvider);
  }

  /**
   * Builds the service directly from given values; the userService, operatorGroupService, prefs
   * order must follow the constructor.
   */
  public static OperatorServiceImpl newInstance(UserService userService,
      OperatorGroupService operatorGroupService, Preferences prefs) {
    return new OperatorServiceImpl(userService, operatorGroupService, prefs);
  }
}
