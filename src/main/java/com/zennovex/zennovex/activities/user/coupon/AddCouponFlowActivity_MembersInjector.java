/*
 * Fills all nine dependency fields of an AddCouponFlowActivity. The constructor or create captures
 * one provider per field in a fixed parameter order. injectMembers later pulls a value from each
 * provider, writing the four base activity services through BaseActivity_MembersInjector and then
 * five coupon-flow services through the static inject methods below, each a plain field
 * assignment. The call order inside injectMembers is the order in which the fields become set,
 * which matters only if a provider throws midway.
 */
package com.zennovex.zennovex.activities.user.coupon;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.ApplyCouponService;
import com.zennovex.zennovex.services.OperationPermissionService;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.SiteService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCouponFlowActivity_MembersInjector implements MembersInjector<AddCouponFlowActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Supplies an ApplyCouponService even though the field is named couponService; its value feeds
   * the activity field of that name.
   */
  private final Provider<ApplyCouponService> couponServiceProvider;

  private final Provider<OperationPermissionService> operationPermissionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<SiteService> siteServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  /**
   * Each of the nine parameters has a distinct Provider type, so passing them out of order fails
   * to compile rather than injecting the wrong service.
   */
  public AddCouponFlowActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider, Provider<Configuration> configurationProvider,
      Provider<ApplyCouponService> couponServiceProvider, Provider<OperationPermissionService> operationPermissionServiceProvider,
      Provider<ProductService> productServiceProvider, Provider<SiteService> siteServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.couponServiceProvider = couponServiceProvider;
    this.operationPermissionServiceProvider = operationPermissionServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.siteServiceProvider = siteServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  /**
   * Same result as the constructor, offered as a static factory that returns the MembersInjector
   * interface type, so callers need not name this class.
   */
  public static MembersInjector<AddCouponFlowActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<ApplyCouponService> couponServiceProvider,
      Provider<OperationPermissionService> operationPermissionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<SiteService> siteServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {
    return new AddCouponFlowActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, couponServiceProvider, operationPermissionServiceProvider, productServiceProvider, siteServiceProvider, vehicleServiceProvider);
  }

  @Override
  public void injectMembers(AddCouponFlowActivity instance) {
    // Every get() runs on each injection, so injecting the same activity twice asks each provider
    // again and overwrites the fields with whatever it returns the second time.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // Subclass fields follow the base ones, in the same order as the constructor's parameters;
    // each assignment is independent of the others having been made first.
    injectCouponService(instance, couponServiceProvider.get());
    injectOperationPermissionService(instance, operationPermissionServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectSiteService(instance, siteServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  /**
   * Each of these five helpers writes one field with no check, so the fields must be visible from
   * this package, and a null from a provider is stored as null.
   */
  public static void injectCouponService(AddCouponFlowActivity instance,
      ApplyCouponService couponService) {
          instance.couponService = couponService;
        }

  public static void injectOperationPermissionService(AddCouponFlowActivity instance,
      OperationPermissionService operationPermissionService) {
          instance.operationPermissionService = operationPermissionService;
        }

  public static void injectProductService(AddCouponFlowActivity instance,
      ProductService productService) {
          instance.productService = productService;
        }

  public static void injectSiteService(AddCouponFlowActivity instance, SiteService siteService) {
          instance.siteService = siteService;
        }

  public static void injectVehicleService(AddCouponFlowActivity instance,
      VehicleService vehicleService) {
          instance.vehicleService = vehicleService;
        }
}
