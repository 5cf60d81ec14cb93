package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Points model of the app's Realm module. It has no stored fields yet.
 */
public class Points extends RealmObject {
}
