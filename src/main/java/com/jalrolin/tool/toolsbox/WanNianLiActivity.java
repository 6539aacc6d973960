/*
 * Shows today's almanac entry. onCreate puts today's date in the title bar and the day of the
 * month in a large label, then requests the juhe calendar day endpoint for the date built by
 * DateUtil.formatToday(). On success the callback takes result.data from the response and maps it
 * with Gson into a WanNianLi bean, and updateUi fills the almanac labels on the UI thread. On
 * failure only a toast is shown, and the labels keep whatever the layout gave them.
 */
package com.jalrolin.tool.toolsbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jalrolin.tool.toolsbox.bean.WanNianLi;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.DateUtil;

import http.HttpCallback;
import http.HttpUtils;

import util.StatusBarUtils;

import viewbinding.ActivityWanNianLiBinding;

import org.json.JSONException;
import org.json.JSONObject;

public final class WanNianLiActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before any listener or request is set up, so getBinding() returns null
     * only before that point.
     */
    private ActivityWanNianLiBinding binding;

    private static final void onBackClick(WanNianLiActivity wanNianLiActivity, View view) {
        wanNianLiActivity.finish();
    }

    public final ActivityWanNianLiBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityWanNianLiBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // Moves the title content down by the status bar height, because the status bar is made
        // transparent just below and would otherwise overlap the title; a height of 0 leaves the
        // padding untouched.
        if (StatusBarUtils.getStatusBarHeight(this) > 0) {
            getBinding().titleBar.titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
        StatusBarUtils.setTransparentStatusBar(this);
        getBinding().titleBar.backButton.setOnClickListener(view -> {
            onBackClick(this, view);
        });
        // Uses the device's default locale and time zone; MM and dd are zero-padded, so
        // single-digit months and days get a leading 0, unlike the day label below.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
        getBinding().titleBar.titleText.setText(format);
        // The 7th shows "7" with no leading zero.
        getBinding().dayText.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        // The date and the API key are query parameters, and the reply comes back through the
        // anonymous HttpCallback below.
        String url = "http://v.juhe.cn/calendar/day?date=" + DateUtil.INSTANCE.formatToday() + "&key=YOUR_JUHE_CALENDAR_KEY";
        HttpUtils.INSTANCE.get(url, new HttpCallback() {
            // Holiday and description views switch between VISIBLE and GONE, so an empty
            // or null field hides its row. The other fields are set as returned.
            private static final void updateUi(WanNianLi wanNianLi, WanNianLiActivity wanNianLiActivity) {
                // Only the visibility of holidayView changes here; no holiday text is written into
                // it.
                if (!TextUtils.isEmpty(wanNianLi.getHoliday())) {
                    wanNianLiActivity.getBinding().holidayView.setVisibility(View.VISIBLE);
                } else {
                    wanNianLiActivity.getBinding().holidayView.setVisibility(View.GONE);
                }
                wanNianLiActivity.getBinding().avoidText.setText(wanNianLi.getAvoid());
                wanNianLiActivity.getBinding().animalsYearText.setText("属相：" + wanNianLi.getAnimalsYear());
                if (!TextUtils.isEmpty(wanNianLi.getDesc())) {
                    wanNianLiActivity.getBinding().descText.setText("假日描述：" + wanNianLi.getDesc());
                    wanNianLiActivity.getBinding().descLayout.setVisibility(View.VISIBLE);
                } else {
                    wanNianLiActivity.getBinding().descLayout.setVisibility(View.GONE);
                }
                wanNianLiActivity.getBinding().weekdayText.setText("星期：" + wanNianLi.getWeekday());
                wanNianLiActivity.getBinding().suitText.setText(wanNianLi.getSuit());
                // Joins the lunar year and lunar date with one space after the label, e.g. year
                // "Y" and date "D" give "纪年：Y D".
                wanNianLiActivity.getBinding().lunarText.setText("纪年：" + wanNianLi.getLunarYear() + ' ' + wanNianLi.getLunar());
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                // statusCode and throwable are not used; the toast is the only feedback.
                Toast.makeText(WanNianLiActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                Log.d("xxxxxxx", "json>>" + json);
                JSONObject data = null;
                // A null json leaves data null. With org.json, getJSONObject throws JSONException
                // when a key is missing or is not an object, and that exception leaves onSuccess.
                JSONObject result = json == null ? null : json.getJSONObject("result");
                if (result != null) {
                    data = result.getJSONObject("data");
                }
                // Parsing runs on the callback's thread; only the view updates are posted to the
                // UI thread.
                WanNianLi wanNianLi = new Gson().fromJson(String.valueOf(data), WanNianLi.class);
                // runOnUiThread runs the lambda at once when already on the main thread and posts
                // it otherwise, so views are only touched on the main thread.
                runOnUiThread(() -> {
                    updateUi(wanNianLi, WanNianLiActivity.this);
                });
            }
        });
    }
}
