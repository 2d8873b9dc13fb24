/*
 * Supplies a SiteService by fetching a SiteServiceImpl from its provider and letting
 * ServiceModule.providesSiteService return the bound object. The null check happens in the static
 * helper, which get() delegates to on every call.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.SiteService;
import com.zennovex.zennovex.services.SiteServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesSiteServiceFactory implements Factory<SiteService> {
  private final ServiceModule module;

  private final Provider<SiteServiceImpl> implProvider;

  public ServiceModule_ProvidesSiteServiceFactory(ServiceModule module,
      Provider<SiteServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteService get() {
    // No caching here; each call resolves the impl again through the provider.
    return providesSiteService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesSiteServiceFactory create(ServiceModule module,
      Provider<SiteServiceImpl> implProvider) {
    return new ServiceModule_ProvidesSiteServiceFactory(module, implProvider);
  }

  public static SiteService providesSiteService(ServiceModule instance, SiteServiceImpl impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteService(impl));
  }
}
