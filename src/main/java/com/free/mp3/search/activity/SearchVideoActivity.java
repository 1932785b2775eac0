/*
 * Shows search results for one keyword across three engines, each a fragment in a fixed-tab
 * ViewPager. Callers start it through startActivity, which passes the keyword as an extra.
 * onCreate reads the keyword back, puts it in the title and gives it to each fragment, then wires
 * adapter, pager and tabs in that order. An ad may load once onCreate is done, and the page-change
 * callbacks are empty.
 */
package com.free.mp3.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.free.mp3.search.R;
import com.free.mp3.search.adapter.FragmentPagerAdapter;
import com.free.mp3.search.fragment.BaiDuSearchFragment;
import com.free.mp3.search.fragment.QQSearchFragment;
import com.free.mp3.search.fragment.XiamiSearchFragment;
import com.free.mp3.search.utils.binding.Bind;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchVideoActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @Bind(R.id.vp)
    private ViewPager vp;
    @Bind(R.id.tab)
    private TabLayout tab;
    private FragmentPagerAdapter adapter;
    private Random random = new Random();
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private String keyword;

    /**
     * The extra key keyword must match the one onCreate reads back.
     */
    public static void startActivity(Context context,String keyword){
        Intent intent = new Intent(context,SearchVideoActivity.class);
        intent.putExtra("keyword",keyword);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_music);
        // Without the extra this is null, and string concatenation then puts null at the start of
        // the title.
        keyword = getIntent().getStringExtra("keyword");
        setTitle(keyword + "的搜索结果");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reuses the random field; 1 is one of five possible values, so about one launch
                // in five shows an ad.
                if (random.nextInt(5) == 1) {
                    loadAD();
                }
            }
        }, 0);

        titles.add("引擎1");
        titles.add("引擎2");
        titles.add("引擎3");
        // Fragment order matches titles: engine 1 is QQSearchFragment, engine 2
        // XiamiSearchFragment, engine 3 BaiDuSearchFragment.
        fragments.add(QQSearchFragment.newInstance(keyword));
        fragments.add(XiamiSearchFragment.newInstance(keyword));
        fragments.add(BaiDuSearchFragment.newInstance(keyword));
        // Fixed mode splits the width evenly among the three tabs.
        tab.setTabMode(TabLayout.MODE_FIXED);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        adapter.addAll(fragments);
        adapter.addTitles(titles);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        tab.setTabsFromPagerAdapter(adapter);
        vp.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
