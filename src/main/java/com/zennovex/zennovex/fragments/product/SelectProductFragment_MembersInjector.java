/*
 * Fills SelectProductFragment's four injected fields: the user and UI services through the
 * base-fragment injector, then the product service and configuration through this class's setters.
 * Unlike the purchase injector, it has no view-model provider, so nothing here sets a vm field on
 * this fragment. The providers are stored at construction and resolved afresh on every
 * injectMembers call.
 */
package com.zennovex.zennovex.fragments.product;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.fragments.BaseFragment_MembersInjector;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.UIComponentService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProductFragment_MembersInjector implements MembersInjector<SelectProductFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UIComponentService> uiServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<Configuration> configProvider;

  /**
   * The four providers are kept unchecked; a null one is only noticed when injectMembers calls get
   * on it.
   */
  public SelectProductFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<ProductService> productServiceProvider, Provider<Configuration> configProvider) {
    this.userServiceProvider = userServiceProvider;
    this.uiServiceProvider = uiServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<SelectProductFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UIComponentService> uiServiceProvider,
      Provider<ProductService> productServiceProvider, Provider<Configuration> configProvider) {
    return new SelectProductFragment_MembersInjector(userServiceProvider, uiServiceProvider, productServiceProvider, configProvider);
  }

  @Override
  public void injectMembers(SelectProductFragment instance) {
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseFragment_MembersInjector.injectUiService(instance, uiServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Overwrites productService on each call, with no null check.
   */
  public static void injectProductService(SelectProductFragment instance,
      ProductService productService) {
    instance.productService = productService;
  }

  /**
   * A direct field write; config must be visible from this package for the assignment to compile.
   */
  public static void injectConfig(SelectProductFragment instance, Configuration config) {
    instance.config = config;
  }
}
