package com.lannoren.appmakerstorenative.gadgets.stamp;

import io.realm.RealmObject;

/**
 * Stamp radius model of the app's Realm module. It has no stored fields yet.
 */
public class StampRadius extends RealmObject {
}
