package com.lannoren.appmakerstorenative;

import android.app.Application;

/**
 * The app's Application; gives the few static helpers that have no caller's context one.
 */
public class App extends Application {

    private static App sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static App getInstance() {
        return sInstance;
    }
}
