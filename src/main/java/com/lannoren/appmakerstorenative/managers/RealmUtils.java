package com.lannoren.appmakerstorenative.managers;

import io.realm.RealmObject;

/**
 * Realm helpers for the models' cascade deletes.
 */
public class RealmUtils {

    /**
     * Deletes the object from Realm unless it is null. Needs a write transaction.
     */
    public static void deleteNotNull(RealmObject object) {
        if (object != null) {
            object.deleteFromRealm();
        }
    }
}
