/*
 * Shows a grid of light tools: five tiles each start another light activity, while the SOS tile
 * toggles in place. initViews binds the tiles and wires their click listeners, and toggleSos uses
 * the sosOn flag to alternate between styling the tile as active and starting FlashController's
 * SOS, and restoring the default look and stopping it. onCreate has to set the content view before
 * initViews, because the lookups only find views in the inflated layout.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import base.BaseActivity;

import util.FlashController;

/**
 * 多功能
 */
public class MultiFunctionActivity extends BaseActivity {
    private LinearLayout sosLayout, flashLampLayout, alarmLampLayout, illuminationLayout, screenLampLayout, cautionLampLayout;
    /**
     * Whether SOS was last started from this screen; it starts false, so the first tap on the SOS
     * tile starts it.
     */
    private boolean sosOn = false;
    private ImageView sosImage;
    private TextView sosText;

    private void initViews() {
        sosLayout = findViewById(R.id.sos_layout);
        sosImage = findViewById(R.id.sos_img);
        sosText = findViewById(R.id.sos_tv);
        flashLampLayout = findViewById(R.id.flash_lamp_layout);
        alarmLampLayout = findViewById(R.id.alarm_lamp_layout);
        screenLampLayout = findViewById(R.id.screen_lamp_layout);
        illuminationLayout = findViewById(R.id.illumination_layout);
        cautionLampLayout = findViewById(R.id.caution_lamp_layout);
        // Every tile gets exactly one listener here; only the SOS tile keeps state, the others
        // just launch an activity.
        sosLayout.setOnClickListener(v -> toggleSos());
        flashLampLayout.setOnClickListener(v -> openFlashLight());
        alarmLampLayout.setOnClickListener(v -> openAlarmLight());
        screenLampLayout.setOnClickListener(v -> openScreenLight());
        illuminationLayout.setOnClickListener(v -> openMultiLight());
        cautionLampLayout.setOnClickListener(v -> openWarningLight());
    }

    private void toggleSos() {
        // Each branch restyles all three SOS views before calling FlashController, then flips
        // sosOn last, so the next tap takes the other branch.
        if (!sosOn) {
            sosLayout.setBackgroundResource(R.drawable.bg_black_10dp);
            sosImage.setImageResource(R.mipmap.ic_multifunction_sos_on);
            sosText.setTextColor(getResources().getColor(R.color.color_f3f3f3));
            FlashController.startSos(5);
            sosOn = true;
        } else {
            sosLayout.setBackgroundResource(R.drawable.bg_white_10dp);
            sosImage.setImageResource(R.mipmap.ic_multifunction_sos_default);
            sosText.setTextColor(getResources().getColor(R.color.color_333333));
            FlashController.stopSos();
            sosOn = false;
        }
    }

    private void openAlarmLight() {
        startActivity(new Intent(MultiFunctionActivity.this, AlarmLightActivity.class));
    }

    private void openScreenLight() {
        startActivity(new Intent(MultiFunctionActivity.this, ScreenLightActivity.class));
    }

    private void openMultiLight() {
        startActivity(new Intent(MultiFunctionActivity.this, MultiLightActivity.class));
    }

    private void openWarningLight() {
        startActivity(new Intent(MultiFunctionActivity.this, WarningLightActivity.class));
    }

    private void openFlashLight() {
        startActivity(new Intent(MultiFunctionActivity.this, FlashLightActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews; otherwise findViewById returns null and setting the
        // listeners throws.
        setContentView(R.layout.fragment_classify);
        initViews();
    }

}
