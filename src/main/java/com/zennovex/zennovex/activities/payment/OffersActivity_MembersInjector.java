/*
 * Fills an OffersActivity's injectable fields from five Dagger providers. The constructor and
 * create only store the providers, and nothing is fetched until injectMembers runs. Each provider
 * is then asked once, and its value is written onto the instance: the four values shared with the
 * base activity first, and the loyalty helper last. The static injectLoyaltyWashHelper setter lets
 * other code set that one field from a value it already has, without needing a provider.
 */
package com.zennovex.zennovex.activities.payment;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersActivity_MembersInjector implements MembersInjector<OffersActivity> {
  /**
   * Providers are held rather than values, so every injectMembers call asks them again; none is
   * checked for null here, so a null provider fails only when injection runs.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<LoyaltyWashHelper> loyaltyWashHelperProvider;

  public OffersActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<LoyaltyWashHelper> loyaltyWashHelperProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.loyaltyWashHelperProvider = loyaltyWashHelperProvider;
  }

  public static MembersInjector<OffersActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<LoyaltyWashHelper> loyaltyWashHelperProvider) {
    return new OffersActivity_MembersInjector(
        userServiceProvider,
        uiServiceProvider,
        appUpdateServiceProvider,
        configurationProvider,
        loyaltyWashHelperProvider);
  }

  @Override
  public void injectMembers(OffersActivity instance) {
    // These four calls hand the shared values to BaseActivity_MembersInjector, so they are written
    // before the offers-specific field below.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectLoyaltyWashHelper(instance, loyaltyWashHelperProvider.get());
  }

  public static void injectLoyaltyWashHelper(
      OffersActivity instance, LoyaltyWashHelper loyaltyWashHelper) {
    // A direct field write, so loyaltyWashHelper must not be private in OffersActivity, and a null
    // instance throws NullPointerException here.
    instance.loyaltyWashHelper = loyaltyWashHelper;
  }
}
