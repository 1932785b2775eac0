/*
 * Runs one keyword search across three engine tabs, each a fragment built with the same keyword.
 * startActivity passes the keyword as an extra, onCreate reads it back, and the tab titles are
 * matched to the fragments by list position. An ad is loaded with a one-in-five chance after
 * onCreate returns.
 */
package com.ixrotec.drtika.lobos.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.free.mp3.search.activity.BaseActivity;
import com.ixrotec.drtika.lobos.R;
import com.free.mp3.search.adapter.FragmentPagerAdapter;
import com.free.mp3.search.fragment.BaiDuSearchFragment;
import com.free.mp3.search.fragment.QQSearchFragment;
import com.free.mp3.search.fragment.XiamiSearchFragment;
import com.free.mp3.search.utils.binding.Bind;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchVideoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tab)
    private TabLayout tab;
    @Bind(R.id.vp)
    private ViewPager vp;
    private FragmentPagerAdapter adapter;
    private String keyword;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Random random =  new Random();

    /**
     * The extra key "keyword" must match the one read in onCreate.
     */
    public static void startActivity(Context activity, String keyword) {
        Intent intent = new Intent(activity, SearchVideoActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_music);
        keyword = getIntent().getStringExtra("keyword");

        // A missing extra leaves keyword null, which makes the title read "null Search results".
        setTitle(keyword + " Search results");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // nextInt(5) yields 0 to 4, so roughly one visit in five loads an ad. The shared
                // random field is reused instead of creating a new Random each time.
                if(random.nextInt(5)==1){
                    loadAD();
                }
            }
        },0);

        // These three titles label the fragments below in the same order.
        titles.add("engine1");
        titles.add("engine2");
        titles.add("engine3");


        fragments.add(QQSearchFragment.newInstance(keyword));
        fragments.add(XiamiSearchFragment.newInstance(keyword));
        fragments.add(BaiDuSearchFragment.newInstance(keyword));

        // Fixed mode, because three tabs fit the width and share it equally.
        tab.setTabMode(TabLayout.MODE_FIXED);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        adapter.addAll(fragments);
        adapter.addTitles(titles);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        tab.setTabsFromPagerAdapter(adapter);

        // Registered only after the adapter is set; all three callbacks are empty.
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
