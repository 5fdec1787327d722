package net.renvonia.haoyixue.ecp.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.renvonia.haoyixue.ecp.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "klxys";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final int APP_IDENTITY = 10;
}
