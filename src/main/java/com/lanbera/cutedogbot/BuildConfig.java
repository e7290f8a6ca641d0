package com.lanbera.cutedogbot;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanbera.loona";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 50;
  public static final String VERSION_NAME = "1.11.2";
  public static final String versionDateTime = "2024-05-28 16:56:25";
}
