/*
 * Supplies an OperationInfoFeature through ServiceModule.providesOperationInfoFeature. Unlike its
 * neighbours, get() resolves only the Configuration up front. It passes the two OperationInfo
 * providers through unresolved, so the module method decides when, or whether, to ask them for an
 * instance.
 */
package com.zennovex.zennovex.modules;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.view_models.operation.OperationInfo;
import com.zennovex.zennovex.view_models.operation.OperationInfoFeature;
import com.zennovex.zennovex.view_models.operation.OperationInfoWithPhoneCallSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesOperationInfoFeatureFactory implements Factory<OperationInfoFeature> {
  private final ServiceModule module;

  private final Provider<Configuration> configurationProvider;

  /**
   * Forwarded as a Provider; this class never calls get() on it.
   */
  private final Provider<OperationInfo> basicInfoProvider;

  /**
   * Also forwarded unresolved, like basicInfoProvider.
   */
  private final Provider<OperationInfoWithPhoneCallSupport> phoneInfoProvider;

  public ServiceModule_ProvidesOperationInfoFeatureFactory(ServiceModule module,
      Provider<Configuration> configurationProvider,
      Provider<OperationInfo> basicInfoProvider,
      Provider<OperationInfoWithPhoneCallSupport> phoneInfoProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.basicInfoProvider = basicInfoProvider;
    this.phoneInfoProvider = phoneInfoProvider;
  }

  @Override
  public OperationInfoFeature get() {
    // Only configurationProvider.get() runs here. A failure building OperationInfo or
    // OperationInfoWithPhoneCallSupport therefore surfaces only if the module code calls those
    // providers, not from this line.
    return providesOperationInfoFeature(module, configurationProvider.get(), basicInfoProvider, phoneInfoProvider);
  }

  public static ServiceModule_ProvidesOperationInfoFeatureFactory create(ServiceModule module,
      Provider<Configuration> configurationProvider,
      Provider<OperationInfo> basicInfoProvider,
      Provider<OperationInfoWithPhoneCallSupport> phoneInfoProvider) {
    return new ServiceModule_ProvidesOperationInfoFeatureFactory(module, configurationProvider, basicInfoProvider, phoneInfoProvider);
  }

  public static OperationInfoFeature providesOperationInfoFeature(ServiceModule instance,
      Configuration configuration, Provider<OperationInfo> basicInfoProvider,
      Provider<OperationInfoWithPhoneCallSupport> phoneInfoProvider) {
    // Turns a null return from the module method into a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(instance.providesOperationInfoFeature(configuration, basicInfoProvider, phoneInfoProvider));
  }
}
