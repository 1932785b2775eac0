/*
 * Shows a static about screen whose text is an HTML snippet rendered into a TextView.
 */
package com.free.mp3.search.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.free.mp3.search.R;

public class AboutActivity extends BaseActivity {

    private String info = "音乐搜索器，多引擎的音乐聚合搜索工具。" +
            "<br/><br/><font color='red'>搜索引擎不存放源文件，聚合数据，便于查找、收听和下载。</font>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView tv_aboat = (TextView) findViewById(R.id.tv_aboat);
        // Html.fromHtml turns the br and font tags into styled text; setText with the raw string
        // would show the tags literally.
        tv_aboat.setText(Html.fromHtml(info));
    }
}
