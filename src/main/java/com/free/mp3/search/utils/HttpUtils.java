/*
 * Asynchronous HTTP GET. get starts a new thread for each request, read loads the whole response
 * into a UTF-8 string, and the body or the IOException is posted to the main thread. Callers can
 * therefore touch views inside callbacks, but a callback never runs before get returns.
 */
package com.free.mp3.search.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    public interface Callback {
        void onSuccess(String body);

        /**
         * 请求失败，未找到（404）时为 FileNotFoundException
         */
        void onFailure(Exception e);
    }

    /**
     * 在子线程中 GET 请求，在主线程中回调
     */
    public static void get(final String url, final Callback callback) {
        // Bound to the main looper rather than the caller's thread, so callbacks reach the UI
        // thread even when get is called from elsewhere.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = read(url);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // HttpURLConnection throws FileNotFoundException here for a 404 and IOException for
            // other error codes, which lets callers tell "not found" apart from other failures.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs whether reading succeeded or threw, so the connection is always released.
            connection.disconnect();
        }
    }
}
