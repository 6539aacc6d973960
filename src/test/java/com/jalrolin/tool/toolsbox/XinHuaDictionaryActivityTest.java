/*
 * Drives the dictionary screen end to end: it types one character, presses search, waits for the
 * lookup to fill the character field, then checks every result field at once. Joining the fields
 * with spaces into one string means a single mismatch shows the whole line in the failure message.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Looping;
import viewbinding.ActivityXinHuaDictionaryBinding;

@RunWith(RobolectricTestRunner.class)
public class XinHuaDictionaryActivityTest {
    @Test
    public void searchShowsTheTypedCharacter() {
        // getBinding exposes the activity's view binding, so the test reaches each view by field
        // rather than by resource id.
        ActivityXinHuaDictionaryBinding b = Robolectric.buildActivity(XinHuaDictionaryActivity.class).setup().get().getBinding();
        assertEquals("新华字典", b.titleBar.titleText.getText().toString());
        b.wordInput.setText("水");
        b.searchButton.performClick();
        // Only the character field is awaited; the joined assertion below relies on the other
        // fields being filled by the same time.
        Looping.idleUntil(() -> b.ziText.length() > 0);
        assertEquals("字：水 拼音：shui 五笔：iiii 读音：shuǐ 部首：水 笔画：4", b.ziText.getText() + " " + b.pyText.getText()
                + " " + b.wubiText.getText() + " " + b.pinyinText.getText() + " " + b.bushouText.getText() + " " + b.bihuaText.getText());
        // Explanation texts are matched by pattern against a prefix and a keyword rather than in
        // full, so longer wording still passes.
        assertTrue(b.jijieText.getText().toString().matches("简解：.*液体.*"));
        assertTrue(b.xiangjieText.getText().toString().matches("详解：.*氢和氧.*"));
    }
}
