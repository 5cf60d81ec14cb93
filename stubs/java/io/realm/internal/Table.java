package io.realm.internal;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for Realm Java (see io.realm.Realm): the stored objects of one model, in
 * the order they were added, indexed by primary key when the model has one.
 */
public final class Table {

    private final Class<? extends RealmModel> modelClass;
    private final ColumnInfo columnInfo;
    private final Map<Long, Row> rows = new LinkedHashMap<>();
    private final Map<Object, Row> byPrimaryKey = new HashMap<>();
    private long nextKey;

    Table(Class<? extends RealmModel> modelClass) {
        this.modelClass = modelClass;
        this.columnInfo = new ColumnInfo(modelClass);
    }

    public Class<? extends RealmModel> getModelClass() {
        return modelClass;
    }

    public ColumnInfo getColumnInfo() {
        return columnInfo;
    }

    /**
     * primaryKey is ignored when the model has none.
     */
    public Row addRow(Object primaryKey) {
        Row row = new Row(this, nextKey++);
        rows.put(row.getKey(), row);
        if (columnInfo.getPrimaryKey() != null) {
            byPrimaryKey.put(primaryKey, row);
        }
        return row;
    }

    public Row getRow(long key) {
        return rows.get(key);
    }

    public Row findByPrimaryKey(Object value) {
        return byPrimaryKey.get(value);
    }

    public List<RealmModel> getObjects() {
        List<RealmModel> objects = new ArrayList<>(rows.size());
        for (Row row : rows.values()) {
            objects.add(row.getObject());
        }
        return objects;
    }

    void remove(Row row) {
        rows.remove(row.getKey());
        if (columnInfo.getPrimaryKey() != null) {
            byPrimaryKey.remove(ColumnInfo.read(columnInfo.getPrimaryKey(), row.getObject()));
        }
        row.attached = false;
    }
}
