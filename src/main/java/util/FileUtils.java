/*
 * Turns an image Uri into a path that plain file APIs can open, and decodes such a file at reduced
 * size. getPathFromUri feeds decodeSampledBitmap, which reads the file twice through decode: once
 * for the size only, once for the pixels.
 */
package util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picked image's Uri to a readable file path, and bitmaps decoded small enough for the screen.
 */
public class FileUtils {
    /**
     * A file Uri gives its path; any other (a content Uri) is copied into the cache folder, and
     * the copy's path is returned. null when the Uri can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The time-based name gives each pick its own file in the cache folder.
        File copy = new File(context.getCacheDir(), "picked-" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the file with the largest power-of-two inSampleSize that keeps both sides at least
     * reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // allocated, so decode returning null here is expected.
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sampleSize = 1;
        // Example: a 4000x3000 file asked for at 1000x750 goes 1, 2, 4; at 8 the result would be
        // 500x375, below the request, so it decodes at 1000x750.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
