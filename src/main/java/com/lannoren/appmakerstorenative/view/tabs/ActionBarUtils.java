package com.lannoren.appmakerstorenative.view.tabs;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Action bar changes made by gadget screens.
 */
public class ActionBarUtils {

    /**
     * Takes away the tabs and the custom view that a gadget screen may have put there.
     */
    public static void resetActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.removeAllTabs();
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            actionBar.setDisplayShowCustomEnabled(false);
        }
    }

    public static void setTitle(Activity activity, String title) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }
}
