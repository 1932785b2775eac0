/*
 * Launcher screen that sends a search keyword and four menu buttons to one of two parallel sets of
 * screens, chosen by whether the device language is Chinese. The language is read once in onCreate
 * into chinese, and every click listener reads that flag when clicked, so a locale change only
 * counts after the activity is created again. setContentView must run before the listeners are
 * attached, because it fills the @Bind fields they use.
 */
package com.free.mp3.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.free.mp3.search.R;
import com.free.mp3.search.utils.binding.Bind;

import java.util.Locale;

public class MainActivity extends BaseActivity {

    @Bind(R.id.et_keyword)
    private EditText etKeyword;
    @Bind(R.id.btn_search)
    private Button btnSearch;

    private boolean chinese;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the language code is compared, so zh with any region counts as Chinese.
        chinese = Locale.CHINESE.getLanguage().equals(getResources().getConfiguration().locale.getLanguage());
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so "  abc " is passed on as "abc".
                String keyword = etKeyword.getText().toString().trim();
                if (chinese) {
                    SearchVideoActivity.startActivity(MainActivity.this, keyword);
                } else {
                    com.ixrotec.drtika.lobos.activity.SearchVideoActivity.startActivity(MainActivity.this, keyword);
                }
            }
        });
        openOnClick(R.id.btn_movies, Dy2018Activity.class, com.ixrotec.drtika.lobos.activity.Dy2018Activity.class);
        openOnClick(R.id.btn_piaohua, PiaoHuaVideoListActivity.class, com.ixrotec.drtika.lobos.activity.PiaoHuaVideoListActivity.class);
        openOnClick(R.id.btn_tip, PayActivity.class, com.ixrotec.drtika.lobos.activity.PayActivity.class);
        openOnClick(R.id.btn_about, AboutActivity.class, com.ixrotec.drtika.lobos.activity.AboutActivity.class);
    }

    /**
     * Attaches a listener that starts chineseScreen or englishScreen depending on chinese at the
     * moment of the click.
     */
    private void openOnClick(int buttonId, final Class<?> chineseScreen, final Class<?> englishScreen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, chinese ? chineseScreen : englishScreen));
            }
        });
    }
}
