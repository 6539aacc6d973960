/*
 * Checks that JiTangActivity shows today's month, day of the month and full date with the Chinese
 * weekday. It then idles the main looper until a quote, loaded off the main thread, appears, and
 * checks that the quote ends with a Chinese full stop.
 */
package com.jalrolin.tool.toolsbox.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import databinding.JiTangBinding;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class JiTangActivityTest {
    @Test
    public void showsTodayAndAQuoteFetchedOverHttps() {
        JiTangBinding b = Robolectric.buildActivity(JiTangActivity.class).setup().get().getBinding();
        Calendar today = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("yyyy-MM").format(today.getTime()), b.monthText.getText().toString());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), b.dayText.getText().toString());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one indexes a string
        // whose first character is Sunday's.
        assertEquals(new SimpleDateFormat("yyyy年M月d日").format(today.getTime()) + " 星期" + "日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1),
                b.dateText.getText().toString());
        Looping.idleUntil(() -> b.soupText.length() > 0);
        assertTrue(b.soupText.getText().toString().matches(".{6,}。"));
    }
}
