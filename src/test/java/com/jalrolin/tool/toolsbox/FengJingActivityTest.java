/*
 * Tests the keyword lookup of FengJingActivity. query builds a fresh activity, types a keyword and
 * taps the query button. Each test then idles the looper until the answer appears: either the
 * filled spot fields and image, or the not-found toast.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import databinding.FengJingBinding;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class FengJingActivityTest {
    /**
     * A new activity per call keeps tests from sharing input or results; the binding is returned
     * before any answer has arrived.
     */
    private static FengJingBinding query(String word) {
        FengJingBinding b = Robolectric.buildActivity(FengJingActivity.class).setup().get().getBinding();
        b.keywordInput.setText(word);
        b.queryButton.performClick();
        return b;
    }

    @Test
    public void keywordWithAMatchShowsTheSpot() {
        FengJingBinding b = query("杭州西湖");
        // The name text becoming non-empty marks the answer; the province, city and name labels
        // are then checked as one joined string.
        Looping.idleUntil(() -> b.nameText.length() > 0);
        assertEquals("省份：浙江 城市：杭州 景区：西湖", b.provinceText.getText() + " " + b.cityText.getText() + " " + b.nameText.getText());
        assertTrue(b.contentText.getText().toString().startsWith("介绍：三面环山"));
        assertEquals(R.mipmap.fengjing, shadowOf(b.sceneryImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void keywordWithoutMatchShowsNotFound() {
        FengJingBinding b = query("火星 基地");
        // On no match only a toast appears, so the wait is on the toast instead, and the name
        // field must stay empty.
        Looping.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("查询不到", ShadowToast.getTextOfLatestToast());
        assertEquals(0, b.nameText.length());
    }
}
