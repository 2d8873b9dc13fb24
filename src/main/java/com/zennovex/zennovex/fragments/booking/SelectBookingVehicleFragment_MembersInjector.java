/*
 * Injects three dependencies into a SelectBookingVehicleFragment: the shared UserService and
 * UIComponentService base fields, plus a VehicleService. Unlike the other booking injectors, it
 * takes no BookingService or Configuration provider. injectMembers pulls a value from each stored
 * Provider on every call and assigns the fields in constructor order.
 */
package com.zennovex.zennovex.fragments.booking;

import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBookingVehicleFragment_MembersInjector implements MembersInjector<SelectBookingVehicleFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  public SelectBookingVehicleFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  public static MembersInjector<SelectBookingVehicleFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    return new SelectBookingVehicleFragment_MembersInjector(userServiceProvider, uiServiceProvider, vehicleServiceProvider);
  }

  /**
   * The base pair goes through the BaseFragment helpers, so any change to how those fields are set
   * applies here too.
   */
  @Override
  public void injectMembers(SelectBookingVehicleFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  /**
   * Assigns vehicleService directly. It can be called alone, for example to set a different
   * VehicleService on an existing fragment.
   */
  public static void injectVehicleService(
      SelectBookingVehicleFragment instance, VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }
}
