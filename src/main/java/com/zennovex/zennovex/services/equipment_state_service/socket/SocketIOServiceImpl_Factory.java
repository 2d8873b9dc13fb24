/*
 * Builds SocketIOServiceImpl objects from a Configuration, a UserService and Preferences. The
 * constructor or create stores the three providers, and each get() resolves all three and passes
 * them to newInstance, which calls the constructor. newInstance also lets callers build the
 * service directly with their own instances.
 */
package com.zennovex.zennovex.services.equipment_state_service.socket;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketIOServiceImpl_Factory implements Factory<SocketIOServiceImpl> {
  private final Provider<Configuration> configProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Preferences> prefProvider;

  public SocketIOServiceImpl_Factory(
      Provider<Configuration> configProvider,
      Provider<UserService> userServiceProvider,
      Provider<Preferences> prefProvider) {
    this.configProvider = configProvider;
    this.userServiceProvider = userServiceProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public SocketIOServiceImpl get() {
    // Arguments go in the order config, user service, preferences, matching the constructor. Each
    // call creates a new SocketIOServiceImpl.
    return newInstance(configProvider.get(), userServiceProvider.get(), prefProvider.get());
  }

  public static SocketIOServiceImpl_Factory create(Provider<Configuration> configProvider,
      Provider<UserService> userServiceProvider, Provider<Preferences> prefProvider) {
    return new SocketIOServiceImpl_Factory(configProvider, userServiceProvider, prefProvider);
  }

  public static SocketIOServiceImpl newInstance(Configuration config, UserService userService,
      Preferences pref) {
    return new SocketIOServiceImpl(config, userService, pref);
  }
}
