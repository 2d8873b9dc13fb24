/*
 * Writes the three injected fields of ZennovexApplicationBase from Dagger providers. injectMembers
 * fetches each provider's value once per call and passes it to a static setter.
 */
package com.zennovex.zennovex.application;

import com.zennovex.zennovex.CurrentConfiguration;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ZennovexApplicationBase's three package-visible fields. That class only null-checks
 * the socket and update services, so they can be injected at any point after onCreate.
 */
public final class ZennovexApplicationBase_MembersInjector implements MembersInjector<ZennovexApplicationBase> {
  private final Provider<CurrentConfiguration> currentConfigurationProvider;

  private final Provider<SocketIOService> socketIOServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public ZennovexApplicationBase_MembersInjector(
      Provider<CurrentConfiguration> currentConfigurationProvider,
      Provider<SocketIOService> socketIOServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider) {
    this.currentConfigurationProvider = currentConfigurationProvider;
    this.socketIOServiceProvider = socketIOServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
  }

  public static MembersInjector<ZennovexApplicationBase> create(
      Provider<CurrentConfiguration> currentConfigurationProvider,
      Provider<SocketIOService> socketIOServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider) {
    return new ZennovexApplicationBase_MembersInjector(currentConfigurationProvider, socketIOServiceProvider, appUpdateServiceProvider);
  }

  @Override
  public void injectMembers(ZennovexApplicationBase instance) {
    // The values are set in the order configuration, socket, update service. Each setter writes a
    // separate field, so the order does not change which value ends up where.
    injectCurrentConfiguration(instance, currentConfigurationProvider.get());
    injectSocketIOService(instance, socketIOServiceProvider.get());
    injectAppUpdateService(instance, appUpdateServiceProvider.get());
  }

  public static void injectCurrentConfiguration(ZennovexApplicationBase instance,
      CurrentConfiguration currentConfiguration) {
    // Direct write to the package-visible field, with no null check. It compiles only because this
    // class shares ZennovexApplicationBase's package.
    instance.currentConfiguration = currentConfiguration;
  }

  public static void injectSocketIOService(ZennovexApplicationBase instance,
      SocketIOService socketIOService) {
    instance.socketIOService = socketIOService;
  }

  public static void injectAppUpdateService(ZennovexApplicationBase instance,
      AppUpdateService appUpdateService) {
    instance.appUpdateService = appUpdateService;
  }
}
