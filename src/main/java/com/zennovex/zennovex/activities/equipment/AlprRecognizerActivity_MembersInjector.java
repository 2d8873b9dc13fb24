/*
 * Fills the dependency fields of an AlprRecognizerActivity from seven stored providers, following
 * Dagger's MembersInjector contract. The constructor and create only keep the providers, so no
 * value is obtained until injectMembers runs. injectMembers first passes four values to
 * BaseActivity_MembersInjector for the inherited fields. It then calls this class's static methods
 * for the equipment service, config and recognizer pool, and each of those methods can also set
 * one field on its own.
 */
package com.zennovex.zennovex.activities.equipment;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.EquipmentService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import fi.brivevo.alpr.AlprRecognizerPool;

import javax.inject.Provider;

public final class AlprRecognizerActivity_MembersInjector implements MembersInjector<AlprRecognizerActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  /**
   * Supplies the inherited configuration field; configProvider below has the same type but feeds
   * the activity's own config field.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<EquipmentService> equipmentServiceProvider;

  private final Provider<Configuration> configProvider;

  /**
   * Feeds the alprRecognizer field, whose type is a pool rather than a single recognizer.
   */
  private final Provider<AlprRecognizerPool> alprRecognizerProvider;

  public AlprRecognizerActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<EquipmentService> equipmentServiceProvider,
      Provider<Configuration> configProvider,
      Provider<AlprRecognizerPool> alprRecognizerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.equipmentServiceProvider = equipmentServiceProvider;
    this.configProvider = configProvider;
    this.alprRecognizerProvider = alprRecognizerProvider;
  }

  public static MembersInjector<AlprRecognizerActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<EquipmentService> equipmentServiceProvider,
      Provider<Configuration> configProvider,
      Provider<AlprRecognizerPool> alprRecognizerProvider) {
    // Argument order must mirror the constructor: configurationProvider and configProvider share a
    // type, so swapping them still compiles but sends each value to the other field.
    return new AlprRecognizerActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, equipmentServiceProvider, configProvider, alprRecognizerProvider);
  }

  @Override
  public void injectMembers(AlprRecognizerActivity instance) {
    // Each get call happens once per injection, so the provider alone decides whether the activity
    // receives a fresh or shared object; if a get throws, fields set on earlier lines stay set and
    // later ones stay unassigned.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectEquipmentService(instance, equipmentServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectAlprRecognizer(instance, alprRecognizerProvider.get());
  }

  public static void injectEquipmentService(AlprRecognizerActivity instance,
      EquipmentService equipmentService) {
    // Writes the field directly, so it must stay visible from this package; making it private
    // stops this line compiling.
    instance.equipmentService = equipmentService;
  }

  public static void injectConfig(AlprRecognizerActivity instance, Configuration config) {
    instance.config = config;
  }

  public static void injectAlprRecognizer(AlprRecognizerActivity instance,
      AlprRecognizerPool alprRecognizer) {
    instance.alprRecognizer = alprRecognizer;
  }
}
