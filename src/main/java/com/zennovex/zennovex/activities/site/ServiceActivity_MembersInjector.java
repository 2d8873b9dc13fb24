/*
 * Fills the injectable fields of a ServiceActivity from six Dagger providers it holds from
 * construction. injectMembers first sets the four fields shared with the base activity through
 * BaseActivity_MembersInjector, then sets picasso and config through this class's own static
 * setters. Each provider is asked once per injectMembers call, so a second call can hand the
 * activity new objects unless the binding is scoped.
 */
package com.zennovex.zennovex.activities.site;

import com.squareup.picasso.Picasso;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Kept apart from configurationProvider although both yield Configuration. This one feeds the
   * activity's own config field, and the other feeds the field set through
   * BaseActivity_MembersInjector.
   */
  private final Provider<Configuration> configProvider;

  public ServiceActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Picasso> picassoProvider,
      Provider<Configuration> configProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.picassoProvider = picassoProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<UserService> userServiceProvider, Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider, Provider<Picasso> picassoProvider,
      Provider<Configuration> configProvider) {
    // Only forwards the providers in constructor order, so swapping the two Configuration
    // arguments would cross which field each one fills without any compile error.
    return new ServiceActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, picassoProvider, configProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    // The subclass fields are set after the base fields, so if any earlier get() throws, picasso
    // and config stay unassigned.
    injectPicasso(instance, picassoProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Public and static so it can run without an injector instance; it writes the field directly, so
   * picasso must be visible from this package.
   */
  public static void injectPicasso(ServiceActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectConfig(ServiceActivity instance, Configuration config) {
    instance.config = config;
  }
}
