package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;

/**
 * Settings of a gadget. They own their currency.
 */
public class Settings extends RealmObject {

    private Currency currency;

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Deletes the currency; the settings row itself is left to the caller.
     */
    public void deleteCascade() {
        RealmUtils.deleteNotNull(currency);
    }
}
