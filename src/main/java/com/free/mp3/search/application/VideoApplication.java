/*
 * Keeps the application context in a static field so helpers without a context of their own, such
 * as Preferences and ToastUtils, can use it.
 */
package com.free.mp3.search.application;

import android.app.Application;
import android.content.Context;

public class VideoApplication extends Application {

    public static Context CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = getApplicationContext();
    }
}
