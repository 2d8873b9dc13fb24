/*
 * Builds OperationInfoWithPhoneCallSupport objects for Dagger and takes the OperatorGroupService
 * from the provider on each get(), so the service's own scope decides whether instances share it.
 * Each create() call returns a new factory, not a shared one.
 */
package com.zennovex.zennovex.view_models.operation;

import com.zennovex.zennovex.services.OperatorGroupService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OperationInfoWithPhoneCallSupport, which reads the customer-service number
 * from the operator group service.
 */
public final class OperationInfoWithPhoneCallSupport_Factory implements Factory<OperationInfoWithPhoneCallSupport> {
  private final Provider<OperatorGroupService> ogServiceProvider;

  public OperationInfoWithPhoneCallSupport_Factory(Provider<OperatorGroupService> ogServiceProvider) {
    this.ogServiceProvider = ogServiceProvider;
  }

  @Override
  public OperationInfoWithPhoneCallSupport get() {
    // Each call builds a new instance.
    return newInstance(ogServiceProvider.get());
  }

  public static OperationInfoWithPhoneCallSupport_Factory create(
      Provider<OperatorGroupService> ogServiceProvider) {
    return new OperationInfoWithPhoneCallSupport_Factory(ogServiceProvider);
  }

  /**
   * Lets a caller that already holds the service build an instance without a provider.
   */
  public static OperationInfoWithPhoneCallSupport newInstance(OperatorGroupService ogService) {
    return new OperationInfoWithPhoneCallSupport(ogService);
  }
}
