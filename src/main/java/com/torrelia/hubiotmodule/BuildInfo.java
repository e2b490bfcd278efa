package com.torrelia.hubiotmodule;

/**
 * Compile-time constants, so javac copies their values into the calling classes.
 */
public final class BuildInfo {

    /** Whether built as debug */
    public static final boolean debug = false;
    /** Application ID */
    public static final String applicationId = "com.torrelia.hubiotmodule";
    /** Build type */
    public static final String buildType = "release";
    /** Product flavor */
    public static final String flavor = "domestic";
}
