/*
 * Shows currency exchange rates from a JSON document kept under the MMKV key "hui:json", falling
 * back to the bundled asset hui.json while that key is empty. `onCreate` gets the JSON through
 * `getExchangeJson` and immediately stores it with `saveExchangeJson`. It then parses the JSON
 * into `CurrExchangeBean` with Gson and binds its exchange list to the `RecyclerView` via
 * `CurrencyAdapter`. Once a non-empty value has been stored, later launches read the MMKV copy
 * instead of the asset.
 */
package com.jalrolin.tool.toolsbox.new_;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrolin.tool.toolsbox.bean.CurrExchangeBean;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Objects;

import adapter.CurrencyAdapter;

import databinding.CurrencyExchangeBinding;

import com.google.gson.Gson;

public final class CurrencyExchangeActivity extends AppCompatActivity {
    private CurrencyExchangeBinding binding;

    /**
     * Lines are joined with no separator, which is harmless for JSON. On any exception the stack
     * trace is printed and "" is returned, because `result` is only assigned after the whole file
     * has been read.
     */
    private String readAssetJson(Context context, String fileName) {
        String result="";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);

            String line = "";
            StringBuilder Result = new StringBuilder();
            while((line = bufReader.readLine()) != null){
                Result.append(line);
            }
            inputReader.close();
            bufReader.close();

            result = Result.toString();
        } catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }

    public final String getExchangeJson(Context context) {
        String str = MMKV.defaultMMKV().decodeString("hui:json");
        // `isEmpty` treats both a missing key (null) and a stored "" as empty, and either case
        // falls back to the asset.
        if (TextUtils.isEmpty(str)) {
            str = readAssetJson(context, "hui.json");
        }

        return str;
    }

    public final void saveExchangeJson(String json) {
        // 保存数据
        MMKV.defaultMMKV().encode("hui:json", json);
    }

    public final CurrencyExchangeBinding getBinding() {
        CurrencyExchangeBinding localBinding = binding;
        Objects.requireNonNull(localBinding);
        return localBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CurrencyExchangeBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        getBinding().titleBar.titleText.setText("货币汇率");

        final CurrencyExchangeActivity self = this;
        getBinding().titleBar.backButton.setOnClickListener(v -> { onBackClick(self); });

        String str = getExchangeJson(this);
        // Writing the value back stores the asset copy in MMKV the first time, so the next launch
        // finds it under "hui:json".
        saveExchangeJson(str);
        Log.d("pppppp","str>>"+str);
        Gson gson = new Gson();
        CurrExchangeBean currencyBean = gson.fromJson(String.valueOf(str),CurrExchangeBean.class);
        // Rows come from `getExchange()` on the parsed bean; its fields must match the JSON keys
        // for Gson to fill them.
        CurrencyAdapter adapter = new CurrencyAdapter(this, currencyBean.getExchange());

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
    }

    private static final void onBackClick(CurrencyExchangeActivity self) {
        self.finish();
    }


}
