package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm Java, whose native core can't load on the JVM: the io.realm classes in
 * stubs/java and the proxies that stubs/processor writes at build time. It keeps one in-memory
 * store per process (SharedRealm), so what one Realm instance writes, the next one reads, and it
 * runs every per-model step through the build's io.realm.DefaultRealmModuleMediator as Realm
 * does.
 * <p>
 * A managed object is its model's generated proxy and holds its values in the model's own
 * fields, so reads and writes on it are live. It stays usable after its Realm is closed. Writes
 * that go through Realm (copy-in, deletes, managed lists) must happen in a transaction; the
 * stand-in can't see writes to a managed object's fields, so it neither checks nor copies them
 * in. A transaction that throws is not rolled back. RealmResults are a snapshot taken by the
 * query.
 */
public final class Realm extends BaseRealm {

    static final SharedRealm store = new SharedRealm();
    static final RealmProxyMediator mediator = loadMediator();

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    private static RealmProxyMediator loadMediator() {
        try {
            Constructor<?> constructor = Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmProxyMediator mediator = (RealmProxyMediator) constructor.newInstance();
            for (Class<? extends RealmModel> modelClass : mediator.getModelClasses()) {
                mediator.createTable(modelClass, store);
                mediator.validateTable(modelClass, store, false);
            }
            return mediator;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't load the Realm module mediator", e);
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Runs the transaction holding the store's lock, so no other thread reads or writes
     * meanwhile. Transactions don't nest.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        store.beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            store.commitTransaction();
        }
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(table(clazz), null);
    }

    /**
     * Stores a copy of an unmanaged object with the objects it links to, and returns the managed
     * copy. A managed object is returned as it is.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite(object);
        return mediator.copyOrUpdate(this, object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    /**
     * As copyToRealm, but an object whose primary key is stored updates that row in place.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite(object);
        checkHasPrimaryKey(object);
        return mediator.copyOrUpdate(this, object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    /**
     * As copyToRealm for each object, without returning the managed copies.
     */
    public void insert(Collection<? extends RealmModel> objects) {
        checkWrite(objects);
        mediator.insert(this, objects);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite(objects);
        mediator.insertOrUpdate(this, objects);
    }

    /**
     * An unmanaged copy of a managed object and of everything it reaches.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    /**
     * As copyFromRealm(object), but links deeper than maxDepth are null and lists there empty.
     */
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkCopyOut(object, maxDepth);
        return mediator.createDetachedCopy(object, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            checkCopyOut(object, Integer.MAX_VALUE);
            copies.add(mediator.createDetachedCopy(object, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.delete(table(clazz).getObjects());
    }

    public void deleteAll() {
        checkOpen();
        for (Table table : store.getTables()) {
            store.delete(table.getObjects());
        }
    }

    static Table table(Class<? extends RealmModel> clazz) {
        Table table = store.getTable(clazz);
        if (table == null) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return table;
    }

    /**
     * The model class of an object, managed (a proxy) or not.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> modelClass(RealmModel object) {
        Class<?> clazz = object.getClass();
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            checkWrite(object);
            if (update) {
                checkHasPrimaryKey(object);
            }
            copies.add(mediator.copyOrUpdate(this, object, update, cache));
        }
        return copies;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance is closed");
        }
    }

    private void checkWrite(Object object) {
        checkOpen();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects can't be copied into Realm");
        }
    }

    private static void checkHasPrimaryKey(RealmModel object) {
        if (table(modelClass(object)).getColumnInfo().getPrimaryKey() == null) {
            throw new IllegalArgumentException(modelClass(object).getName() + " has no primary key, so it can't be updated");
        }
    }

    private void checkCopyOut(RealmModel object, int maxDepth) {
        checkOpen();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be 0 or more");
        }
        if (!(object instanceof RealmObjectProxy) || !((RealmObjectProxy) object).realmGet$row().isAttached()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm");
        }
    }
}
