/*
 * Screen of fifteen video category tabs, each backed by a Dy2018VideoTypeFragment for one listing
 * path. Titles and fragments are kept in two parallel lists that are handed to the pager adapter,
 * so the title at index i labels the fragment at index i. After setup, an ad is loaded with a
 * one-in-five chance.
 */
package com.ixrotec.drtika.lobos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.free.mp3.search.activity.BaseActivity;
import com.ixrotec.drtika.lobos.R;
import com.free.mp3.search.adapter.FragmentPagerAdapter;
import com.free.mp3.search.fragment.Dy2018VideoTypeFragment;
import com.free.mp3.search.utils.binding.Bind;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Dy2018Activity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tab)
    private TabLayout tab;
    @Bind(R.id.vp)
    private ViewPager vp;
    private FragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        setTitle("电影天堂");
        // tab and vp are never assigned in this class; they rely on being filled from their @Bind
        // ids by the time setContentView returns. The listener's three callbacks are empty.
        vp.addOnPageChangeListener(this);
        // The order here must match the fragment list below. Adding, removing or moving a title
        // without its fragment mislabels every tab after it.
        titles.add("动作片");
        titles.add("剧情片");
        titles.add("爱情片");
        titles.add("喜剧片");
        titles.add("科幻片");
        titles.add("恐怖片");
        titles.add("动画片");
        titles.add("惊悚片");
        titles.add("战争片");
        titles.add("犯罪片");
        titles.add("华语连续剧");
        titles.add("美剧");
        titles.add("日韩剧");
        titles.add("综艺");
        titles.add("动漫资源");
        // The first ten paths are numbered categories with the flag true. The last five, under
        // /html/, pass false.
        fragments.add(Dy2018VideoTypeFragment.newInstance("/2/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/0/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/3/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/1/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/4/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/8/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/5/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/7/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/14/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/15/index_pageNo.html",true));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/html/tv/hytv/index_pageNo.html",false));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/html/tv/oumeitv/index_pageNo.html",false));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/html/tv/rihantv/index_pageNo.html",false));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/html/zongyi2013/index_pageNo.html",false));
        fragments.add(Dy2018VideoTypeFragment.newInstance("/html/dongman/index_pageNo.html",false));

        // Scrollable mode, because fifteen tabs do not fit across the screen at once.
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        adapter.addAll(fragments);
        adapter.addTitles(titles);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        // Re-reads the tab titles from the adapter after setupWithViewPager has linked the tabs to
        // the pager.
        tab.setTabsFromPagerAdapter(adapter);
        // A zero delay still queues the runnable on the main thread, so it runs after onCreate
        // returns. nextInt(5) yields 0 to 4, so loadAD runs on roughly one visit in five.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(new Random().nextInt(5)==1){
                    loadAD();
                }
            }
        },0);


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
