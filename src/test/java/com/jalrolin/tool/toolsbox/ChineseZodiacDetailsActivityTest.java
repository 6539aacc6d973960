/*
 * Follows one tap from the zodiac list into the details screen. Row 3 is bound and clicked, the
 * resulting intent starts ChineseZodiacDetailsActivity, and the test waits until the ages list has
 * an adapter. It then checks the title and name, and that no field ends without a value. Every age
 * row must be a year of that animal no later than the current year, with both ages derived from
 * the current year.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import databinding.ChineseZodiacDetailsBinding;
import databinding.ZodiacAgeBinding;
import databinding.ZodiacListItemBinding;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class ChineseZodiacDetailsActivityTest {
    @Test
    public void tappedRowShowsItsAnimalAndTheAgesOfItsYears() {
        ChineseZodiacActivity list = Robolectric.buildActivity(ChineseZodiacActivity.class).setup().get();
        RecyclerView rows = list.getBinding().recyclerView;
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 3);
        ZodiacListItemBinding.bind(row.itemView).clickTarget.performClick();
        ChineseZodiacDetailsBinding b = Robolectric.buildActivity(ChineseZodiacDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get().getBinding();
        // The test treats a non-null ages adapter as the sign the details have loaded, and all
        // field assertions follow it.
        Looping.idleUntil(() -> b.agesRecyclerView.getAdapter() != null);
        assertEquals("卯兔", b.titleBar.titleText.getText().toString());
        assertEquals("生肖名称:兔", b.nameText.getText().toString());
        for (TextView t : new TextView[]{b.yearsText, b.directionText, b.colorText, b.numberText, b.luckyFlowerText,
                b.overallText, b.careerText, b.loveText, b.personalityText, b.strengthsText, b.weaknessesText, b.basicText}) {
            // The pattern matches text ending in an ASCII or full-width colon, optionally followed
            // by null, so a label with an empty or null value fails; the text itself is the
            // failure message.
            assertFalse(t.getText().toString(), t.getText().toString().matches(".*[:：](null)?"));
        }
        RecyclerView ages = b.agesRecyclerView;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(ages.getAdapter().getItemCount() > 5);
        for (int i = 0; i < ages.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = ages.getAdapter().createViewHolder(ages, 0);
            ages.getAdapter().bindViewHolder(holder, i);
            ZodiacAgeBinding age = ZodiacAgeBinding.bind(holder.itemView);
            // The year text carries a two-character prefix before the number.
            int born = Integer.parseInt(age.tvYear.getText().toString().substring(2));
            // Position 3 counts from years where (born - 4) % 12 is 0; for example born = 31 gives
            // 27 % 12 = 3.
            assertEquals(3, (born - 4) % 12);
            // Only the first row must lie within the last twelve years, so the list starts at the
            // most recent such year and later rows may be older.
            assertTrue(born <= year && (i > 0 || born > year - 12));
            assertTrue(b.yearsText.getText().toString().contains(String.valueOf(born)));
            // Real age is the year difference and the other age is one more, so a row twelve years
            // back shows 实岁12 and 虚岁13.
            assertEquals("实岁" + (year - born), age.tvRealAge.getText().toString());
            assertEquals("虚岁" + (year - born + 1), age.tvVirtualAge.getText().toString());
        }
    }
}
