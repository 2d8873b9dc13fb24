/*
 * Supplies EquipmentStateServiceImpl objects whose only dependency is a SocketIOService. get()
 * asks the stored provider for that service each time and builds a fresh EquipmentStateServiceImpl
 * around it through newInstance.
 */
package com.zennovex.zennovex.services.equipment_state_service.socket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentStateServiceImpl_Factory implements Factory<EquipmentStateServiceImpl> {
  private final Provider<SocketIOService> socketServiceProvider;

  public EquipmentStateServiceImpl_Factory(Provider<SocketIOService> socketServiceProvider) {
    this.socketServiceProvider = socketServiceProvider;
  }

  @Override
  public EquipmentStateServiceImpl get() {
    // Whether successive objects share one socket service depends on the provider's scope, not on
    // this factory.
    return newInstance(socketServiceProvider.get());
  }

  public static EquipmentStateServiceImpl_Factory create(
      Provider<SocketIOService> socketServiceProvider) {
    return new EquipmentStateServiceImpl_Factory(socketServiceProvider);
  }

  public static EquipmentStateServiceImpl newInstance(SocketIOService socketService) {
    return new EquipmentStateServiceImpl(socketService);
  }
}
