/*
 * Runs CurrencyExchangeActivity under Robolectric and checks two start-ups. On a first start, its
 * list shows the shipped hui.json asset, and that JSON is saved in the default MMKV under
 * "hui:json". When JSON is already stored under that key, it is shown instead of the asset. row
 * binds one adapter position into a fresh view holder and reads back the name and rate texts
 * joined by a space.
 */
package com.jalrolin.tool.toolsbox.new_;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyExchangeActivityTest {
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a holder apart from the on-screen list, with view type 0, so any position can be
        // read even when it is not laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        TextView name = holder.itemView.findViewById(R.id.currency_name);
        TextView rate = holder.itemView.findViewById(R.id.currency_rate);
        return name.getText() + " " + rate.getText();
    }

    @Test
    public void listShowsShippedAssetAndKeepsItInMmkv() throws Exception {
        CurrencyExchangeActivity a = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        RecyclerView list = a.getBinding().recyclerView;
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("美元 USD 7.1012", row(list, 0));
        assertEquals("加拿大元 CAD 5.1884", row(list, 7));
        String asset = new String(a.getAssets().open("hui.json").readAllBytes(), "UTF-8");
        // The stored value is the asset with its line breaks removed, so the comparison strips
        // them from the asset first.
        assertEquals(asset.replace("\n", ""), MMKV.defaultMMKV().decodeString("hui:json"));
    }

    @Test
    public void storedJsonWinsOverTheAsset() {
        // Written before the activity is built, because the activity reads this key while it is
        // set up.
        MMKV.defaultMMKV().encode("hui:json", "{\"exchange\":[{\"name\":\"泰铢\",\"code\":\"THB\",\"rate\":\"0.2\"}]}");
        CurrencyExchangeActivity a = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        RecyclerView list = a.getBinding().recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("泰铢 THB 0.2", row(list, 0));
    }
}
