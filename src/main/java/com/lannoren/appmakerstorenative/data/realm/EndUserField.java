package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Obligatory end-user field listed in the app status. It has no stored fields yet.
 */
public class EndUserField extends RealmObject {
}
