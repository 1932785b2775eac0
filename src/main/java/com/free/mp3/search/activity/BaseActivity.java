/*
 * Gives each screen view binding and an ad gate: after a layout is set, every @Bind field is
 * filled with the view whose id the annotation names, and loadAD shows an ad dialog until the
 * ad-off preference is stored.
 */
package com.free.mp3.search.activity;

import android.support.v7.app.ActionBarActivity;

import com.free.mp3.search.utils.Preferences;
import com.free.mp3.search.utils.binding.Bind;

import java.lang.reflect.Field;

import ad.PlaceholderAd;

public class BaseActivity extends ActionBarActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only fields declared on the runtime class itself are scanned, not inherited ones, so
        // bound fields must sit on the concrete screen. Binding runs after super.setContentView so
        // findViewById can already find the views.
        for (Field field : getClass().getDeclaredFields()) {
            Bind bind = field.getAnnotation(Bind.class);
            if (bind == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(this, findViewById(bind.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Can not bind " + field.getName(), e);
            }
        }
    }

    public void loadAD() {
        // getAdStatus turns true once setAdStatus has stored the flag; until then every call opens
        // another dialog.
        if (!Preferences.getAdStatus()) {
            PlaceholderAd.show(this);
        }
    }
}
