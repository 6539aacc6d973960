/*
 * A thin wrapper over the private preferences file named "largeread". Callers read values through
 * the SharedPreferences it exposes and write booleans through putBoolean.
 */
package com.jalrolin.tool.toolsbox.largeread.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file: getPrefs() reads it, getPref() writes into it at once.
 */
public final class SPUtil {
    private final SharedPreferences prefs;

    private SPUtil(Context context) {
        // Uses the application context, so the wrapper keeps no reference to the calling activity.
        prefs = context.getApplicationContext().getSharedPreferences("largeread", Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        // Every call builds a new wrapper, but they all open the same named file and so see the
        // same values.
        return new SPUtil(context);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public SPUtil getPref() {
        return this;
    }

    public void putBoolean(String key, boolean value) {
        // commit() writes synchronously on the calling thread, and its success result is
        // discarded.
        prefs.edit().putBoolean(key, value).commit();
    }
}
