package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torrelia.framwork.base.BaseApplication;

import java.io.File;

import display.DisplayUtils;

/**
 * Screen helpers for pages: the status bar height, and handing a saved video to the system share
 * sheet.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }

    /** Shares a local video file through the app's file provider. */
    public static void shareVideo(Activity activity, String videoPath) {
        if (activity == null || videoPath == null) {
            return;
        }
        File file = new File(videoPath);
        if (!file.exists()) {
            return;
        }
        String authority = (BaseApplication.isGooglePlayVersion()
                ? "com.torrelia.care.viewerpro.googleplay" : "com.torrelia.care.viewerpro") + ".fileprovider";
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
