/*
 * Base tab that queries one music search engine for a keyword and lists the results as "name -
 * singer" rows. A subclass supplies the engine address through getSearchUrl and is created through
 * withKeyword, which stores the keyword in the arguments that onCreateView reads. onCreateView
 * sends the request each time the view is created, and the callback either fills the list or shows
 * a toast.
 */
package com.free.mp3.search.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.free.mp3.search.R;
import com.free.mp3.search.utils.HttpUtils;
import com.free.mp3.search.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个搜索引擎的结果列表，子类给出引擎的地址
 */
public abstract class SearchFragment extends Fragment {

    private static final String KEYWORD = "keyword";

    /**
     * Returns the fragment it received, so subclass factories can return their own type in one
     * line.
     */
    protected static <T extends SearchFragment> T withKeyword(T fragment, String keyword) {
        Bundle args = new Bundle();
        args.putString(KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 引擎搜索地址的字符串资源
     */
    protected abstract int getSearchUrl();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        final ListView lv = (ListView) view.findViewById(R.id.lv);
        final View tvEmpty = view.findViewById(R.id.tv_empty);
        // Uri.encode percent-encodes the keyword, so "the beatles" is sent as the beatles with %20
        // for the space, in the keyword query parameter.
        String url = getString(getSearchUrl()) + "?keyword=" + Uri.encode(getArguments().getString(KEYWORD));
        HttpUtils.get(url, new HttpUtils.Callback() {
            @Override
            public void onSuccess(String body) {
                List<String> songs = new ArrayList<>();
                try {
                    // The body must be a JSON array of objects, each with string name and singer.
                    // A body that is not an array, or a missing key, raises JSONException, which
                    // is handled as a failure, so no partial list is shown.
                    JSONArray array = new JSONArray(body);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject song = array.getJSONObject(i);
                        songs.add(song.getString("name") + " - " + song.getString("singer"));
                    }
                } catch (JSONException e) {
                    onFailure(e);
                    return;
                }
                // The empty view is attached only after a successful parse, so an empty array
                // shows tv_empty, while a failure leaves the list without an adapter and shows
                // only the toast.
                lv.setAdapter(new ArrayAdapter<>(lv.getContext(), android.R.layout.simple_list_item_1, songs));
                lv.setEmptyView(tvEmpty);
            }

            @Override
            public void onFailure(Exception e) {
                // The text is read through the list's context rather than the fragment, which may
                // no longer be attached when the response arrives.
                ToastUtils.show(lv.getContext().getString(R.string.search_failed));
            }
        });
        return view;
    }
}
