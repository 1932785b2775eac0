/*
 * Robolectric tests of helpers that screens use, run against an AboutActivity: the ad dialog gated
 * by the preference, the share chooser, the default cover image, mm:ss parsing and device info.
 */
package com.free.mp3.search;

import android.content.Intent;
import android.widget.ImageView;

import com.free.mp3.search.activity.AboutActivity;
import com.free.mp3.search.utils.BitmapUtils;
import com.free.mp3.search.utils.DeviceUtil;
import com.free.mp3.search.utils.Preferences;
import com.free.mp3.search.utils.ShareUtils;
import com.free.mp3.search.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets a freshly built screen.
     */
    private final AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();

    @Test
    public void adsShowUntilPreferencesTurnThemOff() {
        screen.loadAD();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Preferences.setAdStatus();
        screen.loadAD();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void sharingOpensTheShareSheet() {
        // The expected EXTRA_TEXT joins the fifth argument, the third and the seventh with
        // newlines, and the second becomes the subject; the null and "Wechat" arguments don't
        // appear in the sent text.
        ShareUtils.showOnekeyshare(screen, "稻香", "http://localhost/song/1", null, "周杰伦", "Wechat", "http://localhost/1.mp3");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("稻香", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("周杰伦\nhttp://localhost/song/1\nhttp://localhost/1.mp3", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bitmapTimeAndDeviceHelpers() {
        ImageView cover = new ImageView(screen);
        // An empty url falls back to the default_cover drawable.
        BitmapUtils.displayImage(cover, "");
        assertEquals(R.drawable.default_cover, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // 03:25 is 3 * 60 + 25 = 205 s, or 205000 ms. Text without a colon, or with a part that is
        // not a number, gives 0 instead of throwing.
        assertEquals(205000, TimeUtils.timeToMillisecond("03:25"));
        assertEquals(0, TimeUtils.timeToMillisecond("325"));
        assertEquals(0, TimeUtils.timeToMillisecond("ab:25"));

        assertEquals("1.0", DeviceUtil.getVersionName());
        assertTrue(DeviceUtil.getActionBarHeight(screen) > 0);
    }
}
