/*
 * Drives the device torch through FlashController from a single on-screen switch. A local flag
 * records the last requested state and decides both the next call and the icon and label shown.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import base.BaseActivity;
import util.FlashController;

/**
 * 手电筒: a switch for the torch that shows whether it is on. Leaving the screen turns it off.
 */
public class FlashLightActivity extends BaseActivity {
    private ImageView switchImage;
    private TextView stateText;
    /**
     * Starts false, so the first tap turns the torch on. It tracks only what this screen asked
     * for, not what the hardware reports.
     */
    private boolean flashOn = false;

    private void toggleFlash() {
        // Flipped before the controller call so that the image and text below reflect the new
        // state.
        flashOn = !flashOn;
        if (flashOn) {
            FlashController.turnOn();
        } else {
            FlashController.turnOff();
        }
        // The icon and the text both derive from the same flag, so they always agree with the last
        // call made to FlashController.
        switchImage.setImageResource(flashOn ? R.mipmap.ic_enlarge_flashlight_on : R.mipmap.ic_enlarge_flashlight_off);
        stateText.setText(flashOn ? "已打开" : "已关闭");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);
        switchImage = findViewById(R.id.flash_switch);
        stateText = findViewById(R.id.flash_state);
        switchImage.setOnClickListener(v -> toggleFlash());
        findViewById(R.id.layout_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Switches the torch off only when this screen's own flag says it is on, which avoids a
        // redundant turnOff call.
        if (flashOn) {
            FlashController.turnOff();
        }
    }
}
