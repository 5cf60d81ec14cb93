/*
 * Realm object that holds one updatedAt timestamp for the app content; neither constructor sets
 * the primary key id, so it stays 0.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Records when the app content was stored.
 */
public class RealmAppContent extends RealmObject {

    @PrimaryKey
    private long id;

    @SerializedName("updated_at")
    private long updatedAt;

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    public RealmAppContent() {
    }

    public RealmAppContent(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
