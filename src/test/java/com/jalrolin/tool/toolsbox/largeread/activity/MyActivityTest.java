/*
 * Walks the settings screen's three entries. The privacy and about intents are fed straight into
 * new activities to check what those screens show. The terms intent is only inspected for its
 * target class and extras.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.AboutToolActivity;
import com.jalrolin.tool.toolsbox.PolicyToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    /**
     * Every screen here uses the same title_text id, so one helper serves all of them.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_text)).getText().toString();
    }

    /**
     * Clicks the view and returns the intent that click started, consuming it so the next click is
     * read on its own.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void settingsOpenPolicyPagesAndAbout() {
        MyActivity a = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Pending main-looper tasks are run before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设置", title(a));

        Activity privacy = Robolectric.buildActivity(PolicyToolActivity.class, click(a, R.id.mine_3)).setup().get();
        assertEquals("隐私政策", title(privacy));
        WebView web = privacy.findViewById(R.id.web_view);
        assertEquals("https://docs.example/app/privacy.html", shadowOf(web).getLastLoadedUrl());

        // PolicyToolActivity receives its title in "TITLE" and the page address in "CONTENT".
        Intent terms = click(a, R.id.mine_ggmm);
        assertEquals(PolicyToolActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("用户协议", terms.getStringExtra("TITLE"));
        assertEquals("https://docs.example/app/terms.html", terms.getStringExtra("CONTENT"));

        Activity about = Robolectric.buildActivity(AboutToolActivity.class, click(a, R.id.mine_gywm)).setup().get();
        assertEquals("关于我们", title(about));
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
    }
}
