/*
 * Loads a random set of driving-test questions from a web API when the screen opens and lists
 * them. `onSuccess` logs the raw response and converts the whole JSON object into a `DriverBean`
 * with Gson, going through its text form. It then posts `showQuestions` to the UI thread, which
 * builds a `DriverQuestionAdapter` from `getResult()` and attaches it with a fresh
 * `LinearLayoutManager`. On failure only a toast is shown and the list stays empty.
 */
package com.jalrolin.tool.toolsbox.new_;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrolin.tool.toolsbox.bean.DriverBean;

import java.util.Objects;

import adapter.DriverQuestionAdapter;

import databinding.DriverQuestionBinding;

import http.HttpCallback;
import http.HttpUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class DriverQuestionActivity extends AppCompatActivity {
    private DriverQuestionBinding binding;

    public final DriverQuestionBinding getBinding() {
        DriverQuestionBinding localBinding = binding;
        Objects.requireNonNull(localBinding);
        return localBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DriverQuestionBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        final DriverQuestionActivity self = this;
        getBinding().titleBar.backButton.setOnClickListener(v -> { onBackClick(self); });
        getBinding().titleBar.titleText.setText("驾照题库");

        String url = "http://v.juhe.cn/jztk/query?subject=1&model=c1&key=YOUR_API_KEY&testType=rand";
        HttpUtils.INSTANCE.get(url, new HttpCallback() {
            @Override
            public void onSuccess(JSONObject respData) {
                Log.d("ppppppp","解析前数据》》"+respData);
                // `String.valueOf` gives the object's JSON text, which Gson parses again.
                // `DriverBean`'s fields therefore mirror the top-level response keys, including
                // "result".
                DriverBean questionBean = new Gson().fromJson(String.valueOf(respData),DriverBean.class);
                Log.d("ppppppp","解析前数据后》》"+questionBean);

                // The `RecyclerView` is only touched through `runOnUiThread`, so the adapter is
                // set on the UI thread.
                runOnUiThread(() -> { showQuestions(self, questionBean); });
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
                Toast.makeText(self, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static final void onBackClick(DriverQuestionActivity self) {
        self.finish();
    }

    /**
     * The layout manager is set here together with the adapter, so the list has neither until the
     * data arrives.
     */
    private static final void showQuestions(DriverQuestionActivity self, DriverBean questionsBean) {
        DriverQuestionAdapter adapter = new DriverQuestionAdapter(self, questionsBean.getResult());

        self.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(self));
        self.getBinding().recyclerView.setAdapter(adapter);
    }
}
