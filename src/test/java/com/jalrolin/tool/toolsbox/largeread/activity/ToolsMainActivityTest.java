/*
 * Confirms ToolsMainActivity is the app's launcher entry and that the bottom tabs drive the
 * ViewPager. After each tab tap, the test checks the pager index and every tab's icon and text
 * colour. This shows exactly one tab looks selected at a time.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.ToolsMainBinding;

@RunWith(RobolectricTestRunner.class)
public class ToolsMainActivityTest {

    /**
     * The icon is compared by the drawable's source resource id. The colour resource is resolved
     * through the binding root's resources before it is compared with the text colour.
     */
    private static void assertTab(ToolsMainBinding b, ImageView icon, int iconRes, TextView text, int color) {
        assertEquals(iconRes, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(b.getRoot().getResources().getColor(color), text.getCurrentTextColor());
    }

    @Test
    public void launcherShowsHomeAndTabsMoveThePager() {
        Context context = RuntimeEnvironment.getApplication();
        // Limiting the intent to the app's own package means only this app's launcher activity can
        // match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        assertEquals(ToolsMainActivity.class.getName(), info.activityInfo.name);

        // The activity is started with that same launcher intent, as a home-screen launch would
        // start it.
        ToolsMainBinding b = Robolectric.buildActivity(ToolsMainActivity.class, launch).setup().get().getBinding();
        assertEquals(0, b.viewPager.getCurrentItem());
        assertTab(b, b.homeIcon, R.mipmap.ic_home_enable, b.homeText, R.color.tools_title_color);
        assertTab(b, b.toolIcon, R.mipmap.ic_tool_unable, b.toolText, R.color.title_unable);
        assertTab(b, b.settingIcon, R.mipmap.ic_setting_unable, b.settingText, R.color.title_unable);

        b.toolTab.performClick();
        // The looper is idled after each tap so the pager change and tab updates posted by it have
        // been applied.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, b.viewPager.getCurrentItem());
        assertTab(b, b.homeIcon, R.mipmap.ic_home_unable, b.homeText, R.color.title_unable);
        assertTab(b, b.toolIcon, R.mipmap.ic_tool_enable, b.toolText, R.color.tools_title_color);
        assertTab(b, b.settingIcon, R.mipmap.ic_setting_unable, b.settingText, R.color.title_unable);

        b.settingTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, b.viewPager.getCurrentItem());
        assertTab(b, b.homeIcon, R.mipmap.ic_home_unable, b.homeText, R.color.title_unable);
        assertTab(b, b.toolIcon, R.mipmap.ic_tool_unable, b.toolText, R.color.title_unable);
        assertTab(b, b.settingIcon, R.mipmap.ic_setting_enable, b.settingText, R.color.tools_title_color);
    }
}
