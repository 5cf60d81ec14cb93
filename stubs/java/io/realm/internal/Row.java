package io.realm.internal;

import io.realm.RealmModel;

/**
 * Part of the stand-in for Realm Java (see io.realm.Realm): one stored object of a table. Its
 * values live in the fields of its proxy object.
 */
public final class Row {

    private final Table table;
    private final long key;
    private RealmModel object;
    boolean attached = true;

    Row(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    public Table getTable() {
        return table;
    }

    public long getKey() {
        return key;
    }

    public RealmModel getObject() {
        return object;
    }

    public void setObject(RealmModel object) {
        this.object = object;
    }

    /**
     * False once the object is deleted.
     */
    public boolean isAttached() {
        return attached;
    }
}
