/*
 * Specializes SearchFragment: newInstance passes a new instance and the keyword to withKeyword,
 * and getSearchUrl returns the qq_search_url string resource id.
 */
package com.free.mp3.search.fragment;

import com.free.mp3.search.R;

public class QQSearchFragment extends SearchFragment {

    public static QQSearchFragment newInstance(String keyword) {
        return withKeyword(new QQSearchFragment(), keyword);
    }

    @Override
    protected int getSearchUrl() {
        return R.string.qq_search_url;
    }
}
