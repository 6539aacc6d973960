/*
 * Runs a camera magnifier screen in which a CameraSurfaceView supplies the CameraProxy that drives
 * camera switching, step zoom from a slider, torch toggling and photo capture, while a second
 * slider sets this window's brightness. Pressing the shutter first requests storage permission
 * with code 2, and only the permission result calls takePicture. The picture callback then shows
 * the shot, restarts the preview and hands the JPEG bytes to a background task that rotates and
 * saves them. Picking from the album comes back through onActivityResult with code 100 and opens
 * ImagePreviewActivity with a file path.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.boxandroid.leoiron.xiaothe.R;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jalrolin.tool.toolsbox.largeread.utils.SPUtil;
import com.jalrolin.tool.toolsbox.largeread.view.CameraSurfaceView;

import base.BaseActivity;
import camera.CameraProxy;
import util.BitmapUtils;
import util.StatusBarUtils;

public class SurfaceCameraActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView switchCameraButton;
    private TextView takePhotoButton;
    private FrameLayout albumLayout;
    private ImageView previewImage;
    private CameraSurfaceView cameraView;
    private CameraProxy cameraProxy;

    private FrameLayout torchLayout;
    private ImageView torchIcon;
    private RangeSeekBar brightnessSeekBar;
    private RangeSeekBar zoomSeekBar;
    /**
     * Slider value from the previous zoom callback, starting at 0; only the direction of change
     * from it matters, not its size.
     */
    private float lastSeekValue;
    /**
     * Filled from the camera on each torch tap and written back after the flash mode is switched.
     */
    private Camera.Parameters cameraParameters;

    //保存图片回调
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Decodes the full JPEG on the main thread only for the thumbnail; the background task
            // decodes the same bytes again for saving.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            previewImage.setImageBitmap(bitmap);
            // The Camera API stops the preview after a capture, so without this restart the view
            // would stay frozen on the shot.
            cameraProxy.startPreview(cameraView.getHolder()); //重新启动预览
            new SaveBitmapTask().execute(data);   //使用AsyncTask异步任务来保存图片文件
        }
    };

    private void initViews() {
        backButton = findViewById(R.id.magnifier_back);
        backButton.setOnClickListener(this);
        switchCameraButton = findViewById(R.id.switch_camera);
        switchCameraButton.setOnClickListener(this);
        takePhotoButton = findViewById(R.id.take_photo);
        takePhotoButton.setOnClickListener(this);
        albumLayout = findViewById(R.id.magnifier_album);
        previewImage = findViewById(R.id.preview);
        albumLayout.setOnClickListener(this);

        cameraView = findViewById(R.id.camera_view);
        // Must come after cameraView is looked up; every later camera action goes through this
        // proxy.
        cameraProxy = cameraView.getCameraProxy();

        torchLayout = findViewById(R.id.layout_torch);
        torchLayout.setOnClickListener(this);
        torchIcon = findViewById(R.id.iv_torch);
        brightnessSeekBar = findViewById(R.id.bright_seek_bar);
        zoomSeekBar = findViewById(R.id.zoom_seek_bar);

        // Both sliders span 0 to 100; the listener below turns the brightness value into a 0–255
        // level.
        brightnessSeekBar.setRange(0, 100, 10);
        try {
            Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        brightnessSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.d("SurfaceCameraActivity", "leftValue = " + leftValue + ", rightValue =  " + rightValue + ", isFromUser = " + isFromUser);
                // Example: a left value of 50 gives (int)(255 * 0.5) = 127, which is about 0.498
                // window brightness; 100 gives 255, which is 1.0; 0 gives 0, which
                // setScreenBrightness raises to 1.
                setScreenBrightness(SurfaceCameraActivity.this,(int)(255 * (leftValue / 100)));
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        zoomSeekBar.setRange(0, 100, 10);
        zoomSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Each callback zooms one step in the direction of movement however far the thumb
                // moved, so a jump from 30 to 50 in one callback is a single step, and an
                // unchanged value does nothing.
                if (leftValue > lastSeekValue) {
                    cameraProxy.zoom(true);
                } else if (leftValue < lastSeekValue) {
                    cameraProxy.zoom(false);
                }
                lastSeekValue = leftValue;
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    /**
     * 设置屏幕亮度
     */
    public  void setScreenBrightness(Context context ,int value) {
        Window localWindow = ((Activity)context).getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        float f = -1.0F;
        // -1 is passed through as -1.0, which tells the window to follow the system brightness
        // instead of overriding it.
        if (value == -1) {
            f = -1.0F;
        } else if (value <= 0) {
            value = 1;
            f = value/255f;
        } else {
            // Slider values from 1 to 255 map linearly onto 0–1.0, with 255 giving exactly 1.0.
            f = value/255f;
        }
        localLayoutParams.screenBrightness = f;
        localWindow.setAttributes(localLayoutParams);
    }

    /**
     * Handles only the album pick (code 100); any other code, or any result other than RESULT_OK,
     * is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    try {
                        // A null Intent, a null cursor or a missing DATA column throws in this
                        // block, is caught and printed below, and then no preview screen opens.
                        Uri uri = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        String picturePath;
                        // try-with-resources closes the cursor before the preview starts; the path
                        // is the DATA column of the first row.
                        try (Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null)) {
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        }
                        Intent preview = new Intent(SurfaceCameraActivity.this, ImagePreviewActivity.class);
                        preview.putExtra("path", picturePath);
                        startActivity(preview);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.magnifier_back) {
            finish();
        } else if (id == R.id.switch_camera) {
            cameraProxy.switchCamera();
            cameraProxy.startPreview(cameraView.getHolder());
        } else if (id == R.id.take_photo) {
            // Capture is deferred: only the result callback for code 2 calls takePicture, so every
            // shutter tap goes through a permission request first.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if (id == R.id.magnifier_album) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 100);
        } else if (id == R.id.layout_torch) {
            cameraParameters = cameraProxy.getCamera().getParameters();
            // A null flash mode is treated as meaning this camera has no flash.
            if (cameraParameters.getFlashMode() == null) {
                Toast.makeText(this, "无闪光灯", Toast.LENGTH_SHORT).show();
            } else {
                if (Camera.Parameters.FLASH_MODE_TORCH.equals(cameraParameters.getFlashMode())) {
                    torchIcon.setImageResource(R.mipmap.ic_enlarge_flashlight_off);
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else if (Camera.Parameters.FLASH_MODE_OFF.equals(cameraParameters.getFlashMode())) {
                    torchIcon.setImageResource(R.mipmap.ic_enlarge_flashlight_on);
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    return;
                }
                // The icon has already changed by this point; writing the parameters back is what
                // actually turns the torch on or off.
                cameraProxy.getCamera().setParameters(cameraParameters);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Pads the top container by the status bar height so content sits below the transparent
        // status bar set next; initViews needs the layout to be set first.
        if (StatusBarUtils.getStatusBarHeight(this) > 0) {
            findViewById(R.id.layout_padding).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
        StatusBarUtils.setTransparentStatusBar(this);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                // Checks the current permission state rather than grantResults. It stores the
                // STORAGE and STORAGE_DENIED flags and takes the picture only when the permission
                // is held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_DENIED) {
                    SPUtil.getInstance(this).getPref().putBoolean("STORAGE", false);
                    SPUtil.getInstance(this).getPref().putBoolean("STORAGE_DENIED", true);
                    Log.d("SurfaceCameraActivity", "拒绝存储权限");
                } else {
                    SPUtil.getInstance(this).getPref().putBoolean("STORAGE", true);
                    // Skips the capture when no proxy was obtained from the view.
                    if (cameraProxy != null) {
                        cameraProxy.takePicture(pictureCallback);
                    }
                    Log.d("SurfaceCameraActivity", "同意存储权限");
                }
                return;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on a background thread. It decodes the JPEG, rotates it using the camera's rotation and
     * whether the front camera is in use, saves it through BitmapUtils and logs how long each step
     * took.
     */
    private class SaveBitmapTask extends AsyncTask<byte[], Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(byte[]... data) {
            long s = System.currentTimeMillis();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data[0], 0, data[0].length);
            Log.d("SurfaceCameraActivity", "BitmapFactory.decodeByteArray time: " + (System.currentTimeMillis() - s));
            int cameraDegree = cameraProxy.getRotation();
            s = System.currentTimeMillis();
            Bitmap b = BitmapUtils.rotateBitmap(bitmap, cameraDegree, cameraProxy.isFrontCamera(), true);
            Log.d("SurfaceCameraActivity", "rotateBitmap time: " + (System.currentTimeMillis() - s));
            s = System.currentTimeMillis();
            BitmapUtils.saveBitmap(b);
            Log.d("SurfaceCameraActivity", "saveBitmap time: " + (System.currentTimeMillis() - s));
            // The rotated bitmap is recycled once it is saved; the returned value comes from
            // getLatestBitmap, not from b.
            b.recycle();
            return BitmapUtils.getLatestBitmap();
        }
    }
}
