/*
 * Runs a pick-and-compress flow. A tap asks PermissionHelper for access, and once it is granted a
 * system image picker opens. onActivityResult resolves the returned Uri to a file path, decodes it
 * through FileUtils.decodeSampledBitmap with 1920 as both bounds, and writes the bitmap as JPEG at
 * quality 60 into a file named from the time. On success the decoded bitmap is shown with both
 * file sizes; an unreadable image or a write error ends in a toast instead.
 */
package com.jalrolin.tool.toolsbox;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.boxandroid.leoiron.xiaothe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.FileUtil;
import databinding.TitleBarBinding;
import util.FileUtils;
import util.PermissionHelper;

/**
 * Image compression: a picked image is saved again as JPEG under the external root in
 * /工具箱/图片压缩/, and the original and compressed sizes and the saved path are shown.
 */
public class ToolCompressActivity extends AppCompatActivity {
    /**
     * Tags the picker request; onActivityResult ignores results that carry any other code.
     */
    public final int requestCode = 101;
    private TextView resultText;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_compress);
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar));
        titleBar.titleText.setText("图片压缩");
        titleBar.backButton.setOnClickListener(v -> finish());
        resultText = findViewById(R.id.compress_result);
        imageView = findViewById(R.id.compress_image);
        findViewById(R.id.compress_pick).setOnClickListener(v -> PermissionHelper.Companion.request(this, new PermissionHelper.Companion.Callback() {
            @Override
            public void onGranted() {
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.setType("image/*");
                startActivityForResult(pickIntent, requestCode);
            }

            @Override
            public void onDenied() {
                Toast.makeText(ToolCompressActivity.this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A foreign request, a cancelled pick or a result without a Uri returns silently.
        if (requestCode != this.requestCode || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = FileUtils.getPathFromUri(getApplicationContext(), data.getData());
        // A path that cannot be resolved skips decoding, and both failures end in the same toast.
        Bitmap bitmap = path == null ? null : FileUtils.decodeSampledBitmap(path, 1920, 1920);
        if (bitmap == null) {
            Toast.makeText(this, "无法读取这张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(FileUtil.getRootPath() + "/工具箱/图片压缩/");
        FileUtil.mkdirs(dir.getPath());
        // Named from the current time in yyyyMMdd-HHmmss form, so the saved files sort by the time
        // of saving.
        File out = new File(dir, "Compress-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        // try-with-resources closes the stream on success and on failure; any exception shows the
        // save toast and leaves the image and text unchanged.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } catch (Exception e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        imageView.setImageBitmap(bitmap);
        // The original size is read from the source path and the compressed size from the written
        // file, after its stream has been closed.
        resultText.setText("原图大小：" + kb(new File(path).length()) + "\n压缩后：" + kb(out.length()) + "\n已保存到" + out.getAbsolutePath());
    }

    private static String kb(long bytes) {
        // Divides by 1024 and keeps one decimal: 153600 bytes gives "150.0 KB".
        return String.format(Locale.CHINA, "%.1f KB", bytes / 1024f);
    }
}
