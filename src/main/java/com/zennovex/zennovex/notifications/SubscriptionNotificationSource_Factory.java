/*
 * Supplies SubscriptionNotificationSource instances for Dagger: create() stores a vehicle-service
 * provider, and each get() asks that provider for a service and passes it to newInstance, which
 * calls the constructor.
 */
package com.zennovex.zennovex.notifications;

import com.zennovex.zennovex.services.VehicleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionNotificationSource_Factory implements Factory<SubscriptionNotificationSource> {
  private final Provider<VehicleService> vehicleServiceProvider;

  public SubscriptionNotificationSource_Factory(
      Provider<VehicleService> vehicleServiceProvider) {
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  @Override
  public SubscriptionNotificationSource get() {
    // The provider is asked again on every call, so whether instances share one service depends on
    // how that provider is bound.
    return newInstance(vehicleServiceProvider.get());
  }

  public static SubscriptionNotificationSource_Factory create(
      Provider<VehicleService> vehicleServiceProvider) {
    return new SubscriptionNotificationSource_Factory(vehicleServiceProvider);
  }

  public static SubscriptionNotificationSource newInstance(
      VehicleService vehicleService) {
    return new SubscriptionNotificationSource(vehicleService);
  }
}
