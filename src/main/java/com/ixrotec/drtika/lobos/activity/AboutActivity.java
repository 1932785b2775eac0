/*
 * Shows a fixed about text in a TextView, rendered as HTML.
 */
package com.ixrotec.drtika.lobos.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.free.mp3.search.activity.BaseActivity;
import com.ixrotec.drtika.lobos.R;

public class AboutActivity extends BaseActivity {

    /**
     * Html.fromHtml turns the <br/> tags into line breaks and the font tag into red text.
     */
    private String info="MP3 Downloader, multi - engine music aggregate search download tool.<br/><br/><font color='red'>Search engines do not store source files, aggregate data, easy to find, listen to and download.</font>";
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView tv_aboat=(TextView)findViewById(R.id.tv_aboat);
        tv_aboat.setText(Html.fromHtml(info));
    }
}
