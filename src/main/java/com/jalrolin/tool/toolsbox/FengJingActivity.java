/*
 * Looks up a scenic spot by the keyword typed into keywordInput. Tapping the query button
 * URL-encodes that text, issues an HTTP GET through HttpUtils and takes the first entry of the
 * result list. Gson maps it into a FengJingBean whose province, city, name and content fill
 * labelled text views on the UI thread, along with a fixed bundled image. A missing result or
 * empty list shows a not-found toast, and a failed request shows a load-failure toast.
 */
package com.jalrolin.tool.toolsbox;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.bean.FengJingBean;

import com.google.gson.Gson;

import databinding.FengJingBinding;

import kotlin.jvm.internal.Intrinsics;

import http.HttpUtils;
import http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FengJingActivity extends AppCompatActivity {
    private FengJingBinding binding;

    private static final void onQueryClicked(FengJingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Uri.encode percent-encodes the text, so spaces and non-ASCII characters such as Chinese
        // place names can go into the query string; the encoded word is also what gets logged.
        String word = Uri.encode(String.valueOf(activity.getBinding().keywordInput.getText()));
        String url = Intrinsics.stringPlus("http://apis.juhe.cn/fapigx/scenic/query?key=YOUR_SCENIC_API_KEY&word=", word);
        Log.d("pppppp", Intrinsics.stringPlus("word>>", word));
        HttpUtils.INSTANCE.get(url, new HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                Log.d("xxxxxxx", Intrinsics.stringPlus("json>>", json));
                // optJSONObject returns null instead of throwing when result is absent or not an
                // object, so that case reaches the toast below.
                JSONObject result = json == null ? null : json.optJSONObject("result");
                if (result == null) {
                    Toast.makeText(activity, "查询不到", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getJSONArray throws JSONException, which onSuccess declares, when result holds
                // no list array.
                JSONArray listArray = result.getJSONArray("list");
                // Only the first entry of the list is shown; an empty list counts as not found.
                JSONObject sceneryObj = listArray == null ? null : listArray.optJSONObject(0);
                if (sceneryObj == null) {
                    Toast.makeText(activity, "查询不到", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the view updates are posted to the main thread; the parsing above runs on
                // whichever thread calls onSuccess.
                activity.runOnUiThread(() -> fillSceneryViews(sceneryObj, activity));
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
            }

            private static final void fillSceneryViews(JSONObject data, FengJingActivity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                FengJingBean bean = new Gson().fromJson(String.valueOf(data), FengJingBean.class);
                activity.getBinding().provinceText.setText(Intrinsics.stringPlus("省份：", bean.getProvince()));
                activity.getBinding().cityText.setText(Intrinsics.stringPlus("城市：", bean.getCity()));
                activity.getBinding().nameText.setText(Intrinsics.stringPlus("景区：", bean.getName()));
                activity.getBinding().contentText.setText(Intrinsics.stringPlus("介绍：", bean.getContent()));
                // The image is a fixed bundled resource; the response supplies only the text
                // fields.
                activity.getBinding().sceneryImage.setImageResource(R.mipmap.fengjing);
            }
        });

    }

    private static final void onBackClicked(FengJingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public final FengJingBinding getBinding() {
        FengJingBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FengJingBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.titleText.setText("景区查询");
        final FengJingActivity activity = this;
        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClicked(activity, view));
        // Each tap starts a new request; nothing cancels an earlier one, so responses fill the
        // views in the order they arrive.
        getBinding().queryButton.setOnClickListener(view -> onQueryClicked(activity, view));

    }
}
