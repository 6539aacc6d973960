/*
 * A test calls grantStorage before the activity checks permission and writePng to get a real file.
 * It then calls answerPicker, which takes the next pending start-for-result, so each pick can be
 * answered only once. showsText afterwards checks whether a given text is visible anywhere under a
 * view.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** For the image screens' tests: storage permission, a real image file, the picker's answer. */
final class ImagePicking {
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static File writePng(Bitmap bitmap) throws Exception {
        // Creates a file in the JVM's temporary directory; PNG keeps pixels exact, and the quality
        // value 100 has no effect for that format.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the GET_CONTENT intent that the activity started with the file, or leaves it (null). */
    static void answerPicker(Activity activity, File file) {
        // Removes the pending request, so a second call for the same pick finds nothing.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
    }

    static boolean showsText(View view, String text) {
        // Searches depth-first. A matching TextView counts only if it is shown; a hidden match
        // returns false, and the search goes on through the remaining siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
