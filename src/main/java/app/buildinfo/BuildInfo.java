/*
 * Holds fixed build values read at runtime: package name, build type, build time, channel, commit
 * id and whether the build is a debug one.
 */
package app.buildinfo;

/**
 * The configuration of build.
 */
public final class BuildInfo {
    public static final String packageName = "com.github.gzuliyujiang.wheelview";
    public static final String buildType = "release";
    public static final String buildTime = "2021-07-30 08:51";
    public static final String channel = "unknown";
    public static final String commitId = "382c97f";
    public static final boolean debug = false;
}
