package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Obligatory fields of gadget settings. It has no stored fields yet.
 */
public class SettingsObligatoryFields extends RealmObject {
}
