package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;

/**
 * Build parameters declared as meta-data in the app's manifest (app keys, the sales channel),
 * and fixed app paths derived from them.
 */
public final class AppParamReader {

    /** Meta-data key of the sales channel; UMENG_CHANNEL is read when it is absent. */
    public static final String CHANNEL_KEY = "CHANNEL";
    public static final String UMENG_CHANNEL_KEY = "UMENG_CHANNEL";

    /** Prefix of the ids given to reported events. */
    public static final String EVENT_ID_PREFIX = "android";

    private AppParamReader() {
    }

    /** A manifest meta-data value as text, or "" when it is not declared. */
    public static String getParam(Context context, String key) {
        if (context == null || key == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return "";
            }
            Object value = metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannel(Context context) {
        String channel = getParam(context, CHANNEL_KEY);
        return channel.isEmpty() ? getParam(context, UMENG_CHANNEL_KEY) : channel;
    }

    public static String getEventIdPrefix() {
        return EVENT_ID_PREFIX;
    }

    /** The base folder of the app's logs (with its log/ and config/ folders), created if needed. */
    public static String getLogBaseDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "Care");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
