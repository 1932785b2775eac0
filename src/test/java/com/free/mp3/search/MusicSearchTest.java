package com.free.mp3.search;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.free.mp3.search.activity.BaseActivity;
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

@RunWith(RobolectricTestRunner.class)
public class MusicSearchTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8089);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Searches from the launcher and opens the search screen it starts. */
    private static BaseActivity open(String keyword) throws ClassNotFoundException {
        Intent intent = MainActivityTest.search(keyword);
        Class<? extends BaseActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView showTab(BaseActivity screen, int position) throws InterruptedException {
        ViewPager vp = (ViewPager) screen.findViewById(R.id.vp);
        vp.setCurrentItem(position);
        final Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(position);
        Waits.until(() -> fragment.getView() != null && fragment.getView().findViewById(R.id.lv) != null
                && (((ListView) fragment.getView().findViewById(R.id.lv)).getAdapter() != null || ShadowToast.shownToastCount() > 0));
        return (ListView) fragment.getView().findViewById(R.id.lv);
    }

    private static List<String> rows(ListView lv) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = lv.getAdapter();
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
        assertEquals(Arrays.asList("引擎1", "引擎2", "引擎3"), tabTitles(screen));
        assertEquals(Arrays.asList("稻香 - 周杰伦", "晴天 - 周杰伦"), rows(showTab(screen, 0)));
        assertEquals(Arrays.asList("晴天 - 周杰伦"), rows(showTab(screen, 1)));
        assertEquals(Arrays.asList("稻香 - 周杰伦"), rows(showTab(screen, 2)));
    }

    @Test
    public void englishScreenSearchesTheSameEngines() throws Exception {
        BaseActivity screen = open("the beatles");
        assertEquals(Arrays.asList("engine1", "engine2", "engine3"), tabTitles(screen));
        assertEquals(Arrays.asList("Hey Jude - The Beatles"), rows(showTab(screen, 2)));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        ListView lv = showTab(open("nobody sings this"), 0);
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, lv.getEmptyView().getVisibility());
    }

    @Test
    public void noServerShowsAToastAndNoRows() throws Exception {
        server.stop(0);
        server = null;
        ListView lv = showTab(open("周杰伦"), 0);
        assertEquals("Search failed", ShadowToast.getTextOfLatestToast());
        assertNull(lv.getAdapter());
    }
}
