/*
 * Fills the dependency fields of a ProductSelectorViewModel that already exists: injectMembers
 * asks each provider for a value and passes it to the matching static setter. A caller can also
 * use the static setters one at a time to set a single field. The providers are asked again on
 * every injectMembers call, so whether two view models get the same service depends on each
 * provider.
 */
package com.zennovex.zennovex.view_models.product;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.services.OperatorGroupService;
import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.SiteService;
import com.zennovex.zennovex.services.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the five services of a ProductSelectorViewModel by plain field assignment. Renaming
 * those fields or making them private breaks these setters.
 */
public final class ProductSelectorViewModel_MembersInjector implements MembersInjector<ProductSelectorViewModel> {
  /**
   * There is one provider for each injected field. Nothing calls get() before injectMembers, so
   * building the injector touches no service.
   */
  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  private final Provider<SiteService> siteServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Configuration> configProvider;

  public ProductSelectorViewModel_MembersInjector(
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<SiteService> siteServiceProvider, Provider<ProductService> productServiceProvider,
      Provider<UserService> userServiceProvider, Provider<Configuration> configProvider) {
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
    this.siteServiceProvider = siteServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Does the same as the constructor, but the return type is the MembersInjector interface, so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<ProductSelectorViewModel> create(
      Provider<OperatorGroupService> operatorGroupServiceProvider,
      Provider<SiteService> siteServiceProvider, Provider<ProductService> productServiceProvider,
      Provider<UserService> userServiceProvider, Provider<Configuration> configProvider) {
    return new ProductSelectorViewModel_MembersInjector(operatorGroupServiceProvider, siteServiceProvider, productServiceProvider, userServiceProvider, configProvider);
  }

  @Override
  public void injectMembers(ProductSelectorViewModel instance) {
    // The fields are set in this fixed order, and no value is checked for null before it is
    // assigned.
    injectOperatorGroupService(instance, operatorGroupServiceProvider.get());
    injectSiteService(instance, siteServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Each inject method overwrites the field even when it already holds a value, so calling it
   * again replaces the service.
   */
  public static void injectOperatorGroupService(ProductSelectorViewModel instance,
      OperatorGroupService operatorGroupService) {
    instance.operatorGroupService = operatorGroupService;
  }

  public static void injectSiteService(ProductSelectorViewModel instance, SiteService siteService) {
    instance.siteService = siteService;
  }

  public static void injectProductService(ProductSelectorViewModel instance,
      ProductService productService) {
    instance.productService = productService;
  }

  public static void injectUserService(ProductSelectorViewModel instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectConfig(ProductSelectorViewModel instance, Configuration config) {
    instance.config = config;
  }
}
