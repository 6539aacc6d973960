/*
 * Checks where the ruler screen starts and that scrolling updates its reading.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import databinding.RulerActivityBinding;

@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest {
    @Test
    public void defaultScaleScrollsToItsPlaceAndScrollingUpdatesTheScale() {
        RulerActivityBinding b = Robolectric.buildActivity(RulerActivity.class).setup().get().getBinding();
        // At mdpi a unit is 10 ticks of 10 px, so the default scale 20 sits at 200 px.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(200, b.scrollView.getScrollX());
        assertEquals("当前刻度是：2.0", b.scaleText.getText().toString());

        // 350 px at 100 px per unit reads 3.5, and the text is already updated after scrollTo with
        // no idle in between.
        b.scrollView.scrollTo(350, 0);
        assertEquals("当前刻度是：3.5", b.scaleText.getText().toString());
    }
}
