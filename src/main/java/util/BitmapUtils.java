/*
 * Handles camera pictures after capture: rotateBitmap fixes orientation, saveBitmap writes the
 * result as a JPEG to the public pictures folder, and getLatestBitmap reads back the newest JPEG
 * there. The last two share the folder through getPictureDir, so a saved picture is what a later
 * getLatestBitmap finds.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns camera pictures upright and keeps them as JPEG files in the pictures folder.
 */
public final class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    /**
     * Turns the bitmap by degrees and, for the front camera, mirrors it as the preview showed it.
     * With recycle the source is recycled once a new bitmap was made from it.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean isFrontCamera, boolean recycle) {
        // The rotation comes first and the mirror after it, so the flip acts on the already turned
        // picture; a 90 degree turn of a 4000x3000 picture gives 3000x4000.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (isFrontCamera) {
            matrix.postScale(-1, 1);
        }
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source itself when nothing changes, such as 0 degrees on the
        // back camera, and recycling then would destroy the returned bitmap.
        if (recycle && rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Saves the bitmap as a JPEG named by the time into the pictures folder; returns the file, or
     * null when it could not be written.
     */
    public static File saveBitmap(Bitmap bitmap) {
        File dir = getPictureDir();
        dir.mkdirs();
        // Millisecond precision keeps two saves within the same second from writing to one name.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap", e);
            return null;
        }
    }

    /**
     * The newest picture of the pictures folder, or null when there is none.
     */
    public static Bitmap getLatestBitmap() {
        File latest = null;
        // listFiles gives null when the folder is missing or unreadable; any .jpg there counts,
        // not only those saveBitmap wrote.
        File[] files = getPictureDir().listFiles((d, name) -> name.endsWith(".jpg"));
        if (files != null) {
            for (File file : files) {
                if (latest == null || file.lastModified() > latest.lastModified()) {
                    latest = file;
                }
            }
        }
        // decodeFile also yields null when the newest file can't be decoded.
        return latest == null ? null : BitmapFactory.decodeFile(latest.getPath());
    }

    private static File getPictureDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }
}
