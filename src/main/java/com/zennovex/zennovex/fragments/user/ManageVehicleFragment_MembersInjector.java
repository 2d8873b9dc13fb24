/*
 * Fills the injectable fields of a ManageVehicleFragment for Dagger from six providers.
 * injectMembers takes one value from each provider and assigns it to the fragment. It first sets
 * the user and UI services through BaseFragment_MembersInjector, then the operator group service,
 * the configuration, the preferences and the vehicle payment helper. In this fragment the
 * configuration field is named configuration, not config, so injectConfiguration is the setter to
 * call. Each static setter writes a single field and may be called alone.
 */
package com.zennovex.zennovex.fragments.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.Preferences;
import com.zennovex.zennovex.utils.VehiclePaymentUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageVehicleFragment_MembersInjector
    implements MembersInjector<ManageVehicleFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Preferences> prefProvider;

  private final Provider<VehiclePaymentUtil> paymentUtilProvider;

  public ManageVehicleFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Preferences> prefProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider) {
    // The providers are kept unresolved; each is queried once per injectMembers call.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.configurationProvider = configurationProvider;
    this.prefProvider = prefProvider;
    this.paymentUtilProvider = paymentUtilProvider;
  }

  public static MembersInjector<ManageVehicleFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Preferences> prefProvider,
      Provider<VehiclePaymentUtil> paymentUtilProvider) {
    // Builds the same injector as the constructor, with the providers in the same order.
    return new ManageVehicleFragment_MembersInjector(
        userServiceProvider,
        uiServiceProvider,
        operatorGroupServiceProvider,
        configurationProvider,
        prefProvider,
        paymentUtilProvider);
  }

  @Override
  public void injectMembers(ManageVehicleFragment instance) {
    // Base class fields come first, so by the time the subclass fields are set, the inherited
    // services are already in place.
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    // The preferences object comes from prefProvider and is stored as is; whether it is shared
    // with other fragments depends on how that binding is scoped.
    injectPref(instance, prefProvider.get());
    injectPaymentUtil(instance, paymentUtilProvider.get());
  }

  public static void injectOperatorGroupService(
      ManageVehicleFragment instance, OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }

  public static void injectConfiguration(
      ManageVehicleFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectPref(ManageVehicleFragment instance, Preferences pref) {
    // Overwrites any earlier value; null is not rejected here.
    instance.pref = pref;
  }

  public static void injectPaymentUtil(
      ManageVehicleFragment instance, VehiclePaymentUtil paymentUtil) {
    // The last field injectMembers sets, so once it is assigned, all six fields are filled.
    instance.paymentUtil = paymentUtil;
  }
}
