/*
 * Holds one open android.hardware.Camera at a time, together with its facing id, its CameraInfo
 * and a cached Parameters object. openCamera must run before startPreview, takePicture or the zoom
 * calls, since those use the camera field directly. releaseCamera stops the preview and clears the
 * field, and switchCamera chains release, a flip of the facing id, and a fresh open. Parameters
 * are re-read from the camera before each zoom or focus change, so every edit starts from the
 * camera's current values. The display orientation is set once per open, from the screen rotation
 * at that moment.
 */
package camera;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper of android.hardware.Camera for CameraSurfaceView and the camera screens: opens and
 * releases the back or front camera, starts the preview on a holder, takes pictures, zooms one
 * step at a time, focuses on a touched point and tells the rotation a picture needs.
 */
public class CameraProxy {
    private static final String TAG = "CameraProxy";

    private final Activity activity;
    /**
     * Null before openCamera and after releaseCamera; only releaseCamera and focusOnPoint check
     * for that.
     */
    private Camera camera;
    private Camera.Parameters parameters;
    /**
     * Filled by openCamera for the current cameraId; getRotation reads its orientation, so the
     * value only means something after an open.
     */
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    /**
     * Starts at the back camera; switchCamera flips it between the back and front constants.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int previewWidth;
    private int previewHeight;

    public CameraProxy(Activity activity) {
        this.activity = activity;
    }

    public void openCamera() {
        camera = Camera.open(cameraId);
        Camera.getCameraInfo(cameraId, cameraInfo);
        parameters = camera.getParameters();
        // The largest preview size the camera offers.
        Camera.Size best = Collections.max(parameters.getSupportedPreviewSizes(),
                (a, b) -> Integer.compare(a.width * a.height, b.width * b.height));
        previewWidth = best.width;
        previewHeight = best.height;
        parameters.setPreviewSize(previewWidth, previewHeight);
        List<String> flashModes = parameters.getSupportedFlashModes();
        // The flash is set off only when the camera lists that mode; getSupportedFlashModes
        // returns null on a camera without a flash.
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        camera.setParameters(parameters);
        // Runs after cameraInfo is filled, because getDisplayOrientation reads its orientation
        // through getRotation.
        camera.setDisplayOrientation(getDisplayOrientation());
    }

    public void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is nulled, so a second call
            // does nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void startPreview(SurfaceHolder holder) {
        try {
            // An IOException while attaching the surface is only logged, so the preview stays
            // blank and the caller is not told.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "startPreview", e);
        }
    }

    /**
     * Closes the camera in use and opens the other one; the caller starts the preview again.
     */
    public void switchCamera() {
        releaseCamera();
        // Toggles between the two facing constants, so two switches return to the first camera.
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    public void takePicture(Camera.PictureCallback callback) {
        camera.takePicture(null, null, callback);
    }

    public void zoom(boolean isZoomIn) {
        handleZoom(isZoomIn);
    }

    /**
     * One zoom step in or out, kept within the camera's range.
     */
    public void handleZoom(boolean isZoomIn) {
        parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // One step is one zoom index. A step that would pass 0 or getMaxZoom is dropped, not
        // clamped: with max 30, zooming in at 30 gives 31 and nothing changes.
        int zoom = parameters.getZoom() + (isZoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    /**
     * Focuses on the point (x, y) of a view of width x height, mapped to the camera's
     * -1000..1000 area coordinates.
     */
    public void focusOnPoint(int x, int y, int width, int height) {
        if (camera == null || width == 0 || height == 0) {
            return;
        }
        parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            // View pixels map to -1000..1000: on a 1080-wide view, x=540 gives 540*2000/1080-1000
            // = 0, the centre, and x=0 gives -1000. Integer division truncates.
            int cx = x * 2000 / width - 1000;
            int cy = y * 2000 / height - 1000;
            // A 200x200 square around the point, clipped at the borders: cx=950 gives a right edge
            // of 1000, not 1050. The weight 1000 is the highest an area may have.
            Rect rect = new Rect(Math.max(cx - 100, -1000), Math.max(cy - 100, -1000),
                    Math.min(cx + 100, 1000), Math.min(cy + 100, 1000));
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            // Any focus run in progress is cancelled before the new area is applied and a new
            // autoFocus starts.
            camera.cancelAutoFocus();
            camera.setParameters(parameters);
            // The focus result is only logged; nothing else waits for it.
            camera.autoFocus((success, c) -> Log.d(TAG, "autoFocus " + success));
        }
    }

    /**
     * The degrees by which a picture must be turned to stand as the screen shows it.
     */
    public int getRotation() {
        int degrees = getDisplayDegrees();
        if (isFrontCamera()) {
            // Front camera with orientation 270 and display 90: (270+90)%360 = 0.
            return (cameraInfo.orientation + degrees) % 360;
        }
        // Adding 360 keeps the result non-negative: orientation 90 and display 270 give
        // (90-270+360)%360 = 180.
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    public boolean isFrontCamera() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public Camera getCamera() {
        return camera;
    }

    private int getDisplayOrientation() {
        if (isFrontCamera()) {
            // The front preview is mirrored.
            return (360 - getRotation()) % 360;
        }
        return getRotation();
    }

    private int getDisplayDegrees() {
        // Maps the Surface rotation constant to degrees; ROTATION_0 falls to the default of 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
