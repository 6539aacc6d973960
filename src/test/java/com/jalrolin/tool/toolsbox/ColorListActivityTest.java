/*
 * Checks that ColorListActivity sets its title, loads its colour page into the binding's web view
 * and installs its own nested ColorWebViewClient. Both are read back through the Robolectric
 * shadow of that WebView.
 */
package com.jalrolin.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorListActivityTest {
    @Test
    public void showsTheColourPageInItsOwnWebView() {
        ColorListActivity activity = Robolectric.buildActivity(ColorListActivity.class).setup().get();
        assertEquals("色值大全", activity.getBinding().titleBar.titleText.getText().toString());
        assertEquals("https://colortools.example/tools/colors/index.html",
                shadowOf(activity.getBinding().webView).getLastLoadedUrl());
        // The instanceof check fails if a plain WebViewClient is set or none at all.
        assertTrue(shadowOf(activity.getBinding().webView).getWebViewClient() instanceof ColorListActivity.ColorWebViewClient);
    }
}
