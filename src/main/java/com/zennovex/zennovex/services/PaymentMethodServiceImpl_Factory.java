/*
 * Supplies PaymentMethodServiceImpl objects to Dagger from six dependencies: a Configuration, an
 * OperatorGroupService, a UserService, a PaymentApi, a SocketIOService and an Android Context. The
 * constructor and create only store providers. get() reads each provider once and passes the
 * values in a fixed order through newInstance to the service constructor, and newInstance can also
 * be called on its own with ready values.
 */
package com.zennovex.zennovex.services;

import android.content.Context;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.apis.PaymentApi;
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodServiceImpl_Factory implements Factory<PaymentMethodServiceImpl> {
  /**
   * Each field holds one provider and is read only inside get().
   */
  private final Provider<Configuration> configProvider;

  private final Provider<OperatorGroupService> ogServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<SocketIOService> socketIOServiceProvider;

  /**
   * Provider of the Android Context, which is the last constructor argument.
   */
  private final Provider<Context> contextProvider;

  public PaymentMethodServiceImpl_Factory(Provider<Configuration> configProvider,
      Provider<OperatorGroupService> ogServiceProvider,
      Provider<UserService> userServiceProvider, Provider<PaymentApi> paymentApiProvider,
      Provider<SocketIOService> socketIOServiceProvider, Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.ogServiceProvider = ogServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.socketIOServiceProvider = socketIOServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentMethodServiceImpl get() {
    // Providers are asked left to right: configuration, operator group service, user service,
    // payment API, socket service, context. A failure thrown by any of them stops construction
    // before later providers are asked. Every call builds a new PaymentMethodServiceImpl.
    return newInstance(configProvider.get(), ogServiceProvider.get(), userServiceProvider.get(), paymentApiProvider.get(), socketIOServiceProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without reading them.
   */
  public static PaymentMethodServiceImpl_Factory create(Provider<Configuration> configProvider,
      Provider<OperatorGroupService> ogServiceProvider,
      Provider<UserService> userServiceProvider, Provider<PaymentApi> paymentApiProvider,
      Provider<SocketIOService> socketIOServiceProvider, Provider<Context> contextProvider) {
    return new PaymentMethodServiceImpl_Factory(configProvider, ogServiceProvider, userServiceProvider, paymentApiProvider, socketIOServiceProvider, contextProvider);
  }

  /**
   * The parameter order must match the PaymentMethodServiceImpl constructor.
   */
  public static PaymentMethodServiceImpl newInstance(Configuration config,
      OperatorGroupService ogService, UserService userService, PaymentApi paymentApi,
      SocketIOService socketIOService, Context context) {
    return new PaymentMethodServiceImpl(config, ogService, userService, paymentApi, socketIOService, context);
  }
}
