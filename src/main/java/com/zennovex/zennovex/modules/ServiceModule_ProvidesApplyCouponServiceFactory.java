/*
 * Serves ApplyCouponService by routing an ApplyCouponServiceImpl from its provider through
 * ServiceModule.providesApplyCouponService; module and provider are fixed at construction and
 * reused for every get(), while the service itself is obtained anew each call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.ApplyCouponService;
import com.zennovex.zennovex.services.ApplyCouponServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesApplyCouponServiceFactory implements Factory<ApplyCouponService> {
  private final ServiceModule module;

  private final Provider<ApplyCouponServiceImpl> implProvider;

  public ServiceModule_ProvidesApplyCouponServiceFactory(ServiceModule module,
      Provider<ApplyCouponServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ApplyCouponService get() {
    return providesApplyCouponService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesApplyCouponServiceFactory create(ServiceModule module,
      Provider<ApplyCouponServiceImpl> implProvider) {
    return new ServiceModule_ProvidesApplyCouponServiceFactory(module, implProvider);
  }

  /**
   * Takes an already-resolved impl so the module call can be made without a Provider; a null
   * result from the module ends in NullPointerException.
   */
  public static ApplyCouponService providesApplyCouponService(ServiceModule instance,
      ApplyCouponServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplyCouponService(impl));
  }
}
