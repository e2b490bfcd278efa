package com.torrelia.framwork;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.torrelia.framwork";
    public static final String BANNER_AD_PLACEMENT = "pro_Android_cn_list_banner";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "domestic";
    public static final String NATIVE_AD_PLACEMENT = "pro_Android_cn_Native1";
    public static final String SPLASH_AD_PLACEMENT = "pro_Android_cn_launch_screen3";
    public static final String VIEWER_APPLICATION_ID = "com.torrelia.care.viewerpro";
    public static final String VIEWER_APPLICATION_ID_GOOGLE_PLAY = "com.torrelia.care.viewerpro.googleplay";
}
