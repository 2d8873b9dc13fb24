/*
 * Builds VehicleManager objects from a VehicleService and a ProductService, each taken from its
 * own provider. The constructor and create() only store the two providers, so neither service is
 * looked up until get() runs. get() then passes both values to newInstance, which calls the
 * VehicleManager constructor directly.
 */
package com.zennovex.zennovex.managers;

import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleManager_Factory implements Factory<VehicleManager> {
  private final Provider<VehicleService> vehicleServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  public VehicleManager_Factory(Provider<VehicleService> vehicleServiceProvider,
      Provider<ProductService> productServiceProvider) {
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public VehicleManager get() {
    // The vehicle service provider is queried before the product service provider. Each call
    // constructs a new VehicleManager, because this factory keeps no instance between calls.
    return newInstance(vehicleServiceProvider.get(), productServiceProvider.get());
  }

  public static VehicleManager_Factory create(Provider<VehicleService> vehicleServiceProvider,
      Provider<ProductService> productServiceProvider) {
    return new VehicleManager_Factory(vehicleServiceProvider, productServiceProvider);
  }

  public static VehicleManager newInstance(VehicleService vehicleService,
      ProductService productService) {
    return new VehicleManager(vehicleService, productService);
  }
}
