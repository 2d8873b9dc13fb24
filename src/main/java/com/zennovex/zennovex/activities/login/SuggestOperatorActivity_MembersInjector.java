/*
 * Supplies a SuggestOperatorActivity with its dependencies through Dagger's MembersInjector
 * contract. The four dependencies common to activities here are set through
 * BaseActivity_MembersInjector. The activity's own dependency is a Picasso instance, set through
 * injectPicasso. All five values come from providers held since construction and are read only
 * when injectMembers runs.
 */
package com.zennovex.zennovex.activities.login;

import com.squareup.picasso.Picasso;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.activities.BaseActivity_MembersInjector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestOperatorActivity_MembersInjector implements MembersInjector<SuggestOperatorActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Stores the providers without checks; a null one leads to a NullPointerException when injection
   * calls get.
   */
  public SuggestOperatorActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Picasso> picassoProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.configurationProvider = configurationProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Equivalent to the constructor but typed as the interface, so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<SuggestOperatorActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<Configuration> configurationProvider,
      Provider<Picasso> picassoProvider) {
    return new SuggestOperatorActivity_MembersInjector(userServiceProvider, uiServiceProvider, appUpdateServiceProvider, configurationProvider, picassoProvider);
  }

  /**
   * Each call fetches all five values anew and overwrites whatever the activity already held.
   */
  @Override
  public void injectMembers(SuggestOperatorActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    BaseActivity_MembersInjector.injectAppUpdateService(instance, appUpdateServiceProvider.get());
    BaseActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Writes the picasso field directly, so that field must stay visible from this package; the
   * method can also be called on its own to replace only the image loader.
   */
  public static void injectPicasso(SuggestOperatorActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
