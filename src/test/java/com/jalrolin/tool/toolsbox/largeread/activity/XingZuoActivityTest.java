/*
 * Checks the constellation list hosted in XingZuoActivity's fragment. Each of the twelve rows is
 * bound by hand and clicked, and the test checks the started intent's title and asset page, plus
 * that every sign has a different icon. The last intent is opened in EatActivity. A second test
 * shows the list keeps twelve rows in a single fragment after the fragment view is detached and
 * reattached and after the activity is recreated.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.largeread.adapter.XingAdapter;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.tools.ConstellationFragment;

@RunWith(RobolectricTestRunner.class)
public class XingZuoActivityTest {
    @Test
    public void eachRowOpensThePageOfItsSign() throws Exception {
        XingZuoActivity a = Robolectric.buildActivity(XingZuoActivity.class).setup().get();
        // Idling lets the fragment transaction commit so findFragmentById finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ConstellationFragment f = (ConstellationFragment) a.getSupportFragmentManager().findFragmentById(R.id.containerFr);
        assertEquals("星座", f.getBinding().titleBar.titleText.getText().toString());
        RecyclerView list = f.getBinding().recyclerView;
        XingAdapter adapter = (XingAdapter) list.getAdapter();
        assertEquals(12, adapter.getItemCount());
        Intent next = null;
        Set<Integer> icons = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            // Rows are created and bound by hand for each position rather than read from laid-out
            // children, so all twelve are reached whatever fits on screen.
            XingAdapter.XingViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            // Icon resource ids go into a set, and twelve distinct entries mean no two signs share
            // an image.
            icons.add(shadowOf(row.getBinding().icon.getDrawable()).getCreatedFromResId());
            row.itemView.performClick();
            next = shadowOf(a).getNextStartedActivity();
            String title = row.getBinding().title.getText().toString();
            assertEquals(title, next.getStringExtra("TITLE"));
            // The URL extra key comes from EatActivity's companion; removing the asset-URL prefix
            // leaves a path that AssetManager can open.
            String url = next.getStringExtra(EatActivity.Companion.getKeyUrl());
            String page = new String(a.getAssets().open(url.replace("file:///android_asset/", "")).readAllBytes(), "UTF-8");
            // The page must contain both the row's title and its description text; the URL is the
            // failure message.
            assertTrue(url, page.contains(title) && page.contains(row.getBinding().description.getText()));
        }
        assertEquals("each sign has its own image", 12, icons.size());

        // After the loop, next holds the intent from position 11, the last sign, and that is the
        // one opened here.
        EatActivity eat = Robolectric.buildActivity(EatActivity.class, next).setup().get();
        assertEquals("双鱼座", ((TextView) eat.findViewById(R.id.title_text)).getText().toString());
        WebView web = eat.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/constellation/pisces.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void listStaysTwelveRowsInOneFragmentWhenViewOrActivityIsRecreated() {
        ActivityController<XingZuoActivity> controller = Robolectric.buildActivity(XingZuoActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        ConstellationFragment f = (ConstellationFragment) fm.findFragmentById(R.id.containerFr);
        // Detaching and reattaching rebuilds the fragment's view but keeps the same fragment
        // instance, so the adapter must be filled again.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        assertEquals(12, f.getBinding().recyclerView.getAdapter().getItemCount());

        fm = controller.recreate().get().getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, exactly one fragment must exist, so the restored fragment is reused
        // rather than joined by a new one.
        assertEquals(1, fm.getFragments().size());
        f = (ConstellationFragment) fm.findFragmentById(R.id.containerFr);
        assertEquals(12, f.getBinding().recyclerView.getAdapter().getItemCount());
    }
}
