/*
 * Builds and shows a share dialog through OnekeyShare with the given title, link, text and target
 * platform. An empty image URL is replaced by a fixed default thumbnail. When a music URL is
 * present it is attached with the image as a URL; otherwise the same string is set as both image
 * path and image URL.
 */
package com.free.mp3.search.utils;

import android.content.Context;
import android.text.TextUtils;

import sharesdk.onekeyshare.OnekeyShare;

public class ShareUtils {

    public static void showOnekeyshare(Context context, String title, String url, String imgUrl, String desc, String platform,String musicUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(desc);

        oks.setSilent(true);

        // Both null and empty count here, so every share carries some image.
        if (TextUtils.isEmpty(imgUrl))
            imgUrl = "http://cdn.example/share_thumb.png";


        if (!TextUtils.isEmpty(musicUrl)) {
            oks.setMusicUrl(musicUrl);
            oks.setImageUrl(imgUrl);

        } else {
            oks.setImagePath(imgUrl);
            oks.setImageUrl(imgUrl);

        }
        oks.setUrl(url);
        oks.setPlatform(platform);

        // 启动分享GUI
        oks.show(context);
    }
}
