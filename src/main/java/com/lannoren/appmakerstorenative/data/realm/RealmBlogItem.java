/*
 * Realm entity for one blog post read from JSON, with its photo kept as a linked object and its
 * owning gadget set through the RealmItem methods.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmBlogItem extends RealmObject implements RealmItem {

    /**
     * Field name used when querying by primary key.
     */
    public static final String PRIMARY_KEY = "id";

    @PrimaryKey
    private long id;

    private String title;
    private String body;

    @SerializedName("comments_allowed")
    private boolean commentsAllowed;

    private Photo photo;

    private long gadgetId;

    @SerializedName("created_at")
    private long createdAt;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public boolean isCommentsAllowed() {
        return commentsAllowed;
    }

    /**
     * Null when the post has no photo.
     */
    public String getOriginalPhoto() {
        return photo != null ? photo.getOriginal() : null;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Removes only the linked photo; the post itself is not deleted here.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(photo);
    }
}
