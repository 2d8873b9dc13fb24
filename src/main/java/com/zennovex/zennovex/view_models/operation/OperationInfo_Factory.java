package com.zennovex.zennovex.view_models.operation;

import dagger.internal.Factory;

/**
 * Dagger factory for OperationInfo, which has no dependencies, so one shared factory serves all.
 */
public final class OperationInfo_Factory implements Factory<OperationInfo> {
  @Override
  public OperationInfo get() {
    return newInstance();
  }

  public static OperationInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OperationInfo newInstance() {
    return new OperationInfo();
  }

  private static final class InstanceHolder {
    private static final OperationInfo_Factory INSTANCE = new OperationInfo_Factory();
  }
}
