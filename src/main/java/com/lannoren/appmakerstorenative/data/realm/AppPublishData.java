package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Publishing data of the app, from the API; the app status keeps it.
 */
public class AppPublishData extends RealmObject {

    @SerializedName("sharing_text")
    private String sharingText;

    public String getSharingText() {
        return sharingText;
    }
}
