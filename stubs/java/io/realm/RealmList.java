package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in for Realm Java (see Realm). A list made with new RealmList() is a plain
 * list. A stored object's list is managed: it holds stored objects, changes to it need a
 * transaction, and an unmanaged object added to it is stored (updating by primary key when its
 * class has one). Removing an element only unlinks it; deleteAllFromRealm deletes the elements.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final boolean managed;
    /**
     * Copy-on-write when managed, so other threads can read while a transaction changes it.
     */
    final List<E> items;

    public RealmList() {
        this(false);
    }

    RealmList(boolean managed) {
        this.managed = managed;
        this.items = managed ? new CopyOnWriteArrayList<>() : new ArrayList<>();
    }

    public boolean isManaged() {
        return managed;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, store(element));
    }

    @Override
    public void add(int index, E element) {
        items.add(index, store(element));
        modCount++;
    }

    @Override
    public E remove(int index) {
        checkWrite();
        modCount++;
        return items.remove(index);
    }

    /**
     * Deletes every element from Realm, which also empties this list.
     */
    public boolean deleteAllFromRealm() {
        if (!managed) {
            throw new IllegalStateException("Only a managed RealmList can delete from Realm");
        }
        boolean deleting = !items.isEmpty();
        Realm.store.delete(new ArrayList<>(items));
        return deleting;
    }

    private E store(E element) {
        if (!managed) {
            return element;
        }
        checkWrite();
        if (element == null) {
            throw new IllegalArgumentException("A managed RealmList can't hold null");
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            boolean hasKey = Realm.table(Realm.modelClass(element)).getColumnInfo().getPrimaryKey() != null;
            return hasKey ? realm.copyToRealmOrUpdate(element) : realm.copyToRealm(element);
        } finally {
            realm.close();
        }
    }

    private void checkWrite() {
        if (managed) {
            Realm.store.checkInTransaction();
        }
    }
}
