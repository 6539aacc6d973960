/*
 * Looks up one word in the juhe Xinhua dictionary service. onCreate sets the title and wires the
 * back and search buttons. Each search click reads wordInput and sends a GET request. On success
 * the response's result object goes to the UI thread, where Gson maps it into an XinHua bean and
 * each field is written into its labelled text view. On failure a toast is shown and earlier
 * results stay on screen.
 */
package com.jalrolin.tool.toolsbox;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jalrolin.tool.toolsbox.bean.XinHua;

import http.HttpCallback;
import http.HttpUtils;

import viewbinding.ActivityXinHuaDictionaryBinding;

import org.json.JSONException;
import org.json.JSONObject;

public final class XinHuaDictionaryActivity extends AppCompatActivity {
    /**
     * Set in onCreate before either button gets a listener, so the click handlers never see it
     * null.
     */
    private ActivityXinHuaDictionaryBinding binding;

    /**
     * Each click sends a new request with the current input text, percent-encoded, as the word
     * parameter.
     */
    private static final void onSearchClick(XinHuaDictionaryActivity xinHuaDictionaryActivity, View view) {
        String url = "http://v.juhe.cn/xhzd/query?key=YOUR_JUHE_XHZD_KEY&word=" + Uri.encode(String.valueOf(xinHuaDictionaryActivity.getBinding().wordInput.getText()));
        HttpUtils.INSTANCE.get(url, new HttpCallback() {
            // Unlike the calendar screen, the Gson parsing happens here on the UI thread. Each
            // field gets a fixed label prefix, and by Java string concatenation a getter that
            // returns null shows as the label followed by the text null.
            private static final void updateUi(JSONObject result, XinHuaDictionaryActivity xinHuaDictionaryActivity) {
                XinHua xinHua = new Gson().fromJson(String.valueOf(result), XinHua.class);
                xinHuaDictionaryActivity.getBinding().ziText.setText("字：" + xinHua.getZi());
                xinHuaDictionaryActivity.getBinding().pyText.setText("拼音：" + xinHua.getPy());
                xinHuaDictionaryActivity.getBinding().wubiText.setText("五笔：" + xinHua.getWubi());
                xinHuaDictionaryActivity.getBinding().pinyinText.setText("读音：" + xinHua.getPinyin());
                xinHuaDictionaryActivity.getBinding().bushouText.setText("部首：" + xinHua.getBushou());
                xinHuaDictionaryActivity.getBinding().bihuaText.setText("笔画：" + xinHua.getBihua());
                xinHuaDictionaryActivity.getBinding().jijieText.setText("简解：" + xinHua.getJijie());
                xinHuaDictionaryActivity.getBinding().xiangjieText.setText("详解：" + xinHua.getXiangjie());
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                // Uses the activity captured by the click handler as the toast's context; the
                // status code and error are not shown.
                Toast.makeText(xinHuaDictionaryActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                Log.d("xxxxxxx", "json>>" + json);
                // A null json gives a null result. A reply without a "result" object makes
                // getJSONObject throw JSONException before anything is posted to the UI thread.
                final JSONObject result = json == null ? null : json.getJSONObject("result");
                xinHuaDictionaryActivity.runOnUiThread(() -> {
                    updateUi(result, xinHuaDictionaryActivity);
                });
            }
        });
    }

    private static final void onBackClick(XinHuaDictionaryActivity xinHuaDictionaryActivity, View view) {
        xinHuaDictionaryActivity.finish();
    }

    public final ActivityXinHuaDictionaryBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityXinHuaDictionaryBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.titleText.setText("新华字典");
        // Captured by both listener lambdas and passed on to the static handlers.
        XinHuaDictionaryActivity activity = this;
        getBinding().titleBar.backButton.setOnClickListener(view -> {
            onBackClick(activity, view);
        });
        getBinding().searchButton.setOnClickListener(view -> {
            onSearchClick(activity, view);
        });
    }
}
