/*
 * Supplies SignupServiceImpl objects to Dagger. Each get() reads a CouponFeature and a
 * PageIndicatorViewModel from two held providers and passes both to the constructor through
 * newInstance, so the service receives a view model object as a dependency.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.view_models.PageIndicatorViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupServiceImpl_Factory implements Factory<SignupServiceImpl> {
  private final Provider<CouponFeature> couponFeatureProvider;

  private final Provider<PageIndicatorViewModel> pageIndicatorViewModelProvider;

  public SignupServiceImpl_Factory(Provider<CouponFeature> couponFeatureProvider,
      Provider<PageIndicatorViewModel> pageIndicatorViewModelProvider) {
    this.couponFeatureProvider = couponFeatureProvider;
    this.pageIndicatorViewModelProvider = pageIndicatorViewModelProvider;
  }

  /**
   * Each call builds a new service. The CouponFeature provider is queried before the
   * PageIndicatorViewModel provider because arguments are evaluated left to right.
   */
  @Override
  public SignupServiceImpl get() {
    return newInstance(couponFeatureProvider.get(), pageIndicatorViewModelProvider.get());
  }

  public static SignupServiceImpl_Factory create(Provider<CouponFeature> couponFeatureProvider,
      Provider<PageIndicatorViewModel> pageIndicatorViewModelProvider) {
    return new SignupServiceImpl_Factory(couponFeatureProvider, pageIndicatorViewModelProvider);
  }

  /**
   * Static entry point for building the service from values already at hand; the
   * coupon-then-view-model order mirrors the constructor.
   */
  public static SignupServiceImpl newInstance(CouponFeature couponFeature,
      PageIndicatorViewModel pageIndicatorViewModel) {
    return new SignupServiceImpl(couponFeature, pageIndicatorViewModel);
  }
}
