/*
 * Checks that the plain screens render: both about screens show their own text, the notice screen
 * shows the HTML from its msg extra as plain text, and the list screen sets its title.
 */
package com.free.mp3.search;

import android.content.Intent;
import android.widget.TextView;

import com.free.mp3.search.activity.AboutActivity;
import com.free.mp3.search.activity.PiaoHuaVideoListActivity;
import com.free.mp3.search.activity.UserNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutScreensShowTheirOwnText() {
        AboutActivity chinese = Robolectric.buildActivity(AboutActivity.class).setup().get();
        com.ixrotec.drtika.lobos.activity.AboutActivity english =
                Robolectric.buildActivity(com.ixrotec.drtika.lobos.activity.AboutActivity.class).setup().get();
        // Only the opening words are compared, so the rest of each about text can change without
        // breaking the test.
        assertTrue(((TextView) chinese.findViewById(R.id.tv_aboat)).getText().toString().startsWith("音乐搜索器"));
        assertTrue(((TextView) english.findViewById(R.id.tv_aboat)).getText().toString().startsWith("MP3 Downloader"));
    }

    @Test
    public void noticeRendersTheHtmlMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserNotifyActivity.class)
                .putExtra("msg", "<b>New</b> version<br/>out");
        UserNotifyActivity notice = Robolectric.buildActivity(UserNotifyActivity.class, intent).setup().get();
        // HTML rendering drops the b tags and turns br into a newline, so the visible text is "New
        // version", a newline, then "out".
        assertEquals("New version\nout", ((TextView) notice.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void piaoHuaScreenIsTitled() {
        PiaoHuaVideoListActivity piaoHua = Robolectric.buildActivity(PiaoHuaVideoListActivity.class).setup().get();
        assertEquals("飘花电影", piaoHua.getTitle().toString());
    }
}
