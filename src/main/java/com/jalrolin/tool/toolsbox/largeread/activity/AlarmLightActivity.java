/*
 * Turns the whole screen into a flashing alarm light. A Handler keeps exactly one message pending
 * at a time, and each message both paints the background and queues the next one. onCreate starts
 * the loop once the layout exists, and onDestroy stops it.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.boxandroid.leoiron.xiaothe.R;

import base.BaseActivity;

//警报灯
public class AlarmLightActivity extends BaseActivity {

    /**
     * Assigned in onCreate before the first message is sent, because handleMessage dereferences it
     * on every tick.
     */
    private View alarmLayout;

    /**
     * Message 1 turns the screen red and message 2 blue; each schedules the other 200 ms later
     * until the screen is closed.
     */
    @SuppressLint("HandlerLeak")
    private final Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean red = msg.what == 1;
            alarmLayout.setBackgroundColor(getResources().getColor(red ? R.color.color_ff0000 : R.color.color_0000ff));
            blinkHandler.sendEmptyMessageDelayed(red ? 2 : 1, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_light);
        alarmLayout = findViewById(R.id.alarm_layout);
        findViewById(R.id.layout_close).setOnClickListener(v -> finish());
        // Sent with no delay, so the screen shows red first. From then on each tick is 200 ms
        // apart.
        blinkHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the single pending message. Without this the loop would keep rescheduling itself
        // and painting a view that belongs to a finished screen.
        blinkHandler.removeCallbacksAndMessages(null);
    }
}
