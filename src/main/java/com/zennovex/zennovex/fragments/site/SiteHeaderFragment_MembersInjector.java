/*
 * Fills the injectable fields of a SiteHeaderFragment for Dagger from five providers given at
 * construction. Each injectMembers call asks every provider once and stores the result on the
 * fragment. The user and UI services are set first, through BaseFragment_MembersInjector, because
 * those fields belong to the base fragment. The location service, configuration and Picasso fields
 * follow. The static inject methods each do one assignment, so code that already holds a value can
 * set a single field without building an injector.
 */
package com.zennovex.zennovex.fragments.site;

import com.squareup.picasso.Picasso;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.LocationService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteHeaderFragment_MembersInjector implements MembersInjector<SiteHeaderFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<Picasso> picassoProvider;

  public SiteHeaderFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<Configuration> configProvider,
      Provider<Picasso> picassoProvider) {
    // The providers are only stored here, so building the injector resolves no dependency; values
    // are fetched when injectMembers runs.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.configProvider = configProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Returns the same injector the constructor builds, taking the providers in the same order.
   */
  public static MembersInjector<SiteHeaderFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<Configuration> configProvider,
      Provider<Picasso> picassoProvider) {
    return new SiteHeaderFragment_MembersInjector(
        userServiceProvider,
        uiServiceProvider,
        locationServiceProvider,
        configProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(SiteHeaderFragment instance) {
    // Base fields are written before subclass fields, and no result is checked for null: whatever
    // a provider returns is stored as is.
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectLocationService(
      SiteHeaderFragment instance, LocationService locationService) {
    // The field is written directly, so it must not be private, and a later call overwrites the
    // earlier value.
    instance.locationService = locationService;
  }

  public static void injectConfig(SiteHeaderFragment instance, Configuration config) {
    instance.config = config;
  }

  public static void injectPicasso(SiteHeaderFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
