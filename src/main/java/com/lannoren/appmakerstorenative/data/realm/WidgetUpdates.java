package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Widget added to the app, listed in the app status. It has no stored fields yet.
 */
public class WidgetUpdates extends RealmObject {
}
