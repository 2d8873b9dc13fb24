/*
 * Dagger factory for LocationServiceImpl; get calls newInstance, so each get returns a new service
 * rather than a cached one.
 */
package com.zennovex.zennovex.services;

import dagger.internal.Factory;

/**
 * LocationServiceImpl takes no dependencies, so one shared factory instance serves every caller.
 */
public final class LocationServiceImpl_Factory implements Factory<LocationServiceImpl> {
  @Override
  public LocationServiceImpl get() {
    return newInstance();
  }

  public static LocationServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationServiceImpl newInstance() {
    return new LocationServiceImpl();
  }

  /**
   * The holder is loaded on first use of INSTANCE, so class initialisation creates the factory
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final LocationServiceImpl_Factory INSTANCE = new LocationServiceImpl_Factory();
  }
}
