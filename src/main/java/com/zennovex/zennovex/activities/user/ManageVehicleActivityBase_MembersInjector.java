/*
 * Fills the dependency fields of a ManageVehicleActivityBase from seven providers. The constructor
 * and create only store the providers, and nothing is looked up until injectMembers runs.
 * injectMembers then calls get() on each provider and passes the value to a setter. The four
 * base-activity fields go through BaseActivity_MembersInjector first. operatorGroupService, pref
 * and paymentUtil follow through this class's static inject methods, which can also be called on
 * their own.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;
import com.zennovex.zennovex.utils.VehiclePaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageVehicleActivityBase_MembersInjector implements MembersInjector<ManageVehicleActivityBase> {
  /**
   * The provider is stored rather than its value, so each injectMembers call receives whatever the
   * provider returns at that moment.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<Preferences> prefProvider;

  private final Provider<VehiclePaymentUtil> paymentUtilProvider;

  public ManageVehicleActivityBase_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Preferences> prefProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider) {
    // The constructor only assigns and never calls get(), so a dependency that cannot be built yet
    // only fails later, when injectMembers runs.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.prefProvider = prefProvider;
    this.paymentUtilProvider = paymentUtilProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order, so a caller must keep the
   * constructor's parameter order.
   */
  public static MembersInjector<ManageVehicleActivityBase> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Preferences> prefProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider) {
    return new ManageVehicleActivityBase_MembersInjector(
        userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, operatorGroupServiceProvider, prefProvider, paymentUtilProvider);
  }

  @Override
  public void injectMembers(ManageVehicleActivityBase instance) {
    // Base-class fields are set first. If any get() throws, the fields already written stay set
    // and the later ones keep their old values, so the activity is left partly injected.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectPref(instance, prefProvider.get());
    injectPaymentUtil(instance, paymentUtilProvider.get());
  }

  public static void injectOperatorGroupService(
      ManageVehicleActivityBase instance, OperatorGroupService operatorGroupService) {
    // Direct field write with no null check: a null from the provider is stored as given. The
    // target field must not be private, since this class writes it from outside.
    instance.operatorGroupService = operatorGroupService;
  }

  public static void injectPref(ManageVehicleActivityBase instance, Preferences pref) {
    instance.pref = pref;
  }

  public static void injectPaymentUtil(ManageVehicleActivityBase instance,
      VehiclePaymentUtil paymentUtil) {
    instance.paymentUtil = paymentUtil;
  }
}
