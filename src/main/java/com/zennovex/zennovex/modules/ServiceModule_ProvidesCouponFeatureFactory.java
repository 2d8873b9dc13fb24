/*
 * Binds CouponFeature to CouponFeatureImpl through ServiceModule.providesCouponFeature, taking the
 * impl from implProvider on each get() and checking that the module does not return null.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.CouponFeature;
import com.zennovex.zennovex.services.CouponFeatureImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesCouponFeatureFactory implements Factory<CouponFeature> {
  private final ServiceModule module;

  private final Provider<CouponFeatureImpl> implProvider;

  public ServiceModule_ProvidesCouponFeatureFactory(ServiceModule module,
      Provider<CouponFeatureImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CouponFeature get() {
    return providesCouponFeature(module, implProvider.get());
  }

  public static ServiceModule_ProvidesCouponFeatureFactory create(ServiceModule module,
      Provider<CouponFeatureImpl> implProvider) {
    return new ServiceModule_ProvidesCouponFeatureFactory(module, implProvider);
  }

  /**
   * Usable without a factory object when the impl is at hand; the static form and get() share this
   * one path, so both apply the same null check.
   */
  public static CouponFeature providesCouponFeature(ServiceModule instance,
      CouponFeatureImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesCouponFeature(impl));
  }
}
