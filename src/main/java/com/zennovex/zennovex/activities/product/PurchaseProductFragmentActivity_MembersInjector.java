package com.zennovex.zennovex.activities.product;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.OperationPermissionService;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseProductFragmentActivity_MembersInjector implements MembersInjector<PurchaseProductFragmentActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CouponFeature> couponFeatureProvider;

  private final Provider<OperationPermissionService> operationPermissionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  /**
   * Keeps the eight providers without calling them; a provider that fails will only fail later,
   * inside injectMembers.
   */
  public PurchaseProductFragmentActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<OperationPermissionService> operationPermissionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.couponFeatureProvider = couponFeatureProvider;
    this.operationPermissionServiceProvider = operationPermissionServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  /**
   * Static twin of the constructor that returns the injector as a MembersInjector, passing the
   * eight providers on in the same order.
   */
  public static MembersInjector<PurchaseProductFragmentActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<OperationPermissionService> operationPermissionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    return new PurchaseProductFragmentActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, couponFeatureProvider, operationPermissionServiceProvider, productServiceProvider, vehicleServiceProvider);
  }

  @Override
  public void injectMembers(PurchaseProductFragmentActivity instance) {
    // BaseActivity_MembersInjector's four fields are filled before the class's own four, in the
    // order user, UI, app update, configuration. If any get() throws, the fields set before it
    // stay filled and the later ones stay unset.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // The class's own fields follow in the order coupon, operation permission, product, vehicle;
    // each value comes from a new get() call on its provider.
    injectCouponFeature(instance, couponFeatureProvider.get());
    injectOperationPermissionService(instance, operationPermissionServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  /**
   * Assigns the field directly, so couponFeature must not be private in
   * PurchaseProductFragmentActivity; the static form allows setting it from a value already in
   * hand.
   */
  public static void injectCouponFeature(PurchaseProductFragmentActivity instance,
      CouponFeature couponFeature) {
    instance.couponFeature = couponFeature;
  }

  /**
   * Same direct write for operationPermissionService, with the same visibility need.
   */
  public static void injectOperationPermissionService(PurchaseProductFragmentActivity instance,
      OperationPermissionService operationPermissionService) {
    instance.operationPermissionService = operationPermissionService;
  }

  /**
   * Same direct write for productService.
   */
  public static void injectProductService(PurchaseProductFragmentActivity instance,
      ProductService productService) {
    instance.productService = productService;
  }

  /**
   * Same direct write for vehicleService; nothing checks for null, so a null value is stored as
   * given.
   */
  public static void injectVehicleService(PurchaseProductFragmentActivity instance,
      VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }
}
