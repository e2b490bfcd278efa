package config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_ID = "com.example.pay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "domestic";
}
