/*
 * Shows today's date and one quote fetched from a web API. `onCreate` fills `monthText` with the
 * year and month and `dateText` with `TimeUtils.format` of the current time. It fills `dayText`
 * with the day of the month, then requests the quote. `onSuccess` reads "text" from the "result"
 * string and sets `soupText` on the UI thread; a failed request leaves the quote area unchanged
 * apart from a toast.
 */
package com.jalrolin.tool.toolsbox.new_;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import databinding.JiTangBinding;

import http.HttpCallback;
import http.HttpUtils;

import util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JiTangActivity extends AppCompatActivity {
    private JiTangBinding binding;

    public final JiTangBinding getBinding() {
        JiTangBinding localBinding = binding;
        Objects.requireNonNull(localBinding);
        return localBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JiTangBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().titleBar.titleText.setText("每日一句");

        final JiTangActivity self = this;
        getBinding().titleBar.backButton.setOnClickListener(v -> { onBackClick(self); });

        // The pattern "yyyy-MM" yields a four-digit year, a dash and a two-digit month.
        getBinding().monthText.setText(new SimpleDateFormat("yyyy-MM").format(new Long(System.currentTimeMillis())));

        Calendar calendar = Calendar.getInstance();
        getBinding().dateText.setText(TimeUtils.format(System.currentTimeMillis()));
        // `DAY_OF_MONTH` starts at 1 and is shown without padding, so the seventh shows "7".
        getBinding().dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        String url = "https://apis.juhe.cn/fapig/soup/query?key=YOUR_API_KEY";
        HttpUtils.INSTANCE.get(url, new HttpCallback() {

            private static final void showSoup(JiTangActivity self, String soup) {
                self.getBinding().soupText.setText(soup);
            }

            @Override
            public void onSuccess(JSONObject respData) throws JSONException {

                // "result" is read as a string and then parsed as its own JSON object. A missing
                // "result" or "text" key makes `getString` throw `JSONException`.
                String result = (respData==null)?null:(respData.getString("result"));

                String text = new JSONObject(result).getString("text");

                self.runOnUiThread(() -> { showSoup(self, text); });
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
                Toast.makeText(self, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static final void onBackClick(JiTangActivity self) {
        self.finish();
    }
}
