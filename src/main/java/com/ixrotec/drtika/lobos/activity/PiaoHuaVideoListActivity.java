/*
 * Sets the list layout and title, then loads an ad with a one-in-five chance once onCreate has
 * returned, because the zero-delay post still waits for the current main-thread work.
 */
package com.ixrotec.drtika.lobos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.free.mp3.search.activity.BaseActivity;
import com.ixrotec.drtika.lobos.R;

import java.util.Random;

public class PiaoHuaVideoListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piaohua_video_list);
        setTitle("飘花电影");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(new Random().nextInt(5)==1){
                    loadAD();
                }
            }
        },0);

    }

}
