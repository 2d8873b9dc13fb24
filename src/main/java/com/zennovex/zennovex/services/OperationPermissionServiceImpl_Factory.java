/*
 * Supplies OperationPermissionServiceImpl objects to Dagger. Each get() reads an
 * OperationPermissionApi and an OperatorGroupService from two held providers and passes them, in
 * that order, to the constructor through newInstance.
 */
package com.zennovex.zennovex.services;

import com.zennovex.zennovex.apis.OperationPermissionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationPermissionServiceImpl_Factory implements Factory<OperationPermissionServiceImpl> {
  private final Provider<OperationPermissionApi> apiProvider;

  private final Provider<OperatorGroupService> operatorGroupServiceProvider;

  public OperationPermissionServiceImpl_Factory(Provider<OperationPermissionApi> apiProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider) {
    this.apiProvider = apiProvider;
    this.operatorGroupServiceProvider = operatorGroupServiceProvider;
  }

  @Override
  public OperationPermissionServiceImpl get() {
    // The API provider is queried before the OperatorGroupService provider, because Java evaluates
    // arguments left to right. Every call builds a new service.
    return newInstance(apiProvider.get(), operatorGroupServiceProvider.get());
  }

  public static OperationPermissionServiceImpl_Factory create(
      Provider<OperationPermissionApi> apiProvider,
      Provider<OperatorGroupService> operatorGroupServiceProvider) {
    return new OperationPermissionServiceImpl_Factory(apiProvider, operatorGroupServiceProvider);
  }

  /**
   * Static entry point for building the service from values already at hand, without providers.
   * The argument order must follow the constructor.
   */
  public static OperationPermissionServiceImpl newInstance(OperationPermissionApi api,
      OperatorGroupService operatorGroupService) {
    return new OperationPermissionServiceImpl(api, operatorGroupService);
  }
}
