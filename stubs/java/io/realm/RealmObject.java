package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.util.Collections;

/**
 * Part of the stand-in for Realm Java (see Realm): base class of the models. An instance is
 * managed when it is a generated proxy, that is when Realm made it.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Removes this managed object from Realm, from every stored list and from every stored link.
     */
    public void deleteFromRealm() {
        if (!isManaged()) {
            throw new IllegalArgumentException("This object is not managed by Realm");
        }
        Realm.store.delete(Collections.singletonList(this));
    }

    /**
     * False only for a managed object that was deleted.
     */
    public boolean isValid() {
        return !isManaged() || ((RealmObjectProxy) this).realmGet$row().isAttached();
    }

    public boolean isManaged() {
        return this instanceof RealmObjectProxy;
    }
}
