package com.torrelia.framwork.utiles;

import java.io.File;

/**
 * Folders under the app's "Care" folder, as FileUtil.getCareSubDir gives them, such as
 * "Care/app_files/image"; each is created when missing.
 */
public class FileDirUtil {

    public static final FileDirUtil INSTANCE = new FileDirUtil();

    /** The same folders for callers that reach them through Companion. */
    public static final Dirs Companion = new Dirs();

    public static final class Dirs {
        private Dirs() {
        }

        public File getDir(String relativePath) {
            return FileDirUtil.getDir(relativePath);
        }
    }

    private FileDirUtil() {
    }

    /** The folder at relativePath under the app's "Care" folder, created when missing. */
    public static File getDir(String relativePath) {
        return FileUtil.getCareSubDir(relativePath);
    }

    public static File getDirFile(String relativePath) {
        return getDir(relativePath);
    }

    public static File getOrCreateDir(String relativePath) {
        return getDir(relativePath);
    }

    public static File getCareSubDir(String relativePath) {
        return getDir(relativePath);
    }

    /** Path of a folder under the app's "Care" folder, such as "/Face". */
    public String getDirPath(String subDir) {
        return getDir("Care" + (subDir.startsWith("/") ? subDir : "/" + subDir)).getAbsolutePath();
    }

    /** Deletes the file at path; false when there was none or it could not be deleted. */
    public boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
