/*
 * Lists NBA matches fetched from a web API. `onCreate` inflates the binding and calls `initData`,
 * which wires the back button and sends the request. `onSuccess` unwraps "matchs" from the
 * "result" string and parses it into `ArrayList<NBAInfoBean>` with Gson and `MatchListTypeToken`.
 * It then posts `showMatches` to the UI thread. `binding` is read directly here rather than
 * through a null-checked getter, so `initData` has to run after inflation, as `onCreate` does.
 */
package com.jalrolin.tool.toolsbox.new_;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrolin.tool.toolsbox.bean.NBAInfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import adapter.NbaMatchAdapter;

import databinding.NBAInfoBinding;

import http.HttpCallback;
import http.HttpUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class NBAInfoActivity extends AppCompatActivity {
    private NBAInfoBinding binding;

    private final void initData() {
        final NBAInfoActivity self = this;
        binding.backButton.setOnClickListener(v -> {onBackClick(self);});

        String url = "http://apis.juhe.cn/fapig/nba/query?key=YOUR_API_KEY";
        HttpUtils.INSTANCE.get(url, new HttpCallback() {

            // A new adapter and layout manager are attached each time data arrives, replacing
            // whatever the list held.
            private static final void showMatches(NBAInfoActivity self, ArrayList<NBAInfoBean> list) {
                NbaMatchAdapter adapter = new NbaMatchAdapter(self, list);

                self.binding.recyclerView.setLayoutManager(new LinearLayoutManager(self));
                self.binding.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSuccess(JSONObject respData) throws JSONException {
                String result = (respData==null)?null:(respData.getString("result"));
                // The key is spelled "matchs" and must match the response exactly, or `getString`
                // throws `JSONException`.
                String matches = new JSONObject(result).getString("matchs");

                // The `TypeToken` keeps the element type, so Gson builds `NBAInfoBean` objects
                // instead of generic maps.
                Type listType = new MatchListTypeToken().getType();
                final ArrayList<NBAInfoBean> list = new Gson().fromJson(matches, listType);

                self.runOnUiThread(() -> { showMatches(self, list); });
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
                Toast.makeText(self, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static final void onBackClick(NBAInfoActivity self) {
        self.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = NBAInfoBinding.inflate(this.getLayoutInflater());
        View root = this.binding.getRoot();
        this.setContentView(root);

        // `initData` runs only after `setContentView`, because it dereferences `binding`
        // immediately.
        initData();
    }
}
