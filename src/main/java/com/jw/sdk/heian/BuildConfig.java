package com.jw.sdk.heian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zaile.hagn.wanme";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wankaq";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.3.0";
}
