package com.app.bluetoothlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.app.bluetoothlibrary";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String AAR_VERSION = "1.1.3";
}
