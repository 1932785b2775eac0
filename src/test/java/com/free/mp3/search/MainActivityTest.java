/*
 * Checks that MainActivity sends searches and menu buttons to the Chinese screens under a zh
 * locale and to the other set otherwise. Each test clicks a view and reads the next started intent
 * from the Robolectric shadow.
 */
package com.free.mp3.search;

import android.content.Intent;
import android.widget.EditText;

import com.free.mp3.search.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Package-private so ServerScreensTest can reuse it. It returns the intent the click asked
     * for, without starting that screen.
     */
    static Intent search(String keyword) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.et_keyword)).setText(keyword);
        main.findViewById(R.id.btn_search).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "zh")
    public void searchOpensChineseScreensUnderChineseLocale() {
        // The zh qualifier on this test sets the device language before onCreate reads it, so the
        // Chinese search screen is expected.
        Intent intent = search("周杰伦");
        assertEquals(com.free.mp3.search.activity.SearchVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The keyword travels in the extra named keyword.
        assertEquals("周杰伦", intent.getStringExtra("keyword"));
    }

    @Test
    public void searchOpensEnglishScreensOtherwise() {
        Intent intent = search("Beatles");
        assertEquals(com.ixrotec.drtika.lobos.activity.SearchVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Beatles", intent.getStringExtra("keyword"));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Runs under the default locale, which is not Chinese, so each button should open the
        // screen of the same name in the other package.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_movies, R.id.btn_piaohua, R.id.btn_tip, R.id.btn_about};
        Class<?>[] screens = {com.ixrotec.drtika.lobos.activity.Dy2018Activity.class,
                com.ixrotec.drtika.lobos.activity.PiaoHuaVideoListActivity.class,
                com.ixrotec.drtika.lobos.activity.PayActivity.class,
                com.ixrotec.drtika.lobos.activity.AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each step of the loop reads only the
            // start caused by its own button.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
