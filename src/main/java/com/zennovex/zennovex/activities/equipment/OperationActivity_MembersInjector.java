/*
 * Fills the dependency fields of an OperationActivity from ten stored providers through Dagger's
 * MembersInjector contract. Construction only keeps the providers, so no service is obtained until
 * injectMembers is called. That method fetches each value in turn and passes the user, UI,
 * app-update and configuration values to BaseActivity_MembersInjector for the inherited fields. It
 * then sets the six fields the activity declares itself through the static inject methods below,
 * which are single assignments that can also be called on their own.
 */
package com.zennovex.zennovex.activities.equipment;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperationService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateService;
import com.zennovex.zennovex.utils.OperationPaymentUtil;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper;
import com.zennovex.zennovex.view_models.operation.OperationInfoFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationActivity_MembersInjector implements MembersInjector<OperationActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  /**
   * Feeds the base-class configuration field; configProvider has the same type but targets the
   * activity's own config field, and the two are separate providers whose get calls may or may not
   * return one object.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<EquipmentStateService> equipmentStateServiceProvider;

  private final Provider<OperationService> operationServiceProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<OperationInfoFeature> operationInfoProvider;

  private final Provider<OperationPaymentUtil> paymentUtilProvider;

  private final Provider<LoyaltyWashHelper> loyaltyWashHelperProvider;

  /**
   * Stores references only and calls no get, so creating the injector builds none of the ten
   * dependencies.
   */
  public OperationActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<EquipmentStateService> equipmentStateServiceProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<Configuration> configProvider,
      Provider<OperationInfoFeature> operationInfoProvider,
      Provider<OperationPaymentUtil> paymentUtilProvider,
      Provider<LoyaltyWashHelper> loyaltyWashHelperProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.equipmentStateServiceProvider = equipmentStateServiceProvider;
    this.operationServiceProvider = operationServiceProvider;
    this.configProvider = configProvider;
    this.operationInfoProvider = operationInfoProvider;
    this.paymentUtilProvider = paymentUtilProvider;
    this.loyaltyWashHelperProvider = loyaltyWashHelperProvider;
  }

  public static MembersInjector<OperationActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<EquipmentStateService> equipmentStateServiceProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<Configuration> configProvider,
      Provider<OperationInfoFeature> operationInfoProvider,
      Provider<OperationPaymentUtil> paymentUtilProvider,
      Provider<LoyaltyWashHelper> loyaltyWashHelperProvider) {
    // Arguments go in constructor order; configurationProvider and configProvider are both
    // Configuration providers, so exchanging the fourth and seventh arguments compiles yet swaps
    // which field each value reaches.
    return new OperationActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, equipmentStateServiceProvider, operationServiceProvider, configProvider, operationInfoProvider, paymentUtilProvider, loyaltyWashHelperProvider);
  }

  @Override
  public void injectMembers(OperationActivity instance) {
    // Inherited fields are set first, in the same four-step order that each equipment activity
    // injector here uses, before any field declared on OperationActivity.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // Each get runs once per injectMembers call; if one throws, the fields assigned above keep
    // their values and those below stay unassigned.
    injectEquipmentStateService(instance, equipmentStateServiceProvider.get());
    injectOperationService(instance, operationServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectOperationInfo(instance, operationInfoProvider.get());
    injectPaymentUtil(instance, paymentUtilProvider.get());
    injectLoyaltyWashHelper(instance, loyaltyWashHelperProvider.get());
  }

  public static void injectEquipmentStateService(OperationActivity instance,
      EquipmentStateService equipmentStateService) {
    // Plain field write with no check on the value; the field must be visible from this package
    // for the assignment to compile.
    instance.equipmentStateService = equipmentStateService;
  }

  public static void injectOperationService(OperationActivity instance,
      OperationService operationService) {
    instance.operationService = operationService;
  }

  public static void injectConfig(OperationActivity instance, Configuration config) {
    instance.config = config;
  }

  public static void injectOperationInfo(OperationActivity instance,
      OperationInfoFeature operationInfo) {
    // Stores the OperationInfoFeature exactly as the provider returned it, with the same
    // direct-write visibility rule as the other fields.
    instance.operationInfo = operationInfo;
  }

  public static void injectPaymentUtil(OperationActivity instance,
      OperationPaymentUtil paymentUtil) {
    instance.paymentUtil = paymentUtil;
  }

  public static void injectLoyaltyWashHelper(OperationActivity instance,
      LoyaltyWashHelper loyaltyWashHelper) {
    instance.loyaltyWashHelper = loyaltyWashHelper;
  }
}
