package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Class for saving Strings to Realm, such as an information item's tags.
 */
public class RealmString extends RealmObject {

    private String value;

    public String getValue() {
        return value;
    }
}
