/*
 * Reads and flips a gadget's list or grid mode, stored as a ViewModeControllerSettings row. Each
 * method opens and closes its own default Realm instance, so the caller does not need to hold one.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.view.MenuItem;

import com.lannoren.appmakerstorenative.R;

import io.realm.Realm;

/**
 * The view mode of a take-away gadget's lists, kept in Realm for each gadget: MODE_LIST (the
 * default) or MODE_GRID.
 */
public class ViewModeController {

    public static final int MODE_LIST = 1;
    public static final int MODE_GRID = 2;

    private final long mGadgetId;

    public ViewModeController(long gadgetId) {
        mGadgetId = gadgetId;
    }

    public int getCurrentMode() {
        Realm realm = Realm.getDefaultInstance();
        ViewModeControllerSettings settings = realm.where(ViewModeControllerSettings.class)
                .equalTo("gadgetId", mGadgetId).findFirst();
        // With no row stored yet, the mode is MODE_LIST.
        int mode = settings != null ? settings.getViewMode() : MODE_LIST;
        realm.close();
        return mode;
    }

    public void toggle() {
        // Reads the current mode first, then writes the other one; MODE_GRID goes back to
        // MODE_LIST.
        final int mode = getCurrentMode() == MODE_LIST ? MODE_GRID : MODE_LIST;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The gadget id is the primary key, so this overwrites the gadget's one row or
                // creates it.
                realm.copyToRealmOrUpdate(new ViewModeControllerSettings(mGadgetId, mode));
            }
        });
        realm.close();
    }

    /**
     * The item shows the mode that a tap switches to.
     */
    public void setActionBarIcon(MenuItem item) {
        boolean list = getCurrentMode() == MODE_LIST;
        item.setIcon(list ? R.drawable.ic_view_grid : R.drawable.ic_view_list);
        item.setTitle(list ? R.string.take_away_view_grid : R.string.take_away_view_list);
    }
}
