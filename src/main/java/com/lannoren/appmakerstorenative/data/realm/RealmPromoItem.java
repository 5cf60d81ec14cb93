/*
 * Stores a promotional entry in Realm: a photo, a description and the gadget it belongs to via
 * `gadgetId`. Getters read through the `realmGet$` accessors, and both photo getters return null
 * when no photo is attached. `deleteCascade` removes only the photo, never the promo itself.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;
import io.realm.RealmPromoItemRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class RealmPromoItem extends RealmObject implements RealmItem, RealmPromoItemRealmProxyInterface {

    /**
     * As the primary key, id allows at most one stored promo per value.
     */
    @PrimaryKey
    @SuppressWarnings("unused")
    private long id;

    @SuppressWarnings("unused")
    private Photo photo;

    @SuppressWarnings("unused")
    private String description;

    /**
     * Not mapped from a JSON key; it is assigned through `setGadgetId`.
     */
    private long gadgetId;



    public long getId() {
        return realmGet$id();
    }


    public String getDescription() {
        return realmGet$description();
    }


    public String getOriginalPhoto() {
        return realmGet$photo() != null ? realmGet$photo().getOriginal() : null;
    }


    public String getLargePhoto() {
        // Same null guard as `getOriginalPhoto`, returning `Photo.getLarge` instead.
        return realmGet$photo() != null ? realmGet$photo().getLarge() : null;
    }


    /**
     * The photo is the only related object a promo owns, and deleting it needs an open write
     * transaction.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(realmGet$photo());
    }



    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }


    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$gadgetId() {
        return gadgetId;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public Photo realmGet$photo() {
        return photo;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$gadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$photo(Photo photo) {
        this.photo = photo;
    }
}
