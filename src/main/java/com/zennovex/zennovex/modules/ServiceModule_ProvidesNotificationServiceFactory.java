/*
 * Supplies a NotificationService by resolving four dependencies and handing them to
 * ServiceModule.providesNotificationService, which returns the object bound to the interface.
 * get() pulls a value from each Provider on every call and routes them through the static
 * providesNotificationService, which rejects a null result. The class keeps no instance of its
 * own, so whether callers share one service depends on the providers it was given or on whatever
 * wraps this factory.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.notifications.PaymentNotificationSource;
import com.zennovex.zennovex.notifications.SubscriptionNotificationSource;
import com.zennovex.zennovex.services.NotificationService;
import com.zennovex.zennovex.services.NotificationServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesNotificationServiceFactory implements Factory<NotificationService> {
  /**
   * Module whose providesNotificationService method builds the result; the static helper invokes
   * it on this object.
   */
  private final ServiceModule module;

  private final Provider<NotificationServiceImpl> implProvider;

  private final Provider<SubscriptionNotificationSource> subscriptionSourceProvider;

  private final Provider<PaymentNotificationSource> paymentNotificationSourceProvider;

  private final Provider<Configuration> configurationProvider;

  public ServiceModule_ProvidesNotificationServiceFactory(ServiceModule module,
      Provider<NotificationServiceImpl> implProvider,
      Provider<SubscriptionNotificationSource> subscriptionSourceProvider,
      Provider<PaymentNotificationSource> paymentNotificationSourceProvider,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.implProvider = implProvider;
    this.subscriptionSourceProvider = subscriptionSourceProvider;
    this.paymentNotificationSourceProvider = paymentNotificationSourceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public NotificationService get() {
    // Java evaluates arguments left to right, so the impl, subscription source, payment source and
    // configuration providers are queried in that order on each call; if one throws, the later
    // ones are never asked.
    return providesNotificationService(module, implProvider.get(), subscriptionSourceProvider.get(), paymentNotificationSourceProvider.get(), configurationProvider.get());
  }

  public static ServiceModule_ProvidesNotificationServiceFactory create(ServiceModule module,
      Provider<NotificationServiceImpl> implProvider,
      Provider<SubscriptionNotificationSource> subscriptionSourceProvider,
      Provider<PaymentNotificationSource> paymentNotificationSourceProvider,
      Provider<Configuration> configurationProvider) {
    // Same result as calling the constructor directly; it takes the same four providers in the
    // same order.
    return new ServiceModule_ProvidesNotificationServiceFactory(module, implProvider, subscriptionSourceProvider, paymentNotificationSourceProvider, configurationProvider);
  }

  public static NotificationService providesNotificationService(ServiceModule instance,
      NotificationServiceImpl impl, SubscriptionNotificationSource subscriptionSource,
      PaymentNotificationSource paymentNotificationSource, Configuration configuration) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationService(impl, subscriptionSource, paymentNotificationSource, configuration));
  }
}
