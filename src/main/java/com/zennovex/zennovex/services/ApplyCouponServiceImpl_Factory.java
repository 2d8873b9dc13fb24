/*
 * Supplies ApplyCouponServiceImpl objects to Dagger: get() takes a CouponFeature from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.zennovex.zennovex.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyCouponServiceImpl_Factory implements Factory<ApplyCouponServiceImpl> {
  private final Provider<CouponFeature> couponProvider;

  public ApplyCouponServiceImpl_Factory(Provider<CouponFeature> couponProvider) {
    this.couponProvider = couponProvider;
  }

  @Override
  public ApplyCouponServiceImpl get() {
    // Nothing is cached here, so every get() returns a distinct service object; sharing comes only
    // from the provider's own binding.
    return newInstance(couponProvider.get());
  }

  public static ApplyCouponServiceImpl_Factory create(Provider<CouponFeature> couponProvider) {
    return new ApplyCouponServiceImpl_Factory(couponProvider);
  }

  public static ApplyCouponServiceImpl newInstance(CouponFeature couponFeature) {
    return new ApplyCouponServiceImpl(couponFeature);
  }
}
