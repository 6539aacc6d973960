/*
 * Displays a single picture file whose path arrives in the launching intent, under a standard
 * title bar whose back button closes the screen.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.boxandroid.leoiron.xiaothe.R;

import base.BaseActivity;
import databinding.TitleBarBinding;
import util.FileUtils;

/**
 * Shows the picture file named by the extra "path".
 */
public class ImagePreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // The title bar is an included layout, so it is wrapped in its own binding to reach its
        // text and back button.
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar));
        titleBar.titleText.setText("图片预览");
        titleBar.backButton.setOnClickListener(v -> finish());
        ImageView image = findViewById(R.id.preview_image);
        // The path is taken straight from the intent extra. When the extra is absent, null is what
        // gets passed to the decoder, together with the 1024 by 1024 size arguments.
        image.setImageBitmap(FileUtils.decodeSampledBitmap(getIntent().getStringExtra("path"), 1024, 1024));
    }
}
