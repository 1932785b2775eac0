/*
 * Shows a short toast with the application context, so it also works from callbacks whose fragment
 * or activity is gone.
 */
package com.free.mp3.search.utils;

import android.widget.Toast;

import com.free.mp3.search.application.VideoApplication;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(VideoApplication.CONTEXT, text, Toast.LENGTH_SHORT).show();
    }
}
