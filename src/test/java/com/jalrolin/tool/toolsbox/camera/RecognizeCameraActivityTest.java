/*
 * Checks the recognition screen once for each recognition type passed in the intent. A fake camera
 * is installed and CAMERA is granted, then each loop pass builds a fresh activity, brings up the
 * preview surface and takes a photo. It waits for the hint to leave its busy text and then checks
 * the result list, so no state carries over between types.
 */
package com.jalrolin.tool.toolsbox.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.CameraDevice;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraDevice.JpegCamera.class)
public class RecognizeCameraActivityTest {

    @Test
    public void eachTypeOpensAndItsShotIsAnswered() {
        // The fake camera and the permission grant are set up before any activity is built.
        CameraDevice.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The shot is red: each type's nearest name comes first.
        String[][] cases = {{"5", "花朵"}, {"2", "红色"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognizeCameraActivity.class)
                    .putExtra("recognize_type", Integer.parseInt(c[0]));
            RecognizeCameraActivity activity = Robolectric.buildActivity(RecognizeCameraActivity.class, intent).setup().get();
            // The camera view's surface is brought up before take_photo is clicked, so the shot
            // has a live preview to come from.
            CameraDevice.surfaceUp(activity.findViewById(R.id.camera_view));
            activity.findViewById(R.id.take_photo).performClick();
            TextView hint = activity.findViewById(R.id.recognize_hint);
            // The wait ends on any hint other than the busy text, so a failure cannot hang the
            // test; the assertion below then tells success from failure.
            Looping.idleUntil(() -> !hint.getText().toString().equals("识别中…"));
            assertEquals("识别结果", hint.getText().toString());
            ListView list = activity.findViewById(R.id.result_list);
            assertEquals(3, list.getAdapter().getCount());
            // The first item must start with the name followed by two spaces, so a longer name
            // that merely begins with the expected one does not pass.
            assertTrue(list.getAdapter().getItem(0).toString().startsWith(c[1] + "  "));
        }
    }
}
