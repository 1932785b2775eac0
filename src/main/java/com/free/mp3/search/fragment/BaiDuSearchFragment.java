/*
 * Search tab whose engine address is the baidu_search_url string resource; the request and the
 * list come from SearchFragment.
 */
package com.free.mp3.search.fragment;

import com.free.mp3.search.R;

public class BaiDuSearchFragment extends SearchFragment {

    public static BaiDuSearchFragment newInstance(String keyword) {
        return withKeyword(new BaiDuSearchFragment(), keyword);
    }

    @Override
    protected int getSearchUrl() {
        return R.string.baidu_search_url;
    }
}
