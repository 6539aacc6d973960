/*
 * Drives the camera and flash items on the tool tab of ToolsMainActivity under Robolectric.
 * openToolTab runs before each test and leaves the tab shown. tapCamera clicks the camera item.
 * answer then plays the permission flow by hand: it checks request code 1, grants the permission
 * on the shadow application if asked to, and delivers the result to the activity. The tests then
 * check the preference flag stored for the answer and what a second tap does.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.largeread.activity.SurfaceCameraActivity;
import com.jalrolin.tool.toolsbox.largeread.activity.ToolsMainActivity;
import com.jalrolin.tool.toolsbox.largeread.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.CameraDevice;

@RunWith(RobolectricTestRunner.class)
public class ToolboxFragmentTest {
    private final String[] camera = {Manifest.permission.CAMERA};
    private ToolsMainActivity activity;

    @Before
    public void openToolTab() {
        activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        activity.findViewById(R.id.tool_tab).performClick();
        // Idling runs the main-thread work left by the tab click before any item is looked up.
        ShadowLooper.idleMainLooper();
    }

    private void tapCamera() {
        activity.findViewById(R.id.camera_item).performClick();
    }

    private void answer(int result) {
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity(); // the permission dialog
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting happens before the callback, so any permission check made while handling
            // the result already sees it; for a denial nothing is granted.
            shadowOf(activity.getApplication()).grantPermissions(camera);
        }
        activity.onRequestPermissionsResult(1, camera, new int[]{result});
    }

    @Test
    public void grantedCameraIsStoredAndNextTapOpensTheCamera() {
        tapCamera();
        answer(PackageManager.PERMISSION_GRANTED);
        assertTrue(SPUtil.getInstance(activity).getPrefs().getBoolean("CAMERA", false));
        tapCamera();
        assertEquals(SurfaceCameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedCameraIsStoredAndNextTapOnlyToasts() {
        tapCamera();
        answer(PackageManager.PERMISSION_DENIED);
        assertTrue(SPUtil.getInstance(activity).getPrefs().getBoolean("CAMERA_DENIED", false));
        tapCamera();
        // With a stored denial, the second tap shows this toast and, as checked next, starts no
        // activity.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("没有相机授权"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void flashItemTogglesTheTorch() {
        // install returns the CameraManager whose shadow records torch state; camera id "0" is the
        // one the flash item turns on with the first click and off with the second.
        CameraManager manager = CameraDevice.install();
        activity.findViewById(R.id.flash_item).performClick();
        assertTrue(shadowOf(manager).getTorchMode("0"));
        activity.findViewById(R.id.flash_item).performClick();
        assertEquals(false, shadowOf(manager).getTorchMode("0"));
    }
}
