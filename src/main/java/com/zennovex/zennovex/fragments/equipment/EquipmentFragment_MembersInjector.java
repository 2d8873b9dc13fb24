/*
 * Injects the seven dependencies of an EquipmentFragment: the two BaseFragment services, then
 * Configuration, Preferences, EquipmentStateService, OperationService and VehicleService. Each
 * dependency has its own final Provider field, filled by the constructor or by create, which
 * passes the seven providers in the same order. injectMembers walks them in that order, calling
 * get() once each per injection and storing the result through a static helper. The first two go
 * through BaseFragment_MembersInjector. Values are not kept between calls, so a second injection
 * takes new values from every provider.
 */
package com.zennovex.zennovex.fragments.equipment;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.OperationService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateService;
import com.zennovex.zennovex.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentFragment_MembersInjector implements MembersInjector<EquipmentFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<Preferences> prefProvider;

  /**
   * This provider's type comes from the equipment_state_service.socket package. Its get() runs on
   * every injection like the others.
   */
  private final Provider<EquipmentStateService> equipmentStateServiceProvider;

  private final Provider<OperationService> operationServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  /**
   * Parameters are stored one-to-one into the provider fields. All seven types differ, so passing
   * them in the wrong order does not compile.
   */
  public EquipmentFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<Configuration> configProvider,
      Provider<Preferences> prefProvider,
      Provider<EquipmentStateService> equipmentStateServiceProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.configProvider = configProvider;
    this.prefProvider = prefProvider;
    this.equipmentStateServiceProvider = equipmentStateServiceProvider;
    this.operationServiceProvider = operationServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  public static MembersInjector<EquipmentFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<Configuration> configProvider,
      Provider<Preferences> prefProvider,
      Provider<EquipmentStateService> equipmentStateServiceProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    return new EquipmentFragment_MembersInjector(userServiceProvider, uiServiceProvider, configProvider, prefProvider, equipmentStateServiceProvider, operationServiceProvider, vehicleServiceProvider);
  }

  /**
   * Seven provider lookups in a fixed order. If, for example, equipmentStateServiceProvider.get()
   * throws, userService, uiService, config and pref are already set while operationService and
   * vehicleService are not.
   */
  @Override
  public void injectMembers(EquipmentFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectPref(instance, prefProvider.get());
    injectEquipmentStateService(instance, equipmentStateServiceProvider.get());
    injectOperationService(instance, operationServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  public static void injectConfig(EquipmentFragment instance, Configuration config) {
    instance.config = config;
  }

  /**
   * Stores the Preferences object from prefProvider in the fragment's pref field, with no check or
   * copy.
   */
  public static void injectPref(EquipmentFragment instance, Preferences pref) {
    instance.pref = pref;
  }

  /**
   * Each subclass helper is public and static, so code outside the injector can set one field,
   * such as equipmentStateService, and leave the other six alone.
   */
  public static void injectEquipmentStateService(
      EquipmentFragment instance, EquipmentStateService equipmentStateService) {
    instance.equipmentStateService = equipmentStateService;
  }

  public static void injectOperationService(
      EquipmentFragment instance, OperationService operationService) {
    instance.operationService = operationService;
  }

  public static void injectVehicleService(
      EquipmentFragment instance, VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }
}
