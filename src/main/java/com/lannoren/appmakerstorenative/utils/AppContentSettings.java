/*
 * Hands out one lazily created, lock-guarded instance. Its getter resolves the background colour
 * resource through the application object on each call instead of caching the value.
 */
package com.lannoren.appmakerstorenative.utils;

import android.support.v4.content.ContextCompat;

import com.lannoren.appmakerstorenative.App;
import com.lannoren.appmakerstorenative.R;

/**
 * The app's colours.
 */
public class AppContentSettings {

    private static AppContentSettings sInstance;

    public static synchronized AppContentSettings getInstance() {
        if (sInstance == null) {
            sInstance = new AppContentSettings();
        }
        return sInstance;
    }

    /**
     * The background of the app's screens.
     */
    public int getBackgroundColor() {
        return ContextCompat.getColor(App.getInstance(), R.color.background);
    }
}
