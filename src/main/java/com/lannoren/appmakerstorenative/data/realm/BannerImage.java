package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Image of a banner, a model of the app's Realm module. It has no stored fields yet.
 */
public class BannerImage extends RealmObject {
}
