package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Point details model of the app's Realm module. It has no stored fields yet.
 */
public class PointDetails extends RealmObject {
}
