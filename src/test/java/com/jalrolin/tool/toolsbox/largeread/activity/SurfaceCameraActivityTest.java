/*
 * Tests the magnifier camera screen. Before each test, openCamera installs a fake camera, builds
 * the activity, brings up the CameraSurfaceView surface and keeps the Camera the view opened. The
 * tests cover the preview and torch, the brightness and zoom sliders, switching cameras, and
 * taking a photo, which first asks for storage permission with request code 2. They also check
 * what a grant or a denial leaves in the preferences and the preview image.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.ImageView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.largeread.utils.SPUtil;
import com.jalrolin.tool.toolsbox.largeread.view.CameraSurfaceView;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import testsupport.CameraDevice;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraDevice.JpegCamera.class)
public class SurfaceCameraActivityTest {
    /**
     * activity and camera are rebuilt by openCamera before every test, so no test sees another's
     * camera state.
     */
    private SurfaceCameraActivity activity;
    private Camera camera;
    /**
     * The same array serves as the expected request, the shadow grant and the callback argument.
     */
    private final String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void openCamera() {
        CameraDevice.install();
        activity = Robolectric.buildActivity(SurfaceCameraActivity.class).setup().get();
        CameraSurfaceView view = activity.findViewById(R.id.camera_view);
        CameraDevice.surfaceUp(view);
        // The camera is read only after surfaceUp, so the tests act on the camera the view itself
        // opened.
        camera = view.getCameraProxy().getCamera();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewStartsAndTorchToggles() {
        assertTrue(shadowOf(camera).isPreviewing());
        activity.findViewById(R.id.layout_torch).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(R.mipmap.ic_enlarge_flashlight_on, icon(R.id.iv_torch));
        activity.findViewById(R.id.layout_torch).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(R.mipmap.ic_enlarge_flashlight_off, icon(R.id.iv_torch));
    }

    @Test
    public void slidersSetBrightnessAndZoomAndSwitchTurnsTheCamera() {
        // Zoom support and a maximum of 10 are set before the slider moves. With these, progress 3
        // gives zoom 1 and progress 1 gives zoom 0.
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", 10);
        camera.setParameters(parameters);
        ((RangeSeekBar) activity.findViewById(R.id.bright_seek_bar)).setProgress(5);
        // Brightness progress 5 must set the window brightness to 127/255, to within 0.001.
        assertEquals(127 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        ((RangeSeekBar) activity.findViewById(R.id.zoom_seek_bar)).setProgress(3);
        assertEquals(1, camera.getParameters().getZoom());
        ((RangeSeekBar) activity.findViewById(R.id.zoom_seek_bar)).setProgress(1);
        assertEquals(0, camera.getParameters().getZoom());

        // Switching releases the back camera and opens the front one.
        activity.findViewById(R.id.switch_camera).performClick();
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void shotWithStorageGrantedSavesRotatedJpeg() {
        // The first tap only requests storage permission; the shot happens after the grant reaches
        // onRequestPermissionsResult with the same code.
        activity.findViewById(R.id.take_photo).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(storage[0], request.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED});

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The saved file is written asynchronously, so the wait needs a file that exists and is
        // not empty before it is decoded.
        Looping.idleUntil(() -> dir.listFiles().length > 0 && dir.listFiles()[0].length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        // The back camera lies at 90 degrees, so the 64 x 48 shot is saved upright as 48 x 64.
        assertEquals(48, saved.getWidth());
        assertEquals(64, saved.getHeight());
        assertNotNull(((ImageView) activity.findViewById(R.id.preview)).getDrawable());
        // A successful shot also sets the preview image and records STORAGE as true.
        assertTrue(SPUtil.getInstance(activity).getPrefs().getBoolean("STORAGE", false));
    }

    @Test
    public void deniedStorageIsStoredAndNoShotTaken() {
        activity.findViewById(R.id.take_photo).performClick();
        activity.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(SPUtil.getInstance(activity).getPrefs().getBoolean("STORAGE_DENIED", false));
        // STORAGE is read with a default of true, so the assertion fails unless the denial
        // explicitly stored false.
        assertFalse(SPUtil.getInstance(activity).getPrefs().getBoolean("STORAGE", true));
        assertEquals(null, ((ImageView) activity.findViewById(R.id.preview)).getDrawable());
    }
}
