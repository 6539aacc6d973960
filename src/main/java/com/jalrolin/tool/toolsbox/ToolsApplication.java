package com.jalrolin.tool.toolsbox;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * The app's Application class: starts MMKV before any screen reads it, as MMKV requires.
 */
public class ToolsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
    }
}
