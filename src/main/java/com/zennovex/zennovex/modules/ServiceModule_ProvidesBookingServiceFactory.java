/*
 * Supplies BookingService by taking a BookingServiceImpl from implProvider and returning what
 * ServiceModule.providesBookingService makes of it, null-checked.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.services.BookingService;
import com.zennovex.zennovex.services.BookingServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesBookingServiceFactory implements Factory<BookingService> {
  private final ServiceModule module;

  /**
   * Read on every get() rather than once, so the factory returns whatever impl this provider
   * yields each time, new or shared.
   */
  private final Provider<BookingServiceImpl> implProvider;

  public ServiceModule_ProvidesBookingServiceFactory(ServiceModule module,
      Provider<BookingServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BookingService get() {
    return providesBookingService(module, implProvider.get());
  }

  public static ServiceModule_ProvidesBookingServiceFactory create(ServiceModule module,
      Provider<BookingServiceImpl> implProvider) {
    return new ServiceModule_ProvidesBookingServiceFactory(module, implProvider);
  }

  public static BookingService providesBookingService(ServiceModule instance,
      BookingServiceImpl impl) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesBookingService(impl));
  }
}
