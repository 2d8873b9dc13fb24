/*
 * Fills the injectable fields of a SiteListFragment for Dagger from six providers. On each
 * injectMembers call, every provider is asked once and its value is written straight onto the
 * fragment. The base fragment's user and UI services go first, through
 * BaseFragment_MembersInjector. The location, site service, configuration and Picasso fields
 * follow. The static inject methods let a caller set one field alone, and repeated injection
 * replaces earlier values.
 */
package com.zennovex.zennovex.fragments.site;

import com.squareup.picasso.Picasso;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.LocationService;
import com.zennovex.zennovex.services.SiteService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteListFragment_MembersInjector implements MembersInjector<SiteListFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SiteService> siteServiceProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<Picasso> picassoProvider;

  public SiteListFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SiteService> siteServiceProvider,
      Provider<Configuration> configProvider,
      Provider<Picasso> picassoProvider) {
    // Nothing is fetched at construction, so a provider that cannot yet supply a value only fails
    // once injectMembers calls it.
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.siteServiceProvider = siteServiceProvider;
    this.configProvider = configProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SiteListFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SiteService> siteServiceProvider,
      Provider<Configuration> configProvider,
      Provider<Picasso> picassoProvider) {
    // Builds the same injector as the constructor; the argument order must match it, or values of
    // equal type could be swapped silently.
    return new SiteListFragment_MembersInjector(
        userServiceProvider,
        uiServiceProvider,
        locationServiceProvider,
        siteServiceProvider,
        configProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(SiteListFragment instance) {
    // The inherited fields are set first, and provider results are stored without a null check.
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
    // The site service comes only from siteServiceProvider; of the five site and vehicle
    // injectors, only SiteListFragment receives one.
    injectSiteService(instance, siteServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectLocationService(
      SiteListFragment instance, LocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectSiteService(SiteListFragment instance, SiteService siteService) {
    // A plain field write, so the field needs at least package access; this class and the fragment
    // are in the same package.
    instance.siteService = siteService;
  }

  public static void injectConfig(SiteListFragment instance, Configuration config) {
    instance.config = config;
  }

  public static void injectPicasso(SiteListFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
