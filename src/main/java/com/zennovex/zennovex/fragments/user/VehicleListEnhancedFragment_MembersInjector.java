/*
 * Fills the injectable fields of a VehicleListEnhancedFragment for Dagger from five providers.
 * injectMembers fetches one value from each provider and stores it on the fragment. The user and
 * UI services go first, through BaseFragment_MembersInjector, followed by the view model, the text
 * formatter and the configuration. The view model arrives through a provider like every other
 * dependency, so the fragment holds whatever instance that binding yields.
 */
package com.zennovex.zennovex.fragments.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.utils.TextFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleListEnhancedFragment_MembersInjector
    implements MembersInjector<VehicleListEnhancedFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  /**
   * Supplies the fragment's vm field; it is asked once per injectMembers call.
   */
  private final Provider<VehicleListEnhancedViewModel> vmProvider;

  private final Provider<TextFormatter> textFormatterProvider;

  private final Provider<Configuration> configProvider;

  public VehicleListEnhancedFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<VehicleListEnhancedViewModel> vmProvider,
      Provider<TextFormatter> textFormatterProvider,
      Provider<Configuration> configProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    // Only stores the provider; no view model is created until injection runs.
    this.vmProvider = vmProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<VehicleListEnhancedFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<VehicleListEnhancedViewModel> vmProvider,
      Provider<TextFormatter> textFormatterProvider,
      Provider<Configuration> configProvider) {
    return new VehicleListEnhancedFragment_MembersInjector(
        userServiceProvider, uiServiceProvider, vmProvider, textFormatterProvider, configProvider);
  }

  @Override
  public void injectMembers(VehicleListEnhancedFragment instance) {
    // The base fragment fields are set before this class's own fields, and returned values are not
    // checked for null.
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectVm(instance, vmProvider.get());
    injectTextFormatter(instance, textFormatterProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectVm(VehicleListEnhancedFragment instance, VehicleListEnhancedViewModel vm) {
    // A direct field write, so vm must be accessible from this package; injecting again replaces
    // the previous view model.
    instance.vm = vm;
  }

  public static void injectTextFormatter(
      VehicleListEnhancedFragment instance, TextFormatter textFormatter) {
    instance.textFormatter = textFormatter;
  }

  public static void injectConfig(VehicleListEnhancedFragment instance, Configuration config) {
    instance.config = config;
  }
}
