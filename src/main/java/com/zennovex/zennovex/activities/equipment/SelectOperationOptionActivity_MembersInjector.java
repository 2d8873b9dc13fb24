/*
 * Sets every injectable field of a SelectOperationOptionActivity from eight providers held since
 * construction, following Dagger's MembersInjector contract. injectMembers calls each provider's
 * get once and assigns the result. Four values go through BaseActivity_MembersInjector to
 * inherited fields. Config, vehicle service, operation service and loyalty wash helper are then
 * written by this class's static methods. No provider is touched before injectMembers, and the
 * static methods let a single field be set without the others.
 */
package com.zennovex.zennovex.activities.equipment;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperationService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.services.VehicleService;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectOperationOptionActivity_MembersInjector implements MembersInjector<SelectOperationOptionActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  /**
   * Feeds the base class's configuration field; configProvider two fields down feeds the
   * subclass's config field, so an activity ends up holding two Configuration references.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  /**
   * Kept as its own Provider reference; the value is fetched only when injectMembers runs.
   */
  private final Provider<OperationService> operationServiceProvider;

  private final Provider<LoyaltyWashHelper> loyaltyWashHelperProvider;

  /**
   * Only stores the eight providers; no dependency is created here.
   */
  public SelectOperationOptionActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Configuration> configProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<LoyaltyWashHelper> loyaltyWashHelperProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.configProvider = configProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.operationServiceProvider = operationServiceProvider;
    this.loyaltyWashHelperProvider = loyaltyWashHelperProvider;
  }

  public static MembersInjector<SelectOperationOptionActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Configuration> configProvider,
      Provider<VehicleService> vehicleServiceProvider,
      Provider<OperationService> operationServiceProvider,
      Provider<LoyaltyWashHelper> loyaltyWashHelperProvider) {
    // Must keep constructor order; the fourth and fifth arguments are both Configuration
    // providers, so swapping them compiles but crosses the two config fields.
    return new SelectOperationOptionActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider, vehicleServiceProvider, operationServiceProvider, loyaltyWashHelperProvider);
  }

  @Override
  public void injectMembers(SelectOperationOptionActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // Subclass fields follow the inherited ones; a provider that throws here leaves the base
    // fields already assigned and the later fields unset.
    injectConfig(instance, configProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
    injectOperationService(instance, operationServiceProvider.get());
    injectLoyaltyWashHelper(instance, loyaltyWashHelperProvider.get());
  }

  public static void injectConfig(SelectOperationOptionActivity instance, Configuration config) {
    // Direct assignment, so config must remain visible from this package; the value is stored
    // exactly as the provider returned it.
    instance.config = config;
  }

  public static void injectVehicleService(SelectOperationOptionActivity instance,
      VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }

  public static void injectOperationService(SelectOperationOptionActivity instance,
      OperationService operationService) {
    instance.operationService = operationService;
  }

  public static void injectLoyaltyWashHelper(SelectOperationOptionActivity instance,
      LoyaltyWashHelper loyaltyWashHelper) {
    instance.loyaltyWashHelper = loyaltyWashHelper;
  }
}
