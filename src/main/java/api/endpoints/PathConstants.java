/*
 * Builds relative storage paths from two private roots, Care/app_cache and Care/app_files, by
 * string concatenation at compile time; for example LOCAL_VIDEO_DIR is Care/app_cache/local/video.
 * CLOUD_DIR sits beside both roots, and no path has a leading or trailing slash.
 */
package api.endpoints;

public class PathConstants {
    private static final String APP_CACHE_DIR = "Care/app_cache";
    private static final String APP_FILES_DIR = "Care/app_files";
    public static final String IMAGE_DIR = APP_FILES_DIR + "/image";

    public static final String LOCAL_VIDEO_DIR = APP_CACHE_DIR + "/local/video";
    public static final String LOCAL_PICTURE_DIR = APP_CACHE_DIR + "/local/picture";
    public static final String CLOUD_DOWNLOAD_DIR = APP_CACHE_DIR + "/download/cloud";
    public static final String RECORD_DOWNLOAD_DIR = APP_CACHE_DIR + "/download/record";
    public static final String APK_DOWNLOAD_DIR = APP_CACHE_DIR + "/downLoad/apk";
    public static final String RECORD_ICON_DIR = APP_CACHE_DIR + "/icon/record";
    public static final String CLOUD_ICON_DIR = APP_CACHE_DIR + "/icon/cloud";

    public static final String CLOUD_DIR = "Care/cloud";
}
