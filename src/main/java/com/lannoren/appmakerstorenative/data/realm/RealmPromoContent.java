package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Promo content model of the app's Realm module. It has no stored fields yet.
 */
public class RealmPromoContent extends RealmObject {
}
