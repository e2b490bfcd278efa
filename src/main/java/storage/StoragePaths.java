package storage;

import android.content.Context;

import com.torrelia.framwork.tools.AppInstallHelper;

import java.io.File;

/**
 * Fixed places for media captured for the customer-service page: one temporary photo and a
 * video folder, both in the app's cache.
 */
public class StoragePaths {

    private StoragePaths() {
    }

    public static String getTempImagePath(Context context) {
        return AppInstallHelper.getCachePath(context, "image") + File.separator + "temp.jpg";
    }

    public static String getVideoDir(Context context) {
        return AppInstallHelper.getCachePath(context, "video");
    }
}
