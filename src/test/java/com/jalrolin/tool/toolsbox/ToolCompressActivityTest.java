/*
 * Checks ToolCompressActivity's pick-and-compress flow. Before each test, storage is granted, the
 * activity is started and the pick button clicked, which leaves a GET_CONTENT request pending;
 * each test answers it once. A picked image must produce one smaller JPEG in saveDir and a result
 * text with both sizes and the saved path. A cancelled pick leaves the text empty and creates no
 * folder.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.Random;

import app.util.FileUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolCompressActivityTest {
    private final File saveDir = new File(FileUtil.getRootPath() + "/工具箱/图片压缩/");
    private ToolCompressActivity activity;

    @Before
    public void start() {
        ImagePicking.grantStorage();
        activity = Robolectric.buildActivity(ToolCompressActivity.class).setup().get();
        activity.findViewById(R.id.compress_pick).performClick();
    }

    @Test
    public void pickedImageIsSavedAsSmallerJpeg() throws Exception {
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // Seeded noise keeps the run repeatable, and random pixels compress poorly as PNG, so the
        // JPEG comes out smaller.
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                // ORing with 0xFF000000 keeps every pixel opaque; nextInt gives a colour from 0 to
                // 0xFFFFFE.
                source.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        File picked = ImagePicking.writePng(source);
        ImagePicking.answerPicker(activity, picked);
        File[] saved = saveDir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() < picked.length());
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // A JPEG file begins with the bytes FF D8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        String result = ((TextView) activity.findViewById(R.id.compress_result)).getText().toString();
        // Sizes appear in KB with one decimal, so a 20480-byte file shows as 20.0.
        assertTrue(result, result.contains(String.format("原图大小：%.1f KB", picked.length() / 1024f)));
        assertTrue(result, result.contains(String.format("压缩后：%.1f KB", saved[0].length() / 1024f)));
        assertTrue(result, result.contains(saved[0].getAbsolutePath()));
    }

    @Test
    public void leavingThePickerChangesNothing() {
        ImagePicking.answerPicker(activity, null);
        assertEquals("", ((TextView) activity.findViewById(R.id.compress_result)).getText().toString());
        assertFalse(saveDir.exists());
    }
}
