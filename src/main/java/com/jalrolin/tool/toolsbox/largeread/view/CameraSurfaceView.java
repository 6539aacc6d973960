/*
 * Camera preview surface for CameraProxy. The surface callbacks open the camera, start the preview
 * once the size is known, and release it on destroy. The view then resizes to the preview's aspect
 * ratio. One finger focuses at the touched point, and a two-finger pinch zooms one step per move
 * event. Both ratio fields start at 0, so until surfaceChanged runs the view fills the space it is
 * offered.
 */
package com.jalrolin.tool.toolsbox.largeread.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import camera.CameraProxy;

public class CameraSurfaceView extends SurfaceView {

    /**
     * Built in the constructor from the context, which must be an Activity or the cast throws.
     */
    private CameraProxy cameraProxy;

    private int ratioWidth = 0;
    private int ratioHeight = 0;
    /**
     * Spacing measured at the previous pinch event; each move is compared against it to choose the
     * zoom direction.
     */
    private float lastFingerSpan; // 上一次两指间的距离

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        // A landscape surface keeps the preview's width:height order, and a portrait surface swaps
        // it. The ratio is set before startPreview so the following layout matches the preview.
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            final int previewWidth = cameraProxy.getPreviewWidth();
            final int previewHeight = cameraProxy.getPreviewHeight();
            if (width > height) {
                setAspectRatio(previewWidth, previewHeight);
            } else {
                setAspectRatio(previewHeight, previewWidth);
            }
            cameraProxy.startPreview(holder);
        }

        public void surfaceCreated(SurfaceHolder holder) {
            cameraProxy.openCamera();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            cameraProxy.releaseCamera();
        }
    };

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCamera(context);
    }

    private void initCamera(Context context) {
        getHolder().addCallback(surfaceCallback);
        // The callback is registered before cameraProxy is assigned, but surface events only
        // arrive later, so cameraProxy is set by then.
        cameraProxy = new CameraProxy((Activity)context);
    }

    private void setAspectRatio(int width, int height) {
        // Zero is accepted and means "no ratio": onMeasure then uses the full spec size.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }

        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Fits the ratio inside the offered size. For 1080x1920 with ratio 3:4, 1080 < 1920*3/4 =
        // 1440, so the view is 1080 wide by 1080*4/3 = 1440 high. Otherwise the height is kept and
        // the width is derived.
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every single-finger event, moves included, requests focus. Returning true keeps the
        // event stream coming.
        if (event.getPointerCount() == 1) {
            cameraProxy.focusOnPoint((int) event.getX(), (int) event.getY(), getWidth(), getHeight());
            return true;
        } else {
            // Masking drops the pointer index so ACTION_POINTER_DOWN matches for any second
            // finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    lastFingerSpan = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float fingerSpacing = getFingerSpacing(event);
                    // One zoom step per move event, in or out by the sign of the change. Equal
                    // spacing does nothing.
                    if (fingerSpacing > lastFingerSpan) {
                        cameraProxy.handleZoom(true);
                    } else if (fingerSpacing < lastFingerSpan) {
                        cameraProxy.handleZoom(false);
                    }
                    lastFingerSpan = fingerSpacing;
                    break;
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * 两点的距离
     */
    private static float getFingerSpacing(MotionEvent event) {
        // Uses only the first two pointers; further fingers are ignored.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

}
