/*
 * Supplies the intent-extra key under which the inherited web-page screen finds the address to
 * load. The static Companion exposes that same key to code that builds the intent.
 */
package com.jalrolin.tool.toolsbox.largeread.activity;

import com.jalrolin.tool.toolsbox.PolicyToolActivity;

/**
 * Shows a page in a WebView: the title from the "TITLE" extra, the address from the extra named by
 * Companion.getKeyUrl().
 */
public final class EatActivity extends PolicyToolActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected String urlKey() {
        return Companion.getKeyUrl();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getKeyUrl() {
            // The intent must put the address under exactly this string, or the lookup through
            // urlKey() finds nothing.
            return "KEY_URL";
        }
    }
}
