/*
 * Lists one category of a film site as titles scraped from HTML, and loads the next page when the
 * list is scrolled to its end. onCreateView resets the paging state and requests page 1. Each
 * successful response appends every title that FILM_LINK matches and records the page number, and
 * onScroll asks for pageNo + 1 once the last row is visible. The loading flag keeps requests from
 * overlapping, and lastPage stops paging after a page with no match or a not-found answer.
 */
package com.free.mp3.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.free.mp3.search.R;
import com.free.mp3.search.utils.HttpUtils;
import com.free.mp3.search.utils.ToastUtils;

import java.io.FileNotFoundException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电影天堂一个分类的影片列表，滑到底部时加载下一页
 */
public class Dy2018VideoTypeFragment extends Fragment implements AbsListView.OnScrollListener {

    private static final String PATH = "path";
    private static final String FLAG = "flag";
    /**
     * Captures the title attribute of each anchor whose class is ulink; the href is matched but
     * not kept.
     */
    private static final Pattern FILM_LINK = Pattern.compile("<a href=\"[^\"]*\" class=\"ulink\" title=\"([^\"]*)\"");

    private ArrayAdapter<String> adapter;
    /**
     * The last page loaded successfully, or 0 before the first response.
     */
    private int pageNo;
    private boolean loading;
    private boolean lastPage;

    /**
     * @param path 分类列表的路径，pageNo 为页码
     * @param flag 是否为电影分类（否则为电视剧、综艺或动漫）
     */
    public static Dy2018VideoTypeFragment newInstance(String path, boolean flag) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putBoolean(FLAG, flag);
        Dy2018VideoTypeFragment fragment = new Dy2018VideoTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView lv = (ListView) inflater.inflate(R.layout.fragment_video_type, container, false);
        adapter = new ArrayAdapter<>(lv.getContext(), android.R.layout.simple_list_item_1);
        // Reset here because the same fragment instance can create its view again, for example
        // when the pager brings it back.
        pageNo = 0;
        lastPage = false;
        lv.setAdapter(adapter);
        lv.setOnScrollListener(this);
        loadPage(1);
        return lv;
    }

    private void loadPage(final int page) {
        loading = true;
        // The adapter is captured now, so a response that arrives after the view was recreated
        // fills the adapter it was requested for. The failure text is also read now, while the
        // fragment is attached, because getString on a detached fragment throws.
        final ArrayAdapter<String> films = adapter;
        final String failed = getString(R.string.load_failed);
        // The stored path carries the literal text pageNo, which is replaced by the page number.
        // For example, a path list_pageNo.html with page 2 becomes list_2.html, appended to the
        // base address in dy2018_url.
        String url = getString(R.string.dy2018_url) + getArguments().getString(PATH).replace("pageNo", String.valueOf(page));
        HttpUtils.get(url, new HttpUtils.Callback() {
            @Override
            public void onSuccess(String body) {
                loading = false;
                pageNo = page;
                Matcher matcher = FILM_LINK.matcher(body);
                // Starts true and is cleared by the first match, so a page with no titles ends
                // paging, while a page with 10 titles sets it back to false.
                lastPage = true;
                while (matcher.find()) {
                    films.add(matcher.group(1));
                    lastPage = false;
                }
            }

            @Override
            public void onFailure(Exception e) {
                loading = false;
                // A 404 arrives as FileNotFoundException, so a missing page ends paging without a
                // message. Other errors show a toast and leave pageNo unchanged, so the next
                // scroll to the end asks for the same page again.
                if (e instanceof FileNotFoundException) {
                    lastPage = true;
                } else {
                    ToastUtils.show(failed);
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > 0 means paging only starts once page 1 has added rows. For example,
        // with 10 rows, first row 5 and 5 visible rows, 5 + 5 >= 10 and the next page is
        // requested.
        if (!loading && !lastPage && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadPage(pageNo + 1);
        }
    }
}
