/*
 * Provides the EquipmentStateService from the equipment_state_service.socket package by handing an
 * EquipmentStateServiceImpl, taken from implProvider on each get(), to
 * ServiceModule.providesEquipmentStateService; the result must be non-null, checked in the static
 * method that get() delegates to.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateService;
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesEquipmentStateServiceFactory implements Factory<EquipmentStateService> {
  private final ServiceModule module;

  private final Provider<EquipmentStateServiceImpl> implProvider;

  public ServiceModule_ProvidesEquipmentStateServiceFactory(ServiceModule module,
      Provider<EquipmentStateServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EquipmentStateService get() {
    // Because nothing is stored, each call gets whatever impl implProvider returns at that moment
    // and runs the module method on it again.
    return providesEquipmentStateService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesEquipmentStateServiceFactory create(ServiceModule module,
      Provider<EquipmentStateServiceImpl> implProvider) {
    return new ServiceModule_ProvidesEquipmentStateServiceFactory(module, implProvider);
  }

  public static EquipmentStateService providesEquipmentStateService(ServiceModule instance,
      EquipmentStateServiceImpl impl) {
    // A module returning null leads to NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesEquipmentStateService(impl));
  }
}
