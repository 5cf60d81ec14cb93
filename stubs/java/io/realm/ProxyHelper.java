/*
 * Supplies the shared bodies behind every proxy's static members: validateTable looks up a model's
 * column info; copyOrUpdate and both inserts store unmanaged objects and everything they link to
 * through one recursive copy, guided by a cache; detach builds unmanaged copies cut off at a depth
 * limit.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for Realm Java (see Realm): the work behind the generated proxies'
 * static members, the same for every model.
 */
final class ProxyHelper {

    private ProxyHelper() {
    }

    /**
     * Realm's generated proxies check the table's columns against the model and throw when a
     * migration is needed, but this stub only checks that a table exists.
     */
    static ColumnInfo validateTable(SharedRealm sharedRealm, Class<? extends RealmModel> clazz) {
        Table table = sharedRealm.getTable(clazz);
        if (table == null) {
            throw new IllegalStateException("No table for " + clazz.getName());
        }
        return table.getColumnInfo();
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return (E) copy(realm, object, update, cache, false);
    }

    static void insert(Realm realm, RealmModel object, boolean update, Map<RealmModel, Long> cache) {
        copy(realm, object, update, cache, true);
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, boolean update, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            copy(realm, objects.next(), update, cache, true);
        }
    }

    /**
     * Stores an unmanaged object and, recursively, the objects its links and lists hold. The
     * cache maps each unmanaged object already stored to its managed copy, or to the copy's row
     * key when rowKeys is set (insert's cache).
     */
    @SuppressWarnings("unchecked")
    private static RealmModel copy(Realm realm, RealmModel object, boolean update, Map<RealmModel, ?> cache, boolean rowKeys) {
        if (object instanceof RealmObjectProxy) {
            if (!((RealmObjectProxy) object).realmGet$row().isAttached()) {
                throw new IllegalArgumentException("A deleted object can't be stored");
            }
            return object;
        }
        Table table = Realm.table(Realm.modelClass(object));
        Object cached = cache.get(object);
        if (cached != null) {
            return cached instanceof Long ? table.getRow((Long) cached).getObject() : (RealmModel) cached;
        }
        ColumnInfo columnInfo = table.getColumnInfo();
        boolean hasKey = columnInfo.getPrimaryKey() != null;
        Object key = hasKey ? ColumnInfo.read(columnInfo.getPrimaryKey(), object) : null;
        Row row = hasKey ? table.findByPrimaryKey(key) : null;
        if (row != null && !update) {
            throw new IllegalArgumentException("A " + table.getModelClass().getSimpleName() + " with primary key " + key + " is already stored");
        }
        if (row == null) {
            row = table.addRow(key);
            row.setObject(Realm.mediator.newInstance(table.getModelClass(), realm, row, columnInfo, false, Collections.<String>emptyList()));
        }
        RealmModel managed = row.getObject();
        ((Map<RealmModel, Object>) cache).put(object, rowKeys ? (Object) row.getKey() : managed);
        for (Field field : columnInfo.getFields()) {
            Object value = ColumnInfo.read(field, object);
            if (ColumnInfo.isLink(field) && value != null) {
                value = copy(realm, (RealmModel) value, update, cache, rowKeys);
            } else if (ColumnInfo.isList(field)) {
                List<RealmModel> copies = new ArrayList<>();
                for (Object element : value == null ? Collections.emptyList() : (List<?>) value) {
                    copies.add(copy(realm, (RealmModel) element, update, cache, rowKeys));
                }
                RealmList<RealmModel> list = (RealmList<RealmModel>) ColumnInfo.read(field, managed);
                if (list == null || !list.isManaged()) {
                    list = new RealmList<>(true);
                }
                list.items.clear();
                list.items.addAll(copies);
                value = list;
            }
            ColumnInfo.write(field, managed, value);
        }
        return managed;
    }

    /**
     * An unmanaged copy of a managed object at depth currentDepth; links deeper than maxDepth
     * are null and lists there empty. The cache keeps one copy per managed object.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null || currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null && cached.minDepth <= currentDepth) {
            return (E) cached.object;
        }
        Table table = Realm.table(Realm.modelClass(object));
        RealmModel copy = cached != null ? cached.object : newModel(table.getModelClass());
        if (cached != null) {
            cached.minDepth = currentDepth;
        } else {
            cache.put(object, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        }
        for (Field field : table.getColumnInfo().getFields()) {
            Object value = ColumnInfo.read(field, object);
            if (ColumnInfo.isLink(field)) {
                value = detach((RealmModel) value, currentDepth + 1, maxDepth, cache);
            } else if (ColumnInfo.isList(field)) {
                RealmList<RealmModel> list = new RealmList<>();
                if (currentDepth < maxDepth && value != null) {
                    for (RealmModel element : (List<RealmModel>) value) {
                        list.add(detach(element, currentDepth + 1, maxDepth, cache));
                    }
                }
                value = list;
            }
            ColumnInfo.write(field, copy, value);
        }
        return (E) copy;
    }

    /**
     * Realm Java can create objects from JSON, but in this stub the JSON entry points get only
     * this exception.
     */
    static UnsupportedOperationException noJson() {
        return new UnsupportedOperationException("The Realm stand-in does not read JSON");
    }

    private static RealmModel newModel(Class<? extends RealmModel> clazz) {
        try {
            Constructor<? extends RealmModel> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }
}
