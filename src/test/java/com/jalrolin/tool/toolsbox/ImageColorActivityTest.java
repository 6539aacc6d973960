/*
 * Exercises ImageColorActivity's picking, colour reading and image gestures with native graphics,
 * so bitmaps and matrices behave as on a device. A 100 by 100 image, white on its left half and
 * dark on its right, is picked after storage is granted. Raw touch events then go straight to
 * onTouchEvent. With the lock off, a drag moves the read-out position. After the lock item is
 * clicked, drags, a double tap and a pinch move, reset and scale the image matrix. The last test
 * checks the toast after a double tap with no image.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageColorActivityTest {
    /**
     * Builds a single-pointer event with down time and event time both 0 and passes it to
     * onTouchEvent without going through the view hierarchy.
     */
    private static void touch(ImageColorActivity activity, int action, float x, float y) {
        activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void pickedImageIsFittedAndReadUnderTheCrossHair() throws Exception {
        // Left half white, right half dark blue-grey.
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel dark; the loop then whitens columns 0 to 49, so the colour
        // boundary sits at image column 50.
        source.eraseColor(0xFF203040);
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 100; y++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }
        ImageColorActivity activity = Robolectric.buildActivity(ImageColorActivity.class).setup().get();
        activity.findViewById(R.id.mMenu1).performClick();
        // The storage request goes to PermissionHelper, which gets the answer itself.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        ImagePicking.grantStorage();
        // One grant for each of the two storage permissions the request names.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ImagePicking.answerPicker(activity, ImagePicking.writePng(source));
        float[] fitted = new float[9];
        activity.imageView.getImageMatrix().getValues(fitted);
        // 320 px wide screen, 100 px wide image: fitted to the width.
        assertEquals(3.2f, fitted[Matrix.MSCALE_X], 0.001f);

        // Down at x 200, then move to 120. The read column follows the finger's travel, so the
        // later move 160 px further to 280 shifts it by 160 / 3.2 = 50 image columns, from 26 to
        // 76, across the boundary at 50.
        touch(activity, MotionEvent.ACTION_DOWN, 200, 200);
        touch(activity, MotionEvent.ACTION_MOVE, 120, 200);
        assertEquals("x=26", activity.textX.getText().toString());
        assertEquals("#FFFFFFFF", activity.textHexValue.getText().toString());
        assertEquals("R=255", activity.textRed.getText().toString());
        // The text colour contrasts with the sample: black over white, and white over the dark
        // colour below.
        assertEquals(Color.BLACK, activity.textHexValue.getCurrentTextColor());
        touch(activity, MotionEvent.ACTION_MOVE, 280, 200);
        assertEquals("x=76", activity.textX.getText().toString());
        assertEquals("#FF203040", activity.textHexValue.getText().toString());
        assertEquals("G=48", activity.textGreen.getText().toString());
        assertEquals(Color.WHITE, activity.textHexValue.getCurrentTextColor());
        // The info card takes the sampled colour as its background.
        assertEquals(0xFF203040, activity.infoCard.getCardBackgroundColor().getDefaultColor());

        // copy is called with a null view; it puts the hex text on the clipboard, and its
        // confirmation text is only on screen after the main looper idles.
        activity.copy(null);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#FF203040", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(ImagePicking.showsText(activity.getWindow().getDecorView(), "复制成功"));

        // A y of -600 lies far above the fitted image, so no pixel is read and the out-of-range
        // text replaces the hex value.
        touch(activity, MotionEvent.ACTION_MOVE, 280, -600);
        assertEquals("脱离图片范围", activity.textHexValue.getText().toString());

        // After the lock item is clicked, its label changes, the info card hides and touches move
        // the image instead of the read-out.
        activity.findViewById(R.id.suo).performClick();
        assertEquals("取色", activity.lockText.getText().toString());
        assertEquals(View.GONE, activity.infoCard.getVisibility());
        touch(activity, MotionEvent.ACTION_DOWN, 100, 100);
        touch(activity, MotionEvent.ACTION_MOVE, 130, 90);
        float[] dragged = new float[9];
        activity.imageView.getImageMatrix().getValues(dragged);
        // A drag of +30 in x and -10 in y shifts the matrix translation by exactly those amounts.
        assertEquals(fitted[Matrix.MTRANS_X] + 30, dragged[Matrix.MTRANS_X], 0.01f);
        assertEquals(fitted[Matrix.MTRANS_Y] - 10, dragged[Matrix.MTRANS_Y], 0.01f);
        touch(activity, MotionEvent.ACTION_UP, 130, 90);
        // Two downs at one point act as a double tap, which restores the fitted matrix captured
        // earlier and so undoes the drag.
        touch(activity, MotionEvent.ACTION_DOWN, 130, 90);
        touch(activity, MotionEvent.ACTION_DOWN, 130, 90);
        assertEquals(new Matrix(activity.imageView.getImageMatrix()), matrixOf(fitted));
        // The fingers start 100 px apart and move to 200 px apart, so the scale must double
        // relative to the fitted scale.
        pinch(activity, MotionEvent.ACTION_POINTER_DOWN, 50);
        pinch(activity, MotionEvent.ACTION_MOVE, 100);
        float[] zoomed = new float[9];
        activity.imageView.getImageMatrix().getValues(zoomed);
        assertEquals(2 * fitted[Matrix.MSCALE_X], zoomed[Matrix.MSCALE_X], 0.001f);
    }

    /** Two fingers spread apart around (160, 200). */
    private static void pinch(ImageColorActivity activity, int action, float spread) {
        // The second pointer gets id 1, distinct from the default 0, so the event carries two
        // separate fingers.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 160 - spread;
        at[1].x = 160 + spread;
        at[0].y = at[1].y = 200;
        // Two pointers with x and y precision 1; every other field is 0.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Rebuilds a Matrix from nine values so it can be compared with equals against a copy of the
     * image matrix.
     */
    private static Matrix matrixOf(float[] values) {
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }

    @Test
    public void doubleTapBeforeAnyImageShowsPermissionToast() {
        ImageColorActivity activity = Robolectric.buildActivity(ImageColorActivity.class).setup().get();
        // Two ticks with no image loaded must end in the storage-permission toast.
        activity.gestureHelper.tick();
        activity.gestureHelper.tick();
        assertEquals("请您检查您的存储权限", ShadowToast.getTextOfLatestToast());
    }
}
