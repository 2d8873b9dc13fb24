/*
 * Supplies the UI component service to the dependency graph by delegating to the UI module's
 * provides method. Both get and the static helper take this path, and a null result from the
 * module is rejected by Preconditions instead of being passed on to dependents.
 */
package com.zennovex.norgesvask;

import com.zennovex.zennovex.services.UIComponentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NorgesvaskUIModule_ProvidesUIComponentServiceFactory implements Factory<UIComponentService> {
  private final NorgesvaskUIModule module;

  public NorgesvaskUIModule_ProvidesUIComponentServiceFactory(NorgesvaskUIModule module) {
    this.module = module;
  }

  @Override
  public UIComponentService get() {
    return providesUIComponentService(module);
  }

  public static NorgesvaskUIModule_ProvidesUIComponentServiceFactory create(NorgesvaskUIModule module) {
    return new NorgesvaskUIModule_ProvidesUIComponentServiceFactory(module);
  }

  public static UIComponentService providesUIComponentService(NorgesvaskUIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUIComponentService());
  }
}
