/*
 * Supplies LoyaltyWashHelper objects to Dagger: get builds the helper with its no-argument
 * constructor, then sets its service and view model fields through the static setters of
 * LoyaltyWashHelper_MembersInjector, reading each value from the matching provider. The field
 * names written here must stay in step with that injector class.
 */
package com.zennovex.zennovex.view_models.discount;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyWashHelper_Factory implements Factory<LoyaltyWashHelper> {
  private final Provider<LoyaltyWashService> loyaltyWashServiceProvider;

  private final Provider<LoyaltyWashViewModel> loyaltyWashViewModelProvider;

  public LoyaltyWashHelper_Factory(Provider<LoyaltyWashService> loyaltyWashServiceProvider,
      Provider<LoyaltyWashViewModel> loyaltyWashViewModelProvider) {
    this.loyaltyWashServiceProvider = loyaltyWashServiceProvider;
    this.loyaltyWashViewModelProvider = loyaltyWashViewModelProvider;
  }

  @Override
  public LoyaltyWashHelper get() {
    // The helper's constructor runs before either field is set, so both fields hold nothing
    // injected until the two lines below have run.
    LoyaltyWashHelper instance = newInstance();
    LoyaltyWashHelper_MembersInjector.injectLoyaltyWashService(instance, loyaltyWashServiceProvider.get());
    LoyaltyWashHelper_MembersInjector.injectLoyaltyWashViewModel(instance, loyaltyWashViewModelProvider.get());
    return instance;
  }

  public static LoyaltyWashHelper_Factory create(
      Provider<LoyaltyWashService> loyaltyWashServiceProvider,
      Provider<LoyaltyWashViewModel> loyaltyWashViewModelProvider) {
    return new LoyaltyWashHelper_Factory(loyaltyWashServiceProvider, loyaltyWashViewModelProvider);
  }

  public static LoyaltyWashHelper newInstance() {
    return new LoyaltyWashHelper();
  }
}
