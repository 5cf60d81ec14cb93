/*
 * Realm model holding one view-mode row for each gadget.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored view mode (list or grid) of a take-away gadget.
 */
public class ViewModeControllerSettings extends RealmObject {

    /**
     * The primary key allows only one row per gadget and lets copyToRealmOrUpdate replace it.
     */
    @PrimaryKey
    private long gadgetId;

    private int viewMode;

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    public ViewModeControllerSettings() {
    }

    public ViewModeControllerSettings(long gadgetId, int viewMode) {
        this.gadgetId = gadgetId;
        this.viewMode = viewMode;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
}
