/*
 * A promo gadget stored in Realm, with an id, a title, a list of take-away items and a Settings
 * object. Settings supply the currency shown with the items. deleteCascade removes only what
 * settings.deleteCascade removes and does not touch the item list.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PromoGadget extends RealmObject {
    /**
     * Matches the name of the id field, so it can be used as the field name in Realm queries.
     */
    public static final String KEY = "id";

    private long id;

    private RealmList<RealmTakeAwayItem> items;
    private String title;
    private Settings settings;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public RealmList<RealmTakeAwayItem> getItems() {
        return items;
    }

    /**
     * Returns null when there are no settings. Otherwise it returns the currency symbol, or the
     * currency code when the symbol is null. For example, if the symbol is null and the code is
     * "EUR", the result is "EUR".
     */
    public String getCurrencySymbol() {
        String currencySymbol = null;
        if (settings != null) {
            Currency currency = settings.getCurrency();
            currencySymbol = (currency.getSymbol() == null) ? currency.getCode() : currency.getSymbol();
        }

        return currencySymbol;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * Only the Settings subtree is handed to its own deleteCascade. The items list is left as is
     * here.
     */
    public void deleteCascade() {
        if (settings != null) {
            settings.deleteCascade();
        }
    }
}
