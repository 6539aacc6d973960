/*
 * Shows a flashing warning screen by alternately showing two mask views, driven by a Handler that
 * reschedules itself. The blinking starts in onCreate and stops in onDestroy, and a close control
 * finishes the activity.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.boxandroid.leoiron.xiaothe.R;

import base.BaseActivity;

//警示灯
public class WarningLightActivity extends BaseActivity {

    private LinearLayout closeLayout;
    private View topMask;
    private View bottomMask;

    /**
     * Message 1 shows the top mask and message 2 shows the bottom mask. Each one schedules the
     * other 200 ms later, so once started the two masks alternate on a 400 ms cycle until the
     * screen is destroyed.
     */
    @SuppressLint("HandlerLeak")
    private Handler blinkHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    topMask.setVisibility(View.VISIBLE);
                    bottomMask.setVisibility(View.GONE);
                    blinkHandler.sendEmptyMessageDelayed(2, 200);
                    break;
                case 2:
                    topMask.setVisibility(View.GONE);
                    bottomMask.setVisibility(View.VISIBLE);
                    blinkHandler.sendEmptyMessageDelayed(1, 200);
                    break;
            }
        }
    };


    private void initViews() {
        topMask = findViewById(R.id.caution_top_mask);
        bottomMask = findViewById(R.id.caution_bottom_mask);
        closeLayout = findViewById(R.id.layout_close);
        closeLayout.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_light);

        initViews();
        // The first switch comes 200 ms after creation; until then both masks keep the visibility
        // set in the layout.
        blinkHandler.sendEmptyMessageDelayed(1, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending blink message, so the handler stops rescheduling itself and no
        // longer touches the views of a destroyed screen.
        blinkHandler.removeCallbacksAndMessages(null);
    }
}
