/*
 * Loads an image URL into an ImageView through Glide, turning a null URL into an empty string
 * first. The default cover shows while loading and again if loading fails. The request uses the
 * application context, so it is not tied to the view's screen lifecycle.
 */
package com.free.mp3.search.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.free.mp3.search.R;
import com.free.mp3.search.application.VideoApplication;

public class BitmapUtils {

    public static void displayImage(ImageView ivImage, String url) {
        if(url == null)url="";
        Glide.with(VideoApplication.CONTEXT)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_cover)
                        .error(R.drawable.default_cover))
                .into(ivImage);
    }
}
