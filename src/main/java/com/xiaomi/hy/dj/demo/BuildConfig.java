package com.xiaomi.hy.dj.demo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.xiaomi.hy.dj.demo";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30000;
  public static final String VERSION_NAME = "3.0.0";
}
