/*
 * Fills the eight injected fields of PurchaseProductFragment. The user and UI services go through
 * the base-fragment injector; the product service, vehicle service, configuration, operator-group
 * service, payment helper and view model go through this class's own static setters. The
 * constructor and create take the same eight providers in the same order and only store them.
 * Nothing is resolved until injectMembers runs, and each run calls get on all eight providers
 * again.
 */
package com.zennovex.zennovex.fragments.product;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;
import com.zennovex.zennovex.utils.ProductPaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseProductFragment_MembersInjector implements MembersInjector<PurchaseProductFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<ProductPaymentUtil> paymentUtilProvider;

  private final Provider<PurchaseProductViewModel> vmProvider;

  /**
   * Each of the eight providers has a distinct type parameter, so passing them in the wrong order
   * fails to compile rather than mixing up fields at injection time.
   */
  public PurchaseProductFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<VehicleService> vehicleServiceProvider, Provider<Configuration> configProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<ProductPaymentUtil> paymentUtilProvider,
      Provider<PurchaseProductViewModel> vmProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.configProvider = configProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.paymentUtilProvider = paymentUtilProvider;
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<PurchaseProductFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<VehicleService> vehicleServiceProvider, Provider<Configuration> configProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<ProductPaymentUtil> paymentUtilProvider,
      Provider<PurchaseProductViewModel> vmProvider) {
    return new PurchaseProductFragment_MembersInjector(userServiceProvider, uiServiceProvider, productServiceProvider, vehicleServiceProvider, configProvider, operatorGroupServiceProvider, paymentUtilProvider, vmProvider);
  }

  @Override
  public void injectMembers(PurchaseProductFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectPaymentUtil(instance, paymentUtilProvider.get());
    injectVm(instance, vmProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the target fields must be reachable from this
   * package. No setter checks for null or for an existing value; a second call simply overwrites
   * the field.
   */
  public static void injectProductService(PurchaseProductFragment instance,
      ProductService productService) {
    instance.productService = productService;
  }

  public static void injectVehicleService(PurchaseProductFragment instance,
      VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }

  /**
   * The Configuration is stored as-is; this class reads nothing from it.
   */
  public static void injectConfig(PurchaseProductFragment instance, Configuration config) {
    instance.config = config;
  }

  public static void injectOperatorGroupService(PurchaseProductFragment instance,
      OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }

  /**
   * Here paymentUtil is a ProductPaymentUtil, while SignupFragment's field of the same name holds
   * a VehiclePaymentUtil. The name alone does not fix the type.
   */
  public static void injectPaymentUtil(PurchaseProductFragment instance,
      ProductPaymentUtil paymentUtil) {
    instance.paymentUtil = paymentUtil;
  }

  /**
   * The fragment receives whatever vmProvider returns; with PurchaseProductViewModel_Factory
   * behind it, that is a new view model on each call.
   */
  public static void injectVm(PurchaseProductFragment instance, PurchaseProductViewModel vm) {
    instance.vm = vm;
  }
}
