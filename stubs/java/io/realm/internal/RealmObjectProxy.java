package io.realm.internal;

import io.realm.RealmModel;

/**
 * Part of the stand-in for Realm Java (see io.realm.Realm): implemented by every generated
 * XxxRealmProxy, the class of managed objects.
 */
public interface RealmObjectProxy {

    /**
     * The stored row this object is.
     */
    Row realmGet$row();

    /**
     * One detached copy made by copyFromRealm, and the smallest depth it was copied at.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
