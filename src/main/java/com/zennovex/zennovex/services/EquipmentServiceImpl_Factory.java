/*
 * Supplies EquipmentServiceImpl objects to Dagger: get() pulls an EquipmentApi from the held
 * provider and passes it through newInstance to the constructor.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.apis.EquipmentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentServiceImpl_Factory implements Factory<EquipmentServiceImpl> {
  private final Provider<EquipmentApi> apiProvider;

  public EquipmentServiceImpl_Factory(Provider<EquipmentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EquipmentServiceImpl get() {
    // A new service is built on every call; the EquipmentApi it receives is whatever the provider
    // returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static EquipmentServiceImpl_Factory create(Provider<EquipmentApi> apiProvider) {
    return new EquipmentServiceImpl_Factory(apiProvider);
  }

  public static EquipmentServiceImpl newInstance(EquipmentApi api) {
    return new EquipmentServiceImpl(api);
  }
}
