package com.torrelia.scene_mode;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torrelia.scene_mode";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "domestic";
}
