/*
 * Subclasses SearchFragment: getSearchUrl returns the xiami_search_url string resource id, and
 * newInstance hands a new instance and the keyword to withKeyword.
 */
package com.free.mp3.search.fragment;

import com.free.mp3.search.R;

public class XiamiSearchFragment extends SearchFragment {

    public static XiamiSearchFragment newInstance(String keyword) {
        return withKeyword(new XiamiSearchFragment(), keyword);
    }

    @Override
    protected int getSearchUrl() {
        return R.string.xiami_search_url;
    }
}
