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

public final class SelectProductFragmentActivity_MembersInjector implements MembersInjector<SelectProductFragmentActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CouponFeature> couponFeatureProvider;

  private final Provider<OperationPermissionService> operationPermissionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  /**
   * Stores the providers only; none is called here, so a failing provider shows up later, in
   * injectMembers.
   */
  public SelectProductFragmentActivity_MembersInjector(Provider<UserService> userServiceProvider,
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
   * Returns a new injector as a MembersInjector, passing the eight providers in constructor order.
   */
  public static MembersInjector<SelectProductFragmentActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<OperationPermissionService> operationPermissionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    return new SelectProductFragmentActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, couponFeatureProvider, operationPermissionServiceProvider, productServiceProvider, vehicleServiceProvider);
  }

  @Override
  public void injectMembers(SelectProductFragmentActivity instance) {
    // Fields from BaseActivity_MembersInjector come first, in the order user, UI, app update,
    // configuration. If a get() throws, fields set before it keep their values and later ones stay
    // unset.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // The class's own fields follow, in the order coupon, operation permission, product, vehicle,
    // each from a fresh get() on its provider.
    injectCouponFeature(instance, couponFeatureProvider.get());
    injectOperationPermissionService(instance, operationPermissionServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  /**
   * Writes couponFeature directly, so that field must not be private in
   * SelectProductFragmentActivity; being static, it can be called with any value already in hand.
   */
  public static void injectCouponFeature(SelectProductFragmentActivity instance,
      CouponFeature couponFeature) {
    instance.couponFeature = couponFeature;
  }

  /**
   * Same direct write for operationPermissionService, with the same visibility need.
   */
  public static void injectOperationPermissionService(SelectProductFragmentActivity instance,
      OperationPermissionService operationPermissionService) {
    instance.operationPermissionService = operationPermissionService;
  }

  /**
   * Same direct write for productService.
   */
  public static void injectProductService(SelectProductFragmentActivity instance,
      ProductService productService) {
    instance.productService = productService;
  }

  /**
   * Same direct write for vehicleService; no null check is made, so a null value is stored as
   * given.
   */
  public static void injectVehicleService(SelectProductFragmentActivity instance,
      VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }
}
