package com.zennovex.zennovex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zennovex.norgesvask";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "norgesvaskProduction";
  public static final int VERSION_CODE = 198;
  public static final String VERSION_NAME = "1.0.6";
  // Field from product flavor: norgesvask
  public static final String FLAVOR_operatorGroup = "norgesvask";
  // Field from product flavor: production
  public static final String FLAVOR_config = "production";
}
