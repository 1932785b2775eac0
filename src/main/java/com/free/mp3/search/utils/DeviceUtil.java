/*
 * Static device helpers, mostly read through the application context held in
 * VideoApplication.CONTEXT. They start crop and camera intents for a result, read screen metrics
 * and orientation, convert between dp, px and sp, check connectivity and the cache folder, and
 * read the version name and bar heights. The methods share no state. Each call reads the current
 * resources or system service afresh, so the values follow rotation and configuration changes.
 */
package com.free.mp3.search.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.free.mp3.search.R;
import com.free.mp3.search.application.VideoApplication;

import java.io.File;

public class DeviceUtil {

    /**
     * Sends a crop request for the image at uri with a square 1:1 frame and asks for a 180x180
     * result. With return-data set, the result is expected as data in the returned intent rather
     * than as a file; it comes back to the activity's onActivityResult under reqCode.
     */
    public static void startPhotoZoom(Activity activity,Uri uri,int reqCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //裁剪框比列
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own "status_bar_height" dimension by name; the id is 0 when the
        // resource is missing, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The photo is written to uri rather than returned as a thumbnail, and the result comes back
     * to this activity's onActivityResult under reqCode.
     */
    public static void takePictureByCamera(Activity activity, Uri uri, int reqCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(cameraIntent, reqCode);
    }
    /**
     * Same request, but started from the fragment so its own onActivityResult receives reqCode.
     */
    public static void takePictureByCamera(Fragment fragment, Uri uri, int reqCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        fragment.startActivityForResult(cameraIntent, reqCode);
    }

    public static String getCacheDir() {
        // The external cache folder is null when shared storage is not available, so the internal
        // cache folder is used in that case.
        File file = VideoApplication.CONTEXT.getExternalCacheDir();
        if (file != null) {
            return file.getAbsolutePath();
        } else {
            return VideoApplication.CONTEXT.getCacheDir().getAbsolutePath();
        }
    }

    /**
     * 是否连接网络
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) VideoApplication.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network info when no network is connected, which gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isAvailable());
    }

    public static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) VideoApplication.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Reports only whether the active connection is Wi-Fi; it does not check that the
        // connection is usable.
        return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 获取屏幕的高度px
     */
    public static int getScreenHeight() {
        Resources resources = VideoApplication.CONTEXT.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取屏幕的宽度px
     */
    public static int getScreenWidth() {
        Resources resources = VideoApplication.CONTEXT.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenWidthDp() {
        Resources resources = VideoApplication.CONTEXT.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Integer division truncates. For example, 1080 px at density 3.0 gives 360.
        return (int)(dm.widthPixels/dm.density);
    }
    /**
     * 是否是竖屏
     */
    public static boolean isPortrait() {
        // If the orientation is undefined, this and isLandscape both return false.
        return Configuration.ORIENTATION_PORTRAIT == VideoApplication.CONTEXT.getResources().getConfiguration().orientation;
    }

    public static boolean isLandscape() {
        return Configuration.ORIENTATION_LANDSCAPE == VideoApplication.CONTEXT.getResources().getConfiguration().orientation;
    }

    /**
     * dp转换成px
     */
    public static int dpToPx(int dp) {
        Resources r = VideoApplication.CONTEXT.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Adding 0.5 before the cast rounds to nearest for positive values. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, which is 28 px.
        float fpx = dp * metrics.density+0.5f;
        return (int)fpx;
    }

    public static int dpToPx(double dp) {
        Resources r = VideoApplication.CONTEXT.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Same rounding with a double input. For example, 1.5 dp at density 3.0 gives 4.5 + 0.5 =
        // 5.0, which is 5 px.
        double fpx = dp * metrics.density+0.5f;
        return (int)fpx;
    }

    /**
     * px转换成dp
     */
    public static int pxTodp(int px) {
        Resources r = VideoApplication.CONTEXT.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Rounds in the same way. For example, 100 px at density 3.0 gives 33.33 + 0.5 = 33.83,
        // which is 33 dp.
        float fpx = px/metrics.density+0.5f;
        return (int)fpx;
    }

    /**
     * sp转像素px,sp值是字体大小
     */
    public static int spTopx(float spValue) {
        // Unlike the dp helpers, this truncates without adding 0.5, and it also applies the user's
        // font scale.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, VideoApplication.CONTEXT.getResources().getDisplayMetrics());
    }

    public static void printInfo() {
        Resources resources = VideoApplication.CONTEXT.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Logs the screen metrics under the tag "Test", with the dp values rounded by pxTodp.
        Log.i("Test","widthPx:"+dm.widthPixels);
        Log.i("Test","heightPx:"+dm.heightPixels);
        Log.i("Test","widthDp:"+pxTodp(dm.widthPixels));
        Log.i("Test","heightDp:"+pxTodp(dm.heightPixels));
        Log.i("Test","desity:"+dm.density);
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        // Same check as isPortrait, but read from the given context's configuration rather than
        // the application context.
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 获取屏幕尺寸
     */

    public static double getScreenSize() {
        int width = VideoApplication.CONTEXT.getResources().getDisplayMetrics().widthPixels;
        int height =VideoApplication.CONTEXT.getResources().getDisplayMetrics().heightPixels;
        float density = VideoApplication.CONTEXT.getResources().getDisplayMetrics().density;
        // Estimates the diagonal in inches as the pixel diagonal over 160 times the logical
        // density. For example, 1080x1920 at density 3.0 gives about 2202.9 / 480, which is about
        // 4.59. It uses the density bucket, not the physical dpi, so the result is approximate.
        return Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2)) / (DisplayMetrics.DENSITY_DEFAULT * density);
    }

    /**
     * 获取版本
     */

    public static String  getVersionName() {
        String versionName = "";
        try {
            // Returns an empty string if the package lookup fails.
            versionName = VideoApplication.CONTEXT.getPackageManager().getPackageInfo(VideoApplication.CONTEXT.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取ActionBar高度
     */
    public static int getActionBarHeight(Context context){
        // The context must be an ActionBarActivity, or the cast throws. The height can be 0 before
        // layout, in which case the theme's action bar size is used.
        int actionBarHeight=((ActionBarActivity)context).getSupportActionBar().getHeight();
        // Get the ActionBar height
        if (actionBarHeight == 0) {
            TypedValue tv = new TypedValue();
            // From Honeycomb on, the platform attribute is read; before that, the app's own
            // actionBarSize attribute is read. If neither one resolves, 0 is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (context.getTheme()
                        .resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(
                            tv.data,
                            context.getResources().getDisplayMetrics());
                }
            } else {
                if (context.getTheme()
                        .resolveAttribute(R.attr.actionBarSize, tv, true)) {
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(
                            tv.data,
                            context.getResources().getDisplayMetrics());
                }
            }
        }
        return  actionBarHeight;
    }
}
