package com.torrelia.framwork.utiles;

import android.os.Environment;

/**
 * Tells whether the shared storage the app keeps its files on can be used now: isAvailable for
 * reading and writing (mounted), isSdcardReadable for reading (mounted, also read-only).
 */
public class FileGate {
    private static final FileGate INSTANCE = new FileGate();

    private FileGate() {
    }

    public static FileGate getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return FileUtil.isExternalStorageMounted();
    }

    public boolean isSdcardReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }
}
