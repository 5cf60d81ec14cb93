package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * "Powered by" logo of the app status. RealmAppStatus reads logoUrl directly, hence package
 * access.
 */
public class PoweredByInfo extends RealmObject {

    @SerializedName("logo_url")
    String logoUrl;
}
