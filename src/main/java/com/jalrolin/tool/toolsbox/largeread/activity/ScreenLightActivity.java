/*
 * Turns the screen into a fill light that alternates between a control view and a lit view.
 * Tapping the image hides the image and close button, shows the text and paints the background
 * white; tapping the text brings the controls back over the white background and sets hidden. The
 * next image tap then sees hidden and restores the black background with the controls. onCreate
 * sets the content view before initViews looks the views up.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.boxandroid.leoiron.xiaothe.R;

import base.BaseActivity;

/**
 * 补光灯
 */
public class ScreenLightActivity extends BaseActivity {
    private ConstraintLayout screenLampLayout;
    private TextView screenLampText;
    private ImageView screenLampImage;
    private LinearLayout closeLayout;
    /**
     * True only after hideControls and until the next image tap; it starts false, so the first
     * image tap takes the else branch.
     */
    private boolean hidden = false;

    private void initViews() {
        screenLampLayout = findViewById(R.id.screen_lamp_layout);
        screenLampText = findViewById(R.id.screen_lamp_tv);
        screenLampImage = findViewById(R.id.screen_lamp_img);
        closeLayout = findViewById(R.id.layout_close);
        closeLayout.setOnClickListener(this::onCloseClick);
        screenLampText.setOnClickListener(this::hideControls);
        screenLampImage.setOnClickListener(this::toggleVisibility);
    }

    private void toggleVisibility(View view) {
        if (hidden) {
            screenLampImage.setVisibility(ImageView.VISIBLE);
            closeLayout.setVisibility(LinearLayout.VISIBLE);
            screenLampText.setVisibility(TextView.GONE);
            screenLampLayout.setBackgroundColor(getResources().getColor(R.color.color_000000));
            hidden = false;
        } else {
            screenLampImage.setVisibility(ImageView.GONE);
            closeLayout.setVisibility(LinearLayout.GONE);
            screenLampText.setVisibility(TextView.VISIBLE);
            // This branch leaves hidden false; with the image gone, only a tap on the text through
            // hideControls brings the controls back.
            screenLampLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void hideControls(View view) {
        screenLampImage.setVisibility(ImageView.VISIBLE);
        closeLayout.setVisibility(LinearLayout.VISIBLE);
        screenLampText.setVisibility(TextView.GONE);
        hidden = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_light);
        initViews();
    }
}
