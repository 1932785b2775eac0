/*
 * Shows the "msg" string from the launching intent as HTML in a single TextView, so the caller
 * must supply that extra.
 */
package com.ixrotec.drtika.lobos.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.free.mp3.search.activity.BaseActivity;
import com.ixrotec.drtika.lobos.R;

public class UserNotifyActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_notify);
        String msg = getIntent().getStringExtra("msg");
        TextView text = (TextView) findViewById(R.id.tv_text);
        text.setText(Html.fromHtml(msg));

    }

}
