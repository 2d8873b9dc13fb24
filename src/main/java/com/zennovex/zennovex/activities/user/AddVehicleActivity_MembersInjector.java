/*
 * Fills an AddVehicleActivity's fields from eight providers in three layers. First, four
 * base-activity fields are set through BaseActivity_MembersInjector. Then operatorGroupService,
 * pref and paymentUtil are set through ManageVehicleActivityBase_MembersInjector, and finally
 * couponFeature through this class's own setter. Those shared static setters must accept an
 * AddVehicleActivity for this code to compile. Providers are asked once each per injectMembers
 * call, in constructor order.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;
import com.zennovex.zennovex.utils.VehiclePaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVehicleActivity_MembersInjector implements MembersInjector<AddVehicleActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<Preferences> prefProvider;

  private final Provider<VehiclePaymentUtil> paymentUtilProvider;

  private final Provider<CouponFeature> couponFeatureProvider;

  /**
   * Stores the providers only; none is called here, so building the injector fetches nothing.
   */
  public AddVehicleActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Preferences> prefProvider, Provider<VehiclePaymentUtil> paymentUtilProvider,
      Provider<CouponFeature> couponFeatureProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.prefProvider = prefProvider;
    this.paymentUtilProvider = paymentUtilProvider;
    this.couponFeatureProvider = couponFeatureProvider;
  }

  /**
   * Keeps the constructor's argument order. All eight provider types are distinct, so a misplaced
   * argument is a compile error rather than a crossed field.
   */
  public static MembersInjector<AddVehicleActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Preferences> prefProvider, Provider<VehiclePaymentUtil> paymentUtilProvider,
      Provider<CouponFeature> couponFeatureProvider) {
    return new AddVehicleActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, operatorGroupServiceProvider, prefProvider, paymentUtilProvider, couponFeatureProvider);
  }

  @Override
  public void injectMembers(AddVehicleActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // Delegates to ManageVehicleActivityBase_MembersInjector, so any change to these three
    // setters' names or parameter types must be matched here.
    ManageVehicleActivityBase_MembersInjector.injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    ManageVehicleActivityBase_MembersInjector.injectPref(instance, prefProvider.get());
    ManageVehicleActivityBase_MembersInjector.injectPaymentUtil(instance, paymentUtilProvider.get());
    // couponFeature is set last; if any earlier get() throws, it stays unassigned.
    injectCouponFeature(instance, couponFeatureProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null from couponFeatureProvider ends up in the
   * field.
   */
  public static void injectCouponFeature(AddVehicleActivity instance, CouponFeature couponFeature) {
    instance.couponFeature = couponFeature;
  }
}
