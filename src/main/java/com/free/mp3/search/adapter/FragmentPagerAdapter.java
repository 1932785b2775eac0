/*
 * Pager adapter backed by two parallel lists, fragments and tab titles, which callers fill through
 * addAll and addTitles.
 */
package com.free.mp3.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Titles must be added in the same order as the fragments, and at least as many. getCount
     * counts only fragments and getPageTitle indexes titles by the fragment position, so a missing
     * title throws IndexOutOfBoundsException.
     */
    public void addAll(List<Fragment> fragments) {
        this.fragments.addAll(fragments);
    }

    public void addTitles(List<String> titles) {
        this.titles.addAll(titles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
