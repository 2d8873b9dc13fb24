/*
 * Equips an EquipmentListFragment with the shared user and UI services, a Configuration and a
 * Picasso instance. Four Providers are held from construction. injectMembers queries them in order
 * and assigns the results, routing the base-class pair through BaseFragment_MembersInjector's
 * helpers. The injector holds no other state, so one instance can inject any number of fragments.
 */
package com.zennovex.zennovex.fragments.equipment;

import com.squareup.picasso.Picasso;
import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentListFragment_MembersInjector implements MembersInjector<EquipmentListFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<Configuration> configProvider;

  /**
   * Provider for the Picasso image loader that ends up in the fragment's picasso field.
   */
  private final Provider<Picasso> picassoProvider;

  public EquipmentListFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<Configuration> configProvider,
      Provider<Picasso> picassoProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.configProvider = configProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EquipmentListFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<Configuration> configProvider,
      Provider<Picasso> picassoProvider) {
    return new EquipmentListFragment_MembersInjector(userServiceProvider, uiServiceProvider, configProvider, picassoProvider);
  }

  /**
   * Fields are set as userService, uiService, config, picasso. A throwing provider halts the
   * sequence with the earlier fields already written.
   */
  @Override
  public void injectMembers(EquipmentListFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectConfig(instance, configProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectConfig(EquipmentListFragment instance, Configuration config) {
    instance.config = config;
  }

  /**
   * Direct assignment, static so it can be called without an injector. A later call replaces the
   * picasso value set by an earlier injection.
   */
  public static void injectPicasso(EquipmentListFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
