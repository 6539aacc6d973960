/*
 * An idiom-chain lookup screen: it sends the last character of the typed text to a web API and
 * lists the returned strings. `onSearchClick` rejects empty input and builds the request URL,
 * handing an `HttpCallback` to `HttpUtils`. `onSuccess` unwraps "data" from the "result" string,
 * parses it into `ArrayList<String>` with Gson and `StringListTypeToken`, and passes the list to
 * the UI thread. There `showResult` sets a fresh `ChengYuAdapter` on `resultList`, replacing any
 * earlier results.
 */
package com.jalrolin.tool.toolsbox.new_;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import adapter.ChengYuAdapter;

import databinding.ChengYuBinding;

import http.HttpCallback;
import http.HttpUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChengYuActivity extends AppCompatActivity {
    private ChengYuBinding binding;

    /**
     * `requireNonNull` throws `NullPointerException` if this is called before `onCreate` has
     * inflated the binding.
     */
    public final ChengYuBinding getBinding() {
        ChengYuBinding localBinding = binding;
        Objects.requireNonNull(localBinding);
        return localBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChengYuBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().titleBar.titleText.setText("成语接龙");

        final ChengYuActivity self = this;
        getBinding().titleBar.backButton.setOnClickListener(v -> { onBackClick(self); });
        getBinding().resultList.setLayoutManager(new LinearLayoutManager(this));
        
        getBinding().searchButton.setOnClickListener(v -> { onSearchClick(self); });
    }

    private static final void onBackClick(ChengYuActivity self) {
        self.finish();
    }

    private static final void onSearchClick(ChengYuActivity self) {
        Editable str = self.getBinding().searchInput.getText();

        // `TextUtils.isEmpty` covers both null and zero-length text, so no request is sent for an
        // empty box.
        if(TextUtils.isEmpty(str)){
            Toast.makeText(self, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            // the chain continues from the last character of the input
            String url = "http://apis.juhe.cn/idiomJie/query?key=YOUR_API_KEY&wd=" + Uri.encode(String.valueOf(str.charAt(str.length() - 1)));
            // `Uri.encode` percent-encodes the single character for the query string; for example,
            // typing "一心一意" sends only "意".
            HttpUtils.INSTANCE.get(url, new HttpCallback() {
                private static final void showResult(ChengYuActivity self, ArrayList<String> list) {
                    ChengYuAdapter adapter = new ChengYuAdapter(self, list);
                    self.getBinding().resultList.setAdapter(adapter);
                }

                @Override
                public void onSuccess(JSONObject respData) throws JSONException {

                    // The response must hold "result" as a JSON string that is parsed a second
                    // time to reach "data". A missing key makes `getString` throw `JSONException`
                    // out of `onSuccess`.
                    String result = (respData==null)?null:(respData.getString("result"));

                    String data = new JSONObject(result).getString("data");

                    // The `TypeToken` subclass keeps the generic element type, which Gson needs to
                    // build a list of `String`s rather than untyped values.
                    Type listType = new StringListTypeToken().getType();
                    final ArrayList<String> list = new Gson().fromJson(data, listType);

                    // The adapter is set inside `runOnUiThread` so the `RecyclerView` is only
                    // touched on the UI thread.
                    self.runOnUiThread(() -> { showResult(self, list); });
                }

                @Override
                public void onFailure(int errCode, Throwable throwable) {
                    // Failures are logged and shown; the list keeps whatever it showed before.
                    Log.d("pppppp","加载失败》"+throwable);
                    Toast.makeText(self, "加载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
