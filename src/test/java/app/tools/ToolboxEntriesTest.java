/*
 * Checks two entries on the tool tab of ToolsMainActivity: the ruler item starts RulerActivity,
 * and the display settings item starts the system display settings action. The tab is clicked and
 * the main looper idled before the items are looked up, so their views exist. Each
 * getNextStartedActivity call removes the intent it returns, so the second assertion sees only the
 * second click's intent.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.largeread.activity.RulerActivity;
import com.jalrolin.tool.toolsbox.largeread.activity.ToolsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolboxEntriesTest {
    @Test
    public void toolTabOpensRulerAndDisplaySettings() {
        ToolsMainActivity a = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        a.getBinding().toolTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.ruler_item).performClick();
        assertEquals(RulerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.display_settings_item).performClick();
        assertEquals("android.settings.DISPLAY_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
    }
}
