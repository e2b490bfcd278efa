package app.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerLocalRecord;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.framwork.utiles.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps device pictures as JPEG files named &lt;kind&gt;_&lt;time&gt;_v&lt;videoVersion&gt;_f&lt;function&gt;.jpg: a
 * snapshot the user asked for (kind 1) among the app's local pictures (Care/app_cache/local/picture,
 * which the local album lists), other kinds in the app's picture folder, Pictures/Snapshot/&lt;deviceId&gt;/.
 * Kind 2 (last frame) keeps only the newest file, so it always shows the latest picture.
 */
public class LocalRecordImpl implements IZJViewerLocalRecord {

    private static final String TAG = "LocalRecord";
    private final Context context;

    public LocalRecordImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean screenshot(String deviceId, String deviceName, int kind, int videoVersion, int function, Bitmap bitmap) {
        if (TextUtils.isEmpty(deviceId) || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = kind == 1 ? FileUtil.getCareSubDir("Care/app_cache/local/picture") : new File(base, "Snapshot/" + deviceId);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        if (kind == 2) {
            File[] old = dir.listFiles((d, name) -> name.startsWith("2_"));
            if (old != null) {
                for (File file : old) {
                    file.delete();
                }
            }
        }
        File target = new File(dir, kind + "_" + System.currentTimeMillis() + "_v" + videoVersion + "_f" + function + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            ZJLog.i(TAG, "screenshot " + deviceName + " -> " + target.getAbsolutePath() + " ok:" + written);
            return written;
        } catch (IOException e) {
            ZJLog.e(TAG, "screenshot failed: " + e.getMessage());
            return false;
        }
    }
}
