/*
 * End-to-end tests of the search tabs and the film-category tabs against a local HTTP server on
 * port 8089, started before each test and stopped after it. Screens are opened the way a user
 * reaches them, through MainActivityTest.search. Because lists fill off the main thread, the
 * helpers wait with Waits.until, which sleeps and idles the main looper until a condition holds.
 * The expected rows are what StubServer answers for each path.
 */
package com.free.mp3.search;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.free.mp3.search.activity.BaseActivity;
import com.free.mp3.search.activity.Dy2018Activity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The screens that read the replacement server of stubs/server: music search and the movie channel. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test lets noServerShowsAToastAndNoRows stop it without affecting
        // the other tests.
        server = StubServer.start(8089);
    }

    @After
    public void stopServer() {
        // null when a test has already stopped the server, so it is not stopped twice.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Searches from the launcher and opens the search screen it starts. */
    private static BaseActivity open(String keyword) throws ClassNotFoundException {
        Intent intent = MainActivityTest.search(keyword);
        // The started class depends on the locale, so it is loaded by name and built with the same
        // intent, which keeps the keyword extra.
        Class<? extends BaseActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView showTab(BaseActivity screen, int position) throws InterruptedException {
        ViewPager vp = (ViewPager) screen.findViewById(R.id.vp);
        vp.setCurrentItem(position);
        // getItem returns the fragment held in the adapter's list. Waiting for its view covers the
        // pager attaching it on a later pass of the looper.
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(position);
        Waits.until(() -> fragment.getView() != null);
        return (ListView) fragment.getView().findViewById(R.id.lv);
    }

    private static ListView showSearchTab(BaseActivity screen, int position) throws InterruptedException {
        ListView lv = showTab(screen, position);
        // Waits for either outcome: an adapter after a successful parse, or a toast after a
        // failure, which never sets an adapter.
        Waits.until(() -> lv.getAdapter() != null || ShadowToast.shownToastCount() > 0);
        return lv;
    }

    private static List<String> rows(ListView lv) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = lv.getAdapter();
        // A null adapter gives an empty list instead of failing, so rows can be read whether or
        // not a response came.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }

    private static List<String> tabTitles(BaseActivity screen) {
        TabLayout tab = (TabLayout) screen.findViewById(R.id.tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tab.getTabCount(); i++) {
            titles.add(String.valueOf(tab.getTabAt(i).getText()));
        }
        return titles;
    }

    @Test
    @Config(qualifiers = "zh")
    public void eachTabListsItsEnginesMatches() throws Exception {
        BaseActivity screen = open("周杰伦");
        // Under zh the tab titles come from the Chinese strings, and each engine path answers
        // different matches; for example, tab 1 lists only the second song of tab 0.
        assertEquals(Arrays.asList("引擎1", "引擎2", "引擎3"), tabTitles(screen));
        assertEquals(Arrays.asList("稻香 - 周杰伦", "晴天 - 周杰伦"), rows(showSearchTab(screen, 0)));
        assertEquals(Arrays.asList("晴天 - 周杰伦"), rows(showSearchTab(screen, 1)));
        assertEquals(Arrays.asList("稻香 - 周杰伦"), rows(showSearchTab(screen, 2)));
    }

    @Test
    public void englishScreenSearchesTheSameEngines() throws Exception {
        BaseActivity screen = open("the beatles");
        assertEquals(Arrays.asList("engine1", "engine2", "engine3"), tabTitles(screen));
        // On the English screen only the third engine's rows are checked.
        assertEquals(Arrays.asList("Hey Jude - The Beatles"), rows(showSearchTab(screen, 2)));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        // Without the zh qualifier this is the English screen. The engine answers an empty array,
        // which sets an empty adapter and makes tv_empty visible.
        ListView lv = showSearchTab(open("nobody sings this"), 0);
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, lv.getEmptyView().getVisibility());
    }

    @Test
    public void noServerShowsAToastAndNoRows() throws Exception {
        // With the server stopped the connection fails with an IOException, which SearchFragment
        // turns into the search_failed toast and leaves without an adapter.
        server.stop(0);
        server = null;
        ListView lv = showSearchTab(open("周杰伦"), 0);
        // "Search failed" is the default-locale text of search_failed.
        assertEquals("Search failed", ShadowToast.getTextOfLatestToast());
        assertNull(lv.getAdapter());
    }

    @Test
    public void movieChannelShowsItsFifteenCategories() {
        Dy2018Activity screen = Robolectric.buildActivity(Dy2018Activity.class).setup().get();
        // All fifteen category titles, in tab order.
        assertEquals(Arrays.asList("动作片", "剧情片", "爱情片", "喜剧片", "科幻片", "恐怖片", "动画片", "惊悚片", "战争片", "犯罪片",
                "华语连续剧", "美剧", "日韩剧", "综艺", "动漫资源"), tabTitles(screen));
    }

    @Test
    public void movieCategoryListsItsFirstPageAndPagesOnAtTheEnd() throws Exception {
        ListView lv = showTab(Robolectric.buildActivity(Dy2018Activity.class).setup().get(), 0);
        // Page 1 holds exactly 10 titles, since rows 10 to 12 are expected to come from the next
        // page.
        Waits.until(() -> lv.getCount() >= 10);
        assertEquals(Arrays.asList("战狼2", "红海行动", "湄公河行动", "叶问", "英雄", "卧虎藏龙", "十面埋伏", "赤壁", "功夫", "少林足球"),
                rows(lv).subList(0, 10));
        // Selecting the last row makes onScroll see the end of the list, so
        // Dy2018VideoTypeFragment requests page 2, whose 3 titles bring the count to 13.
        lv.setSelection(lv.getCount() - 1);
        Waits.until(() -> lv.getCount() == 13);
        assertEquals(Arrays.asList("智取威虎山", "一代宗师", "无间道"), rows(lv).subList(10, 13));
    }

    @Test
    public void movieCategoryTheSiteDoesNotHoldStaysEmpty() throws Exception {
        ListView lv = showTab(Robolectric.buildActivity(Dy2018Activity.class).setup().get(), 2);
        // This category's path gets a 404, so the fragment ends paging without a toast. 25 passes
        // of 20 ms each give about half a second for a wrong result to show up.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, lv.getCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
