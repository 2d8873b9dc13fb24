/*
 * Wraps AppModule.provideAlprRecognizer as a Factory whose only dependency is the module itself;
 * each get() asks the module again for an AlprRecognizerPool.
 */
package com.zennovex.zennovex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.brivevo.alpr.AlprRecognizerPool;

public final class AppModule_ProvideAlprRecognizerFactory implements Factory<AlprRecognizerPool> {
  private final AppModule module;

  public AppModule_ProvideAlprRecognizerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AlprRecognizerPool get() {
    return provideAlprRecognizer(module);
  }

  public static AppModule_ProvideAlprRecognizerFactory create(AppModule module) {
    return new AppModule_ProvideAlprRecognizerFactory(module);
  }

  public static AlprRecognizerPool provideAlprRecognizer(AppModule instance) {
    // A null return from the module is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAlprRecognizer());
  }
}
