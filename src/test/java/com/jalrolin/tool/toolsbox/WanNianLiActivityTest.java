/*
 * Checks WanNianLiActivity's display for today. The date title and day number appear at once. The
 * weekday, lunar date, year animal and almanac lines fill in later, so the test waits for the
 * weekday before reading them.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import testsupport.Looping;
import viewbinding.ActivityWanNianLiBinding;

@RunWith(RobolectricTestRunner.class)
public class WanNianLiActivityTest {
    @Test
    public void showsTodayAndItsAlmanac() {
        ActivityWanNianLiBinding b = Robolectric.buildActivity(WanNianLiActivity.class).setup().get().getBinding();
        Calendar today = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(today.getTime()), b.titleBar.titleText.getText().toString());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), b.dayText.getText().toString());
        Looping.idleUntil(() -> b.weekdayText.length() > 0);
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes the seven-character string
        // from 日.
        assertEquals("星期：星期" + "日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1), b.weekdayText.getText().toString());
        String lunar = b.lunarText.getText().toString();
        // After a three-character label come a stem-branch year, an optional leap mark, a month
        // and a two-character day; character 4 is therefore the year's branch, used in the next
        // check.
        assertTrue(lunar, lunar.matches("纪年：[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年 闰?[正二三四五六七八九十冬腊]月[初十廿二三][一二三四五六七八九十]"));
        // the animal of the year is the one of the lunar year's branch
        assertEquals("子丑寅卯辰巳午未申酉戌亥".indexOf(lunar.charAt(4)), "鼠牛虎兔龙蛇马羊猴鸡狗猪".indexOf(b.animalsYearText.getText().toString().substring(3)));
        // The holiday view and the description layout must be shown or hidden together.
        assertEquals(b.holidayView.getVisibility(), b.descLayout.getVisibility());
        assertTrue(b.suitText.length() > 0 && b.avoidText.length() > 0);
    }
}
