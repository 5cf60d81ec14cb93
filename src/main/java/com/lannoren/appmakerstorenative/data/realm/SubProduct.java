package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Size or sub-product of a take-away product in a cart line.
 */
public class SubProduct extends RealmObject {

    @PrimaryKey
    private long id;

    private String name;

    public String getName() {
        return name;
    }
}
