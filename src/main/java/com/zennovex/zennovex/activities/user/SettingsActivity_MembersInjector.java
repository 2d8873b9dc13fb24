/*
 * Fills the dependency fields of a SettingsActivity from nine providers, the most of the injectors
 * here. The constructor and create store the providers, and injectMembers calls get() on each of
 * them in a fixed order. The four base-activity fields come first through
 * BaseActivity_MembersInjector. Then come config, userAppService, operatorService,
 * operatorGroupService and vm, each through a static method that writes the field directly. Two
 * providers share the Configuration type, so configuration and config are filled by separate
 * lookups.
 */
package com.zennovex.zennovex.activities.user;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.OperatorService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserAppService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * A second Configuration provider for the activity's own config field. It has the same type as
   * configurationProvider, so exchanging the two arguments compiles without complaint.
   */
  private final Provider<Configuration> configProvider;

  private final Provider<UserAppService> userAppServiceProvider;

  private final Provider<OperatorService> operatorServiceProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  /**
   * SettingsViewModel has no import, so it resolves to this same package. The activity receives
   * whatever object this provider returns, and this class creates none itself.
   */
  private final Provider<SettingsViewModel> vmProvider;

  public SettingsActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Configuration> configProvider,
      Provider<UserAppService> userAppServiceProvider,
      Provider<OperatorService> operatorServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<SettingsViewModel> vmProvider) {
    // Assignment only; no provider is called until injectMembers.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.configProvider = configProvider;
    this.userAppServiceProvider = userAppServiceProvider;
    this.operatorServiceProvider = operatorServiceProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Configuration> configProvider,
      Provider<UserAppService> userAppServiceProvider,
      Provider<OperatorService> operatorServiceProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<SettingsViewModel> vmProvider) {
    // Keeps the constructor's parameter order, including configurationProvider before
    // configProvider.
    return new SettingsActivity_MembersInjector(
        userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, configProvider, userAppServiceProvider, operatorServiceProvider, operatorGroupServiceProvider, vmProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Base fields first. If any get() throws, the fields set before it stay set and the remaining
    // ones are not written.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // This lookup is separate from configurationProvider.get() above.
    injectConfig(instance, configProvider.get());
    injectUserAppService(instance, userAppServiceProvider.get());
    injectOperatorService(instance, operatorServiceProvider.get());
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    // vm is looked up last, after every service field has been set.
    injectVm(instance, vmProvider.get());
  }

  public static void injectConfig(SettingsActivity instance, Configuration config) {
    instance.config = config;
  }

  public static void injectUserAppService(SettingsActivity instance,
      UserAppService userAppService) {
    instance.userAppService = userAppService;
  }

  public static void injectOperatorService(SettingsActivity instance,
      OperatorService operatorService) {
    instance.operatorService = operatorService;
  }

  public static void injectOperatorGroupService(SettingsActivity instance,
      OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }

  public static void injectVm(SettingsActivity instance, SettingsViewModel vm) {
    // Stores the view model exactly as given, null included.
    instance.vm = vm;
  }
}
