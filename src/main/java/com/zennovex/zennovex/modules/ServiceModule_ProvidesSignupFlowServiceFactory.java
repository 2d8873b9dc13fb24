/*
 * Supplies a SignupService, although the module method and this factory use the SignupFlow name.
 * get() takes a SignupServiceImpl from its provider and passes it to
 * ServiceModule.providesSignupFlowService. A null return is rejected.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.SignupService;
import com.zennovex.zennovex.services.SignupServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesSignupFlowServiceFactory implements Factory<SignupService> {
  private final ServiceModule module;

  private final Provider<SignupServiceImpl> implProvider;

  public ServiceModule_ProvidesSignupFlowServiceFactory(ServiceModule module,
      Provider<SignupServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignupService get() {
    // The provider is queried on each call, so repeated get() calls share an impl only if that
    // provider returns the same one.
    return providesSignupFlowService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesSignupFlowServiceFactory create(ServiceModule module,
      Provider<SignupServiceImpl> implProvider) {
    return new ServiceModule_ProvidesSignupFlowServiceFactory(module, implProvider);
  }

  public static SignupService providesSignupFlowService(ServiceModule instance,
      SignupServiceImpl impl) {
    // A null from providesSignupFlowService becomes a NullPointerException rather than a null
    // SignupService.
    return Preconditions.checkNotNullFromProvides(instance.providesSignupFlowService(impl));
  }
}
