/*
 * Realm entity for one item listed under a gadget, filled from JSON or through its setters, with
 * its gadget id set via RealmItem.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class RealmGadgetItem extends RealmObject implements RealmItem {

    /**
     * Field names used in Realm queries.
     */
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_ID = "id";

    private String title;

    private String type;

    private String description;

    /**
     * Not a primary key, so several stored rows may share one id.
     */
    private long id;

    private long gadgetId;

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Empty because the item links to no other objects, so there is nothing else to remove.
     */
    @Override
    public void deleteCascade() {

    }
}
