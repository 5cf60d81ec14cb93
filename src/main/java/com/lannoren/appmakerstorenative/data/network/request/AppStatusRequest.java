package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;

import io.realm.Realm;

/**
 * Keeps the app status that the API sends.
 */
public class AppStatusRequest {

    /**
     * Stores the status in Realm in place of the old one, and makes a detached copy of it the
     * cached RealmAppStatus.getInstance().
     */
    public static void updateStatus(final RealmAppStatus appStatus) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmAppStatus old = realm.where(RealmAppStatus.class).findFirst();
                if (old != null) {
                    old.cascadeDelete();
                }
                RealmAppStatus stored = realm.copyToRealm(appStatus);
                appStatus.update(realm.copyFromRealm(stored));
            }
        });
        realm.close();
    }
}
