package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Event status model of the app's Realm module. It has no stored fields yet.
 */
public class EventStatus extends RealmObject {
}
