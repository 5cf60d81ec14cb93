package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Status model of the app's Realm module. It has no stored fields yet.
 */
public class Status extends RealmObject {
}
