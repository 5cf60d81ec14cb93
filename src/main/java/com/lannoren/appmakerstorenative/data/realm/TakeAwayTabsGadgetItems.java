package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Tabs of a take-away gadget: its title and its top-level items.
 */
public class TakeAwayTabsGadgetItems extends RealmObject {

    @PrimaryKey
    private long gadgetId;

    private String title;

    private RealmList<RealmTakeAwayItem> items;

    public String getTitle() {
        return title;
    }

    public RealmList<RealmTakeAwayItem> getItems() {
        return items;
    }
}
