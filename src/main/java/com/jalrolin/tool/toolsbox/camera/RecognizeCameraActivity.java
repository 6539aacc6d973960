/*
 * Builds the screen only when the camera permission is held; otherwise it asks for the permission
 * and closes if it is refused. The shutter takes a picture through the CameraProxy that
 * CameraSurfaceView owns. The picture callback restarts the preview and posts the raw JPEG bytes
 * to the service, with recognizeType appended to the query. A zero error_code fills the list with
 * one "name score%" line per result; any other code shows the service's reason in the hint.
 */
package com.jalrolin.tool.toolsbox.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.largeread.view.CameraSurfaceView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import base.BaseActivity;
import camera.CameraProxy;
import databinding.TitleBarBinding;
import http.HttpCallback;
import http.HttpUtils;

/**
 * Image recognition: the camera preview, a shutter that sends the shot with the extra
 * "recognize_type" to the recognition service, and the answer listed as names with scores.
 */
public class RecognizeCameraActivity extends BaseActivity {
    private static final String RECOGNIZE_URL = "https://api.image-recognize.cn/recognize?type=";

    /**
     * Taken from the intent, 5 when the extra is absent.
     */
    private int recognizeType;
    private CameraSurfaceView cameraView;
    private CameraProxy cameraProxy;
    private TextView hintText;
    /**
     * The ArrayAdapter's backing list. It is cleared and refilled in place, so the adapter keeps
     * the same list and only needs notifyDataSetChanged.
     */
    private final ArrayList<String> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * After takePicture, the camera hands the JPEG bytes to this callback.
     */
    private final Camera.PictureCallback pictureCallback = (data, camera) -> {
        // Taking a picture stops the preview.
        cameraProxy.startPreview(cameraView.getHolder());
        recognize(data);
    };

    private void initViews() {
        setContentView(R.layout.activity_recognize_camera);
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar));
        titleBar.titleText.setText("图像识别");
        titleBar.backButton.setOnClickListener(v -> finish());
        cameraView = findViewById(R.id.camera_view);
        // The proxy belongs to the view; this activity uses it only to take pictures and restart
        // the preview, never to open or release the camera.
        cameraProxy = cameraView.getCameraProxy();
        hintText = findViewById(R.id.recognize_hint);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, results);
        ((ListView) findViewById(R.id.result_list)).setAdapter(adapter);
        findViewById(R.id.take_photo).setOnClickListener(v -> cameraProxy.takePicture(pictureCallback));
    }

    private void recognize(byte[] jpeg) {
        hintText.setText("识别中…");
        HttpUtils.INSTANCE.post(RECOGNIZE_URL + recognizeType, jpeg, new HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                // Cleared first on every answer, so an error answer also empties the previous
                // results.
                results.clear();
                if (json.getInt("error_code") != 0) {
                    hintText.setText(json.getString("reason"));
                } else {
                    JSONArray list = json.getJSONArray("result");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        // The score becomes a percent: name "cat" with score 0.873 gives "cat
                        // 87.3%", and "%%" prints the percent sign.
                        results.add(String.format(Locale.CHINA, "%s  %.1f%%", item.getString("name"), item.getDouble("score") * 100));
                    }
                    hintText.setText("识别结果");
                }
                // Runs in both branches, since the list was cleared either way.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, Throwable error) {
                // Earlier results stay listed after a failure, because results is not cleared
                // here.
                hintText.setText("识别失败");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recognizeType = getIntent().getIntExtra("recognize_type", 5);
        // The camera opens as soon as its surface exists, so the screen is built only with the
        // camera permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initViews();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission itself instead of grantResults, so every request code is handled
        // the same way; a refusal shows a toast and closes the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initViews();
        } else {
            Toast.makeText(this, "没有相机授权", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
