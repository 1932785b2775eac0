/*
 * Stores a single flag, whether ads are off, in the private "preferences" file through the static
 * application context, so VideoApplication.onCreate must already have run.
 */
package com.free.mp3.search.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.mp3.search.application.VideoApplication;

public class Preferences {

    private static final String AD_OFF = "ad_off";

    private static SharedPreferences get() {
        return VideoApplication.CONTEXT.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * 打赏后关闭广告
     */
    public static void setAdStatus() {
        get().edit().putBoolean(AD_OFF, true).apply();
    }

    /**
     * 广告是否已关闭
     */
    public static boolean getAdStatus() {
        // Defaults to false, so ads show until setAdStatus has been called once; nothing here
        // clears the flag.
        return get().getBoolean(AD_OFF, false);
    }
}
