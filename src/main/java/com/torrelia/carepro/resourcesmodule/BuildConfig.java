package com.torrelia.carepro.resourcesmodule;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torrelia.carepro.resourcesmodule";
  public static final String BUILD_TYPE = "release";
}
