/*
 * Builds UserServiceImpl objects for Dagger. The constructor or the static create stores seven
 * javax.inject Providers, and each get() call pulls one value from every provider and passes them
 * to newInstance, which calls the UserServiceImpl constructor. Because newInstance uses new, every
 * get() returns a distinct UserServiceImpl. Whether the seven dependencies are shared between
 * those objects is decided by the providers, not here. Callers that already hold the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.apis.CustomerApi;
import com.zennovex.zennovex.apis.UserApi;
import com.zennovex.zennovex.utils.NetworkHooks;
import com.zennovex.zennovex.utils.NetworkTrafficListener;
import com.zennovex.zennovex.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  /**
   * Each provider field is final and set once in the constructor. None is checked for null here,
   * so a null provider only fails later, when get() dereferences it.
   */
  private final Provider<UserApi> apiProvider;

  private final Provider<Configuration> configProvider;

  private final Provider<Preferences> prefProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CustomerApi> customerApiProvider;

  private final Provider<NetworkHooks> networkHooksProvider;

  private final Provider<NetworkTrafficListener> networkTrafficListenerProvider;

  public UserServiceImpl_Factory(
      Provider<UserApi> apiProvider,
      Provider<Configuration> configProvider,
      Provider<Preferences> prefProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CustomerApi> customerApiProvider,
      Provider<NetworkHooks> networkHooksProvider,
      Provider<NetworkTrafficListener> networkTrafficListenerProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.prefProvider = prefProvider;
    this.clientProvider = clientProvider;
    this.customerApiProvider = customerApiProvider;
    this.networkHooksProvider = networkHooksProvider;
    this.networkTrafficListenerProvider = networkTrafficListenerProvider;
  }

  @Override
  public UserServiceImpl get() {
    // Providers are queried in parameter order, so any work one provider does runs before the next
    // starts. The values must line up by position with the UserServiceImpl constructor.
    return newInstance(
        apiProvider.get(),
        configProvider.get(),
        prefProvider.get(),
        clientProvider.get(),
        customerApiProvider.get(),
        networkHooksProvider.get(),
        networkTrafficListenerProvider.get());
  }

  public static UserServiceImpl_Factory create(
      Provider<UserApi> apiProvider,
      Provider<Configuration> configProvider,
      Provider<Preferences> prefProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CustomerApi> customerApiProvider,
      Provider<NetworkHooks> networkHooksProvider,
      Provider<NetworkTrafficListener> networkTrafficListenerProvider) {
    return new UserServiceImpl_Factory(
        apiProvider,
        configProvider,
        prefProvider,
        clientProvider,
        customerApiProvider,
        networkHooksProvider,
        networkTrafficListenerProvider);
  }

  public static UserServiceImpl newInstance(UserApi api, Configuration config,
      Preferences pref, OkHttpClient client, CustomerApi customerApi, NetworkHooks networkHooks,
      NetworkTrafficListener networkTrafficListener) {
    return new UserServiceImpl(api, config, pref, client, customerApi, networkHooks, networkTrafficListener);
  }
}
