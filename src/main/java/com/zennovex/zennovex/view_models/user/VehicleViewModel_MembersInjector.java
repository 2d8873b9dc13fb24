/*
 * Fills seven dependency fields of a VehicleViewModel that already exists: the configuration and
 * six services. injectMembers draws a value from each provider and hands it to the matching static
 * setter, which writes the field directly. So those fields must stay visible to this package under
 * the same names. Every injectMembers call asks the providers again, and the fields are written in
 * the order of the constructor's parameters.
 */
package com.zennovex.zennovex.view_models.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.CarQueryService;
import com.zennovex.zennovex.services.OperationPermissionService;
import com.zennovex.zennovex.services.PaymentMethodService;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleViewModel_MembersInjector implements MembersInjector<VehicleViewModel> {
  /**
   * These hold providers, not values, so each dependency is built only when injection runs, and
   * one injector can serve many view models.
   */
  private final Provider<Configuration> configProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  private final Provider<CarQueryService> carQueryServiceProvider;

  private final Provider<OperationPermissionService> operationPermissionServiceProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  /**
   * The seven provider types all differ, so passing them in the wrong order fails to compile
   * instead of wiring the wrong service.
   */
  public VehicleViewModel_MembersInjector(Provider<Configuration> configProvider, Provider<UserService> userServiceProvider, Provider<ProductService> productServiceProvider, Provider<VehicleService> vehicleServiceProvider, Provider<CarQueryService> carQueryServiceProvider, Provider<OperationPermissionService> operationPermissionServiceProvider, Provider<PaymentMethodService> paymentMethodServiceProvider) {
    this.configProvider = configProvider;
    this.userServiceProvider = userServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.carQueryServiceProvider = carQueryServiceProvider;
    this.operationPermissionServiceProvider = operationPermissionServiceProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
  }

  /**
   * A static entry point that does the same as the constructor, typed as MembersInjector so
   * callers see only injectMembers.
   */
  public static MembersInjector<VehicleViewModel> create(Provider<Configuration> configProvider, Provider<UserService> userServiceProvider, Provider<ProductService> productServiceProvider, Provider<VehicleService> vehicleServiceProvider, Provider<CarQueryService> carQueryServiceProvider, Provider<OperationPermissionService> operationPermissionServiceProvider, Provider<PaymentMethodService> paymentMethodServiceProvider) {
    return new VehicleViewModel_MembersInjector(configProvider, userServiceProvider, productServiceProvider, vehicleServiceProvider, carQueryServiceProvider, operationPermissionServiceProvider, paymentMethodServiceProvider);
  }

  @Override
  public void injectMembers(VehicleViewModel instance) {
    // Each line calls get() once, so an unscoped provider gives this view model its own new
    // object.
    injectConfig(instance, configProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
    injectCarQueryService(instance, carQueryServiceProvider.get());
    injectOperationPermissionService(instance, operationPermissionServiceProvider.get());
    // The payment method service is written last. If a provider throws part way through, the
    // fields after it stay unset.
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
  }

  /**
   * Each setter is a single field write with no check, so a second call overwrites the earlier
   * value.
   */
  public static void injectConfig(VehicleViewModel instance, Configuration config) {
    instance.config = config;
  }

  public static void injectUserService(VehicleViewModel instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectProductService(VehicleViewModel instance, ProductService productService) {
    instance.productService = productService;
  }

  public static void injectVehicleService(VehicleViewModel instance, VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }

  public static void injectCarQueryService(VehicleViewModel instance, CarQueryService carQueryService) {
    instance.carQueryService = carQueryService;
  }

  public static void injectOperationPermissionService(VehicleViewModel instance, OperationPermissionService operationPermissionService) {
    instance.operationPermissionService = operationPermissionService;
  }

  public static void injectPaymentMethodService(VehicleViewModel instance, PaymentMethodService paymentMethodService) {
    instance.paymentMethodService = paymentMethodService;
  }
}
