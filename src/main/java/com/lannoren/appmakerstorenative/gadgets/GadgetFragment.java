package com.lannoren.appmakerstorenative.gadgets;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.CursorLoader;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.FilterQueryProvider;

import com.lannoren.appmakerstorenative.view.tabs.GadgetTab;

import java.util.List;

/**
 * A screen of a gadget: the rows it shows come from getContentUri(), and a row may open a child
 * screen.
 */
public interface GadgetFragment {

    /**
     * What getChildFragment returns for rows that open nothing.
     */
    Class<? extends Fragment> NO_CHILD = null;

    long getGadgetId();

    Uri getContentUri();

    FilterQueryProvider getFilterQueryProvider();

    List<GadgetTab> onTabsCreate(AppCompatActivity activity);

    void onTabsReset(ActionBar actionBar);

    boolean isSearchable();

    void onSearchStart(CharSequence query);

    CursorLoader onCursorLoaderCreate(Context context, int loaderId, Bundle params);

    Class<? extends Fragment> getChildFragment(Cursor cursorAtCurrentPos);
}
