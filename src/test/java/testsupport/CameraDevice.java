/*
 * Sets up Robolectric's camera shadows so that code using the old Camera API and CameraManager
 * finds two cameras and a flash. It also drives a SurfaceView's callbacks as the system would.
 * Call install before the code under test queries cameras, and call surfaceUp after the view's
 * callbacks are registered. JpegCamera only applies when a test lists it as a shadow; it replaces
 * takePicture so that the jpeg callback receives encoded bytes.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The phone's camera hardware on Robolectric's shadows: a back camera (orientation 90), a front
 * camera, a torch on camera "0", and a surface that the system creates.
 */
public final class CameraDevice {
    private CameraDevice() {
    }

    public static CameraManager install() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        // Indices 0 and 1 are the ids that Camera.open and Camera.getCameraInfo take for the back
        // and front cameras.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Only camera "0" is registered with CameraManager, and it reports a flash unit, so torch
        // calls must target that id.
        shadowOf(manager).addCamera("0", flash);
        return manager;
    }

    /** What the system does once the view's surface exists: created, then sized. */
    public static void surfaceUp(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Each callback's surfaceChanged receives format 0 and a 1080 by 1920 portrait size.
        holder.emitSurfaceChanged(0, 1080, 1920);
    }

    /** A camera whose shutter hands over a real JPEG: 64 x 48 of red. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 48; y++) {
                    // Every pixel gets the same RGB value, so a decoded picture can be checked at
                    // any pixel.
                    image.setRGB(x, y, 0xC81E28);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "jpg", out);
            } catch (IOException e) {
                // An encoding failure ends the test as an error instead of being passed to the
                // caller.
                throw new AssertionError(e);
            }
            // The shutter and raw callbacks are never called; only jpeg gets the bytes, together
            // with the Camera object this shadow wraps.
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}
