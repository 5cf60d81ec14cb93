/*
 * A rating record stored in Realm under primary key id and mapped from JSON. Snake_case names map
 * onto the fields: created_at, user_id, information_data_id and is_confirmed.
 * InfoRatingCreateRequest uses the same class both for the rating it sends and for the server's
 * reply.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class InfoRating extends RealmObject {

    /**
     * Reads the field filled from JSON "information_data_id".
     */
    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Realm primary key, so saving a rating with an existing id targets the same row.
     */
    @PrimaryKey
    private long id;

    private String name;

    private int rate;

    private String comment;

    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("user_id")
    private long userId;

    /**
     * The JSON name differs from the Java name, so code must use itemId while the API uses
     * information_data_id.
     */
    @SerializedName("information_data_id")
    private long itemId;

    /**
     * Mapped from JSON "is_confirmed". The getter is isConfirmed and the setter is setConfirmed.
     */
    @SerializedName("is_confirmed")
    private boolean isConfirmed;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUserId() {
        return userId;
    }
}
