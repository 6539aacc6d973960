/*
 * Checks the idiom chain search. A four-character input should list idioms that each start with
 * its last character. An empty input should show a prompt and never set an adapter on the result
 * list.
 */
package com.jalrolin.tool.toolsbox.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import databinding.ChengYuBinding;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class ChengYuActivityTest {
    @Test
    public void listsIdiomsStartingWithTheLastCharacter() {
        ChengYuBinding b = Robolectric.buildActivity(ChengYuActivity.class).setup().get().getBinding();
        b.searchInput.setText("一心一意");
        b.searchButton.performClick();
        // The adapter is set only once results arrive, so a non-null adapter is the signal that
        // the search finished.
        Looping.idleUntil(() -> b.resultList.getAdapter() != null);
        RecyclerView.Adapter adapter = b.resultList.getAdapter();
        assertTrue(adapter.getItemCount() > 1);
        // Each result is bound by hand and must be four characters long and start with the input's
        // last character.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(b.resultList, 0);
            adapter.bindViewHolder(holder, i);
            String idiom = ((TextView) holder.itemView.findViewById(R.id.idiom_text)).getText().toString();
            assertTrue(idiom, idiom.length() == 4 && idiom.startsWith("意"));
        }
    }

    @Test
    public void emptyInputAsksForTextAndSendsNothing() throws Exception {
        ChengYuBinding b = Robolectric.buildActivity(ChengYuActivity.class).setup().get().getBinding();
        b.searchButton.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A real 300 ms pause followed by draining the looper gives any reply time to arrive; a
        // null adapter then shows no search ran.
        Thread.sleep(300);
        Looping.idleUntil(() -> true);
        assertNull(b.resultList.getAdapter());
    }
}
