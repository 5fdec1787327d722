package net.renvonia.haoyixue.android.build;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.renvonia.test.android.klxys";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "klxys";
  public static final int VERSION_CODE = 3000298;
  public static final String VERSION_NAME = "7.6.39";
}
