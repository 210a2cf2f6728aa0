package com.belronor.toc.apartment;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belronor.toc.apartment";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.4.5";
  public static final int ENV_TYPE = 3;
}
