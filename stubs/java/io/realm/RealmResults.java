package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for Realm Java (see Realm): the managed objects a query found, as a
 * snapshot taken when it ran.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Table table;
    private final List<E> items;

    RealmResults(Table table, List<E> items) {
        this.table = table;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results");
        }
        return items.get(0);
    }

    /**
     * A query over these results only.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(table, items);
    }

    /**
     * Deletes every result from Realm and empties these results.
     */
    public boolean deleteAllFromRealm() {
        boolean deleting = !items.isEmpty();
        Realm.store.delete(new ArrayList<>(items));
        items.clear();
        return deleting;
    }
}
