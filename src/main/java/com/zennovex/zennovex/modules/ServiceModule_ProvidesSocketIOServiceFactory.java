/*
 * Supplies a SocketIOService by fetching a SocketIOServiceImpl from its provider and passing it to
 * ServiceModule.providesSocketIOService. get() performs that lookup on every call and keeps
 * nothing. Whether callers end up with one shared socket service depends on the provider's scope,
 * not on this class.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService;
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesSocketIOServiceFactory implements Factory<SocketIOService> {
  private final ServiceModule module;

  private final Provider<SocketIOServiceImpl> implProvider;

  public ServiceModule_ProvidesSocketIOServiceFactory(ServiceModule module,
      Provider<SocketIOServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SocketIOService get() {
    // The impl is resolved first; if building it throws, providesSocketIOService is never reached.
    return providesSocketIOService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesSocketIOServiceFactory create(ServiceModule module,
      Provider<SocketIOServiceImpl> implProvider) {
    return new ServiceModule_ProvidesSocketIOServiceFactory(module, implProvider);
  }

  public static SocketIOService providesSocketIOService(ServiceModule instance,
      SocketIOServiceImpl impl) {
    // A null result from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSocketIOService(impl));
  }
}
