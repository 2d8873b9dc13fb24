/*
 * Fills the service and view model fields of an already built LoyaltyWashHelper with one value
 * from each held provider, the service first and then the view model. LoyaltyWashHelper_Factory
 * also calls the static inject methods, so these are the only methods in the shown code that write
 * those two fields.
 */
package com.zennovex.zennovex.view_models.discount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyWashHelper_MembersInjector implements MembersInjector<LoyaltyWashHelper> {
  private final Provider<LoyaltyWashService> loyaltyWashServiceProvider;

  private final Provider<LoyaltyWashViewModel> loyaltyWashViewModelProvider;

  public LoyaltyWashHelper_MembersInjector(Provider<LoyaltyWashService> loyaltyWashServiceProvider,
      Provider<LoyaltyWashViewModel> loyaltyWashViewModelProvider) {
    this.loyaltyWashServiceProvider = loyaltyWashServiceProvider;
    this.loyaltyWashViewModelProvider = loyaltyWashViewModelProvider;
  }

  public static MembersInjector<LoyaltyWashHelper> create(
      Provider<LoyaltyWashService> loyaltyWashServiceProvider,
      Provider<LoyaltyWashViewModel> loyaltyWashViewModelProvider) {
    return new LoyaltyWashHelper_MembersInjector(loyaltyWashServiceProvider, loyaltyWashViewModelProvider);
  }

  @Override
  public void injectMembers(LoyaltyWashHelper instance) {
    injectLoyaltyWashService(instance, loyaltyWashServiceProvider.get());
    injectLoyaltyWashViewModel(instance, loyaltyWashViewModelProvider.get());
  }

  public static void injectLoyaltyWashService(LoyaltyWashHelper instance,
      LoyaltyWashService loyaltyWashService) {
    // The field is assigned directly, so it must be visible from this package, and no null check
    // is made on the value.
    instance.loyaltyWashService = loyaltyWashService;
  }

  public static void injectLoyaltyWashViewModel(LoyaltyWashHelper instance,
      LoyaltyWashViewModel loyaltyWashViewModel) {
    instance.loyaltyWashViewModel = loyaltyWashViewModel;
  }
}
