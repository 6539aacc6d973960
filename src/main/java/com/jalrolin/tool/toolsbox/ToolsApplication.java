/*
 * Keeps a static reference to itself and initializes MMKV in onCreate.
 */
package com.jalrolin.tool.toolsbox;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * The app's Application class: starts MMKV before any screen reads it, as MMKV requires.
 */
public class ToolsApplication extends Application {
    /** The running application, for code that has no context of its own (util.FlashController). */
    private static ToolsApplication instance;

    public static ToolsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate; getInstance returns null until onCreate has run.
        instance = this;
        MMKV.initialize(this);
    }
}
