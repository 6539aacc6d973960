/*
 * Shows details for one zodiac sign named by the KEY intent extra. onCreate takes the second
 * character of the key as the query keyword and sends an HTTP GET through HttpUtils. On success it
 * pulls the result object out of the response and, on the UI thread, maps it with Gson into a
 * ZodiacBean whose fields fill labelled text views and an age list. A failed request shows a short
 * toast instead.
 */
package com.jalrolin.tool.toolsbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrolin.tool.toolsbox.bean.ZodiacBean;

import com.google.gson.Gson;

import databinding.ChineseZodiacDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapter.ZodiacAgeAdapter;

import http.HttpUtils;
import http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChineseZodiacDetailsActivity extends AppCompatActivity {
    private ChineseZodiacDetailsBinding binding;
    /**
     * Full name passed by the caller; it is shown as the title even when no keyword can be derived
     * from it.
     */
    private String key = "";
    /**
     * Keyword sent to the service; it stays empty unless key has at least two characters.
     */
    private String zodiacChar = "";

    private static final void onBackClicked(ChineseZodiacDetailsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public final ChineseZodiacDetailsBinding getBinding() {
        ChineseZodiacDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChineseZodiacDetailsBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the four-character text null rather than
            // leaving key empty.
            key = String.valueOf(getIntent().getStringExtra("KEY"));
        }
        final ChineseZodiacDetailsActivity activity = this;
        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClicked(activity, view));
        if (!TextUtils.isEmpty(key)) {
            // For a key such as 子鼠 the character at index 1 is 鼠, which becomes the keyword; a
            // one-character key leaves zodiacChar empty.
            if (key.length() >= 2) {
                zodiacChar = String.valueOf(key.charAt(1));
            }
        }
        getBinding().titleBar.titleText.setText(key);

        // stringPlus simply concatenates, so an empty zodiacChar sends the request with an empty
        // keyword.
        String url = Intrinsics.stringPlus("http://apis.juhe.cn/fapig/zodiac/query?key=YOUR_ZODIAC_API_KEY&keyword=", zodiacChar);
        HttpUtils.INSTANCE.get(url, new HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                Log.d("xxxxxxx", Intrinsics.stringPlus("json>>", json));
                // A null response leaves result null; getJSONObject throws JSONException, which
                // onSuccess declares, if the response has no result object.
                JSONObject result = json == null ? null : json.getJSONObject("result");
                // runOnUiThread makes the view updates happen on the main thread, whichever thread
                // calls onSuccess.
                runOnUiThread(() -> fillZodiacViews(result, activity));
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
            }

            private static final void fillZodiacViews(JSONObject result, ChineseZodiacDetailsActivity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Gson reads the result's JSON text, and each bean getter supplies a value that is
                // appended to a fixed label below.
                ZodiacBean bean = new Gson().fromJson(String.valueOf(result), ZodiacBean.class);
                activity.getBinding().nameText.setText(Intrinsics.stringPlus("生肖名称:", bean.getName()));
                activity.getBinding().yearsText.setText(Intrinsics.stringPlus("生肖年份:", bean.getYears()));
                activity.getBinding().directionText.setText(Intrinsics.stringPlus("吉祥方位:", bean.getFw()));
                activity.getBinding().colorText.setText(Intrinsics.stringPlus("吉忌颜色:", bean.getSc()));
                activity.getBinding().numberText.setText(Intrinsics.stringPlus("吉凶数字:", bean.getSz()));
                activity.getBinding().luckyFlowerText.setText(Intrinsics.stringPlus("幸运花：", bean.getXyh()));
                activity.getBinding().overallText.setText(Intrinsics.stringPlus("总体运势:", bean.getYs()));
                activity.getBinding().careerText.setText(Intrinsics.stringPlus("事业:", bean.getSy()));
                activity.getBinding().loveText.setText(Intrinsics.stringPlus("爱情:", bean.getAq()));
                activity.getBinding().personalityText.setText(Intrinsics.stringPlus("性格:", bean.getXg()));
                activity.getBinding().strengthsText.setText(Intrinsics.stringPlus("优点:", bean.getYd()));
                activity.getBinding().weaknessesText.setText(Intrinsics.stringPlus("缺点:", bean.getQd()));
                activity.getBinding().basicText.setText(Intrinsics.stringPlus("基本表现:", bean.getBx()));
                activity.getBinding().ageLabel.setText("出生年份今年年龄:");
                // getCurrentAge feeds the age list shown under the age label, laid out vertically.
                ZodiacAgeAdapter ageAdapter = new ZodiacAgeAdapter(activity, bean.getCurrentAge());
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.getBinding().agesRecyclerView.setAdapter(ageAdapter);
                activity.getBinding().agesRecyclerView.setLayoutManager(layoutManager);
            }
        });
    }
}
