/*
 * Tests ImageWaterActivity end to end under native graphics. After picking an image and typing
 * watermark text, it moves each control and counts differing pixels to check the shown bitmap
 * changes. It then sets red through the colour dialog, saves from the toolbar menu and compares
 * the written file pixel by pixel. The ScanAnswers shadow replaces
 * MediaScannerConnection.scanFile, so saving completes without a scanner. The second test saves
 * with nothing picked and expects the loading dialog to close and no file in saveDir.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.util.FileUtil;
import app.util.ImageHelper;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageWaterActivityTest.ScanAnswers.class)
public class ImageWaterActivityTest {
    /** The media scanner answers at once, as a device does once the file is scanned. */
    @Implements(MediaScannerConnection.class)
    public static class ScanAnswers {
        @Implementation
        protected static void scanFile(android.content.Context c, String[] paths, String[] types,
                                       MediaScannerConnection.OnScanCompletedListener listener) {
            // Reports only the first path, at once and on the calling thread, with a file URI
            // built from it.
            listener.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    /**
     * Folder the activity saves into; the assertions list its files directly.
     */
    private final File saveDir = new File(FileUtil.getRootPath() + "/工具箱/图片水印/");

    private static Bitmap shown(ImageWaterActivity activity) {
        // Expects the image view to hold a BitmapDrawable once an image is picked.
        return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    /** Pixels whose colour differs between two bitmaps of one size. */
    private static int changed(Bitmap a, Bitmap b) {
        // Sizes come from a, so b must be at least as large; each differing pixel adds 1, so
        // bitmaps differing in 3 pixels give 3.
        int n = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                n += a.getPixel(x, y) == b.getPixel(x, y) ? 0 : 1;
            }
        }
        return n;
    }

    @Test
    public void pickedImageIsWatermarkedRecolouredAndSaved() throws Exception {
        ImagePicking.grantStorage();
        Bitmap source = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.GRAY);
        ImageWaterActivity activity = Robolectric.buildActivity(ImageWaterActivity.class).setup().get();
        activity.pickImageView.performClick();
        ImagePicking.answerPicker(activity, ImagePicking.writePng(source));
        assertEquals("重选图片", activity.pickImageView.getText().toString());
        assertEquals(View.VISIBLE, activity.imageView.getVisibility());
        // With no text yet, the shown image equals the source pixel for pixel.
        assertEquals(0, changed(source, shown(activity)));

        activity.textInput.setText("水印");
        Bitmap marked = shown(activity);
        assertNotEquals(0, changed(source, marked));
        activity.firstSeekBar.setProgress(60);
        // Each control is compared with the render just before it, so each change on its own must
        // alter some pixel.
        assertNotEquals(0, changed(marked, shown(activity)));
        marked = shown(activity);
        activity.thirdSeekBar.setProgress(90);
        assertNotEquals(0, changed(marked, shown(activity)));
        marked = shown(activity);
        activity.findViewById(R.id.b3).performClick();
        assertNotEquals(0, changed(marked, shown(activity)));
        activity.secondSeekBar.setProgress(0);
        // At progress 0 the output equals the source again; the next line sets 200 so the
        // watermark is visible for the colour check.
        assertEquals(0, changed(source, shown(activity)));
        activity.secondSeekBar.setProgress(200);

        activity.colorButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("FF0000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, activity.colorCard.getCardBackgroundColor().getDefaultColor());
        boolean reddened = false;
        marked = shown(activity);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 160; y++) {
                // At least one pixel must be strongly red and low in green, which no pixel of the
                // grey source is.
                reddened |= Color.red(marked.getPixel(x, y)) > 180 && Color.green(marked.getPixel(x, y)) < 80;
            }
        }
        assertTrue(reddened);

        activity.toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        // Saving finishes asynchronously; the wait ends when the success text is shown, and by
        // then the loading dialog must be closed.
        Looping.idleUntil(() -> ImagePicking.showsText(activity.getWindow().getDecorView(), "保存成功"));
        assertFalse(ImageHelper.loadingDialog.isShowing());
        File[] saved = saveDir.listFiles();
        assertEquals(1, saved.length);
        // Zero differences means the saved file decodes back to exactly the bitmap on screen, at
        // 200 by 160.
        assertEquals(0, changed(marked, util.FileUtils.decodeSampledBitmap(saved[0].getPath(), 200, 160)));

        activity.textInput.setText("");
        // Clearing the text must remove the watermark entirely, not leave the last render.
        assertEquals(0, changed(source, shown(activity)));
    }

    @Test
    public void savingWithoutImageClosesLoadingAndWritesNothing() {
        ImageWaterActivity activity = Robolectric.buildActivity(ImageWaterActivity.class).setup().get();
        activity.toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        Dialog loading = ImageHelper.loadingDialog;
        // The dialog reference is taken right after the menu action, before it can close.
        Looping.idleUntil(() -> !loading.isShowing());
        assertFalse(saveDir.exists() && saveDir.list().length > 0);
    }
}
