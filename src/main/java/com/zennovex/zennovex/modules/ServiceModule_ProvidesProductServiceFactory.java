/*
 * Supplies a ProductService by resolving a ProductServiceImpl and passing it to
 * ServiceModule.providesProductService. Every get() repeats both steps, and the static helper
 * rejects a null result.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.ProductService;
import com.zennovex.zennovex.services.ProductServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesProductServiceFactory implements Factory<ProductService> {
  private final ServiceModule module;

  private final Provider<ProductServiceImpl> implProvider;

  public ServiceModule_ProvidesProductServiceFactory(ServiceModule module,
      Provider<ProductServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProductService get() {
    // Fresh provider lookup per call; this factory holds only the module and the provider, never a
    // built service.
    return providesProductService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesProductServiceFactory create(ServiceModule module,
      Provider<ProductServiceImpl> implProvider) {
    return new ServiceModule_ProvidesProductServiceFactory(module, implProvider);
  }

  public static ProductService providesProductService(ServiceModule instance,
      ProductServiceImpl impl) {
    // checkNotNullFromProvides throws NullPointerException instead of letting a null
    // ProductService through.
    return Preconditions.checkNotNullFromProvides(instance.providesProductService(impl));
  }
}
