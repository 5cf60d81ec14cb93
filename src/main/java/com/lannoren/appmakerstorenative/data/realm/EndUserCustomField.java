package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Custom end-user field listed in the app status. It has no stored fields yet.
 */
public class EndUserCustomField extends RealmObject {
}
