/*
 * Plain Realm entity holding one contact entry (a label, a value and an item type) read from JSON
 * and exposed through read-only getters.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RealmContact extends RealmObject {

    private String label;
    private String value;

    @SerializedName("item_type")
    private String itemType;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getItemType() {
        return itemType;
    }
}
