package com.ixtetro.djx.health;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixtetro.djx.health";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 2026031315;
  public static final String VERSION_NAME = "4.0.6";
  public static final boolean DEBUG_NETWORK = false;
  public static final String CHANNEL_NAME = "vivo";
  public static final boolean DEBUG_LOG = true;
}
