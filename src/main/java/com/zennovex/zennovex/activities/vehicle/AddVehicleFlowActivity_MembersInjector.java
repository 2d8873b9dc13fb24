/*
 * Fills the dependency fields of AddVehicleFlowActivity from nine Dagger providers. The
 * constructor and create only store the providers, and no value is fetched until injectMembers
 * runs. injectMembers first hands four values (user, UI, app-update and configuration) to
 * BaseActivity_MembersInjector's static setters, then assigns the five fields the activity
 * declares itself. Each static inject method sets one field directly, so it can be called on its
 * own without building the whole injector.
 */
package com.zennovex.zennovex.activities.vehicle;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.OperationPermissionService;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;
import com.zennovex.zennovex.utils.VehiclePaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVehicleFlowActivity_MembersInjector implements MembersInjector<AddVehicleFlowActivity> {
  /**
   * A provider is asked for a value only inside injectMembers, once per call. Whether repeated
   * calls return the same object depends on the provider passed in, not on this class.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<CouponFeature> couponFeatureProvider;

  private final Provider<OperationPermissionService> operationPermissionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  private final Provider<VehiclePaymentUtil> paymentUtilProvider;

  /**
   * Only stores the nine providers, so building the injector creates none of the services yet.
   */
  public AddVehicleFlowActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<OperationPermissionService> operationPermissionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.couponFeatureProvider = couponFeatureProvider;
    this.operationPermissionServiceProvider = operationPermissionServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.paymentUtilProvider = paymentUtilProvider;
  }

  /**
   * Static factory that passes the same nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<AddVehicleFlowActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<CouponFeature> couponFeatureProvider,
      Provider<OperationPermissionService> operationPermissionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider) {
    return new AddVehicleFlowActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, couponFeatureProvider, operationPermissionServiceProvider, productServiceProvider, vehicleServiceProvider, paymentUtilProvider);
  }

  @Override
  public void injectMembers(AddVehicleFlowActivity instance) {
    // These four values go through BaseActivity_MembersInjector's static setters rather than the
    // setters in this class.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // The remaining five values are written by this class's own static setters below, one field
    // each.
    injectCouponFeature(instance, couponFeatureProvider.get());
    injectOperationPermissionService(instance, operationPermissionServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
    injectPaymentUtil(instance, paymentUtilProvider.get());
  }

  public static void injectCouponFeature(AddVehicleFlowActivity instance,
      CouponFeature couponFeature) {
    // Plain field write with no null check, so a null from the provider is stored as is. The
    // assignment compiles only because the field is visible from this package.
    instance.couponFeature = couponFeature;
  }

  public static void injectOperationPermissionService(AddVehicleFlowActivity instance,
      OperationPermissionService operationPermissionService) {
    instance.operationPermissionService = operationPermissionService;
  }

  public static void injectProductService(AddVehicleFlowActivity instance,
      ProductService productService) {
    instance.productService = productService;
  }

  public static void injectVehicleService(AddVehicleFlowActivity instance,
      VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }

  public static void injectPaymentUtil(AddVehicleFlowActivity instance,
      VehiclePaymentUtil paymentUtil) {
    instance.paymentUtil = paymentUtil;
  }
}
