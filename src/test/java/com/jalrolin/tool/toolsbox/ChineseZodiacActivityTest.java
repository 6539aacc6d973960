/*
 * Opens ChineseZodiacActivity and checks its title and its twelve-row list. Each row, bound on its
 * own, must show the expected name in order. Tapping its click target must start
 * ChineseZodiacDetailsActivity with that name under the extra key KEY.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.ZodiacListItemBinding;

@RunWith(RobolectricTestRunner.class)
public class ChineseZodiacActivityTest {
    @Test
    public void twelveRowsInOrderEachOpeningItsDetails() {
        String[] names = {"子鼠", "丑牛", "寅虎", "卯兔", "辰龙", "巳蛇", "午马", "未羊", "申猴", "酉鸡", "戌狗", "亥猪"};
        ChineseZodiacActivity a = Robolectric.buildActivity(ChineseZodiacActivity.class).setup().get();
        assertEquals("生肖", a.getBinding().titleBar.titleText.getText().toString());
        RecyclerView list = a.getBinding().recyclerView;
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(12, adapter.getItemCount());
        for (int i = 0; i < 12; i++) {
            // Each row gets a fresh holder of view type 0, bound directly by position, so no
            // layout pass is needed; the row's views are then reached through
            // ZodiacListItemBinding on the holder's item view.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            ZodiacListItemBinding row = ZodiacListItemBinding.bind(holder.itemView);
            assertEquals(names[i], row.tvName.getText().toString());
            row.clickTarget.performClick();
            // getNextStartedActivity removes the intent it returns, so each loop turn reads only
            // the intent from its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(ChineseZodiacDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("KEY"));
        }
    }
}
