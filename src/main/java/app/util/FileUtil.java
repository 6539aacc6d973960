/*
 * Static helpers over java.io.File and the external storage directory. mkdirs returns false when
 * the directory already exists, so false alone does not mean the directory is missing.
 */
package app.util;

import android.os.Environment;

import java.io.File;

/**
 * Paths under the external storage root, where the image tools save their results.
 */
public class FileUtil {
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean mkdirs(String path) {
        return new File(path).mkdirs();
    }
}
