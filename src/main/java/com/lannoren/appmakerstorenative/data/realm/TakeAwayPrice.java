package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Take-away price model of the app's Realm module. It has no stored fields yet.
 */
public class TakeAwayPrice extends RealmObject {
}
