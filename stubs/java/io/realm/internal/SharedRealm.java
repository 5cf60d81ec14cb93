package io.realm.internal;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the stand-in for Realm Java (see io.realm.Realm): the in-memory store, one per process,
 * with a table per model. One lock guards it: a transaction holds it from start to end, and
 * reads take it while they run.
 */
public final class SharedRealm {

    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();
    private volatile Thread writer;

    public Table createTable(Class<? extends RealmModel> modelClass) {
        Table table = new Table(modelClass);
        tables.put(modelClass, table);
        return table;
    }

    /**
     * Null when the class is no model of the store.
     */
    public Table getTable(Class<?> modelClass) {
        return tables.get(modelClass);
    }

    public Collection<Table> getTables() {
        return tables.values();
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("This thread is already in a transaction");
        }
        lock.lock();
        writer = Thread.currentThread();
    }

    public void commitTransaction() {
        writer = null;
        lock.unlock();
    }

    public boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    public void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Writes to Realm must happen inside a transaction");
        }
    }

    /**
     * Deletes managed objects. Every stored link to one of them becomes null, and every stored
     * list drops them.
     */
    public void delete(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmModel object : objects) {
            Row row = ((RealmObjectProxy) object).realmGet$row();
            if (row.isAttached()) {
                row.getTable().remove(row);
                deleted.add(object);
            }
        }
        if (deleted.isEmpty()) {
            return;
        }
        for (Table table : tables.values()) {
            for (Field field : table.getColumnInfo().getFields()) {
                if (ColumnInfo.isLink(field) || ColumnInfo.isList(field)) {
                    for (RealmModel object : table.getObjects()) {
                        Object value = ColumnInfo.read(field, object);
                        if (deleted.contains(value)) {
                            ColumnInfo.write(field, object, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(deleted::contains);
                        }
                    }
                }
            }
        }
    }
}
