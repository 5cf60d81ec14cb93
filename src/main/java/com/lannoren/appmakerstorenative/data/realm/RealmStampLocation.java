package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Stamp location model of the app's Realm module. It has no stored fields yet.
 */
public class RealmStampLocation extends RealmObject {
}
