/*
 * Supplies CouponFeatureImpl objects to Dagger by taking an Android Context from the held provider
 * and passing it to the constructor through newInstance.
 */
package com.zennovex.zennovex.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponFeatureImpl_Factory implements Factory<CouponFeatureImpl> {
  private final Provider<Context> contextProvider;

  public CouponFeatureImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponFeatureImpl get() {
    // Each call builds a fresh CouponFeatureImpl; which Context it holds depends on the provider's
    // binding.
    return newInstance(contextProvider.get());
  }

  public static CouponFeatureImpl_Factory create(Provider<Context> contextProvider) {
    return new CouponFeatureImpl_Factory(contextProvider);
  }

  public static CouponFeatureImpl newInstance(Context context) {
    return new CouponFeatureImpl(context);
  }
}
