/*
 * Stores one information entry in Realm, read from JSON through Gson, where `@SerializedName` maps
 * snake_case keys such as "parent_id" and "updated_at". An entry holds a photo, lists of tags,
 * ratings and contacts, an address, location coordinates and a nested list of child entries of the
 * same type. Every public getter and `RealmItem` method goes through the `realmGet$`/`realmSet$`
 * accessors and never touches a field directly. `gadgetId` has no `@SerializedName` and is
 * assigned through `setGadgetId`. `deleteCascade` removes the photo, tags, ratings and contacts,
 * but not the entry itself or its child entries.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmInformationItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class RealmInformationItem extends RealmObject implements RealmItem, RealmChildItem,
        RealmInformationItemRealmProxyInterface {
    /**
     * Realm queries address fields by these strings, so each must stay equal to the field name it
     * mirrors; renaming latitude, longitude or id without updating them breaks those queries.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_LATITUDE = "latitude";
    public static final String FIELD_LONGITUDE = "longitude";

    /**
     * As the primary key, id allows at most one stored entry per value.
     */
    @PrimaryKey
    @SuppressWarnings("unused")
    private long id;

    private long gadgetId;

    @SuppressWarnings("unused")
    @SerializedName("parent_id")
    private long parentId;

    @SuppressWarnings("unused")
    @SerializedName("category_id")
    private long categoryId;

    @SuppressWarnings("unused")
    private String type;

    /**
     * `RealmItem.FIELD_UPDATED_AT` names this field for queries, so its name must not change
     * either.
     */
    @SuppressWarnings({"unused", "CanBeFinal"})
    @SerializedName("updated_at")
    private long updatedAt;

    @SuppressWarnings("unused")
    private Photo photo;

    private RealmList<RealmString> tags;
    private RealmList<InfoRating> ratings;
    private RealmList<RealmContact> contacts;

    @SuppressWarnings("unused")
    private String address;

    @SuppressWarnings("unused")
    private String title;

    @SuppressWarnings("unused")
    private String description;

    /**
     * Boxed `Double` keeps a missing coordinate as null instead of 0.0, which would be a real
     * position.
     */
    @SuppressWarnings("unused")
    private Double latitude;

    @SuppressWarnings("unused")
    private Double longitude;

    /**
     * Child entries of this same type; `getItems` exposes this list through the `RealmItem`
     * contract.
     */
    private RealmList<RealmInformationItem> items;


    @Override
    public void setGadgetId(long gadgetId) {
        // Writing through the accessor lets a managed object persist the value, which Realm only
        // allows inside a write transaction.
        realmSet$gadgetId(gadgetId);
    }


    //////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////// GETTER SECTION /////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////

    public long getId() {
        return realmGet$id();
    }

    public long getGadgetId() {
        return realmGet$gadgetId();
    }

    public long getParentId() {
        return realmGet$parentId();
    }

    public long getCategoryId() {
        return realmGet$categoryId();
    }

    public String getType() {
        return realmGet$type();
    }

    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public Photo getPhoto() {
        return realmGet$photo();
    }

    public RealmList<RealmString> getTags() {
        return realmGet$tags();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public RealmList<InfoRating> getRatings() {
        return realmGet$ratings();
    }

    public RealmList<RealmContact> getContacts() {
        return realmGet$contacts();
    }

    public String getOriginalPhoto() {
        // Null when no photo is attached, so callers need no separate `Photo` check; otherwise it
        // returns whatever `Photo.getOriginal` gives.
        return realmGet$photo() != null ? realmGet$photo().getOriginal() : null;
    }


    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// INTERFACE METHODS ///////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public List<? extends RealmItem> getItems() {
        // Hands back the raw child list as the wildcard type the interface asks for; it is null on
        // an unmanaged entry whose items were never set.
        return realmGet$items();
    }

    /**
     * The unchecked suppression covers the raw `RealmList` types the accessors return. The calls
     * delete objects from Realm itself, not just their links here, so they need an open write
     * transaction and also remove any of those objects that other records still reference.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void deleteCascade() {
        // The photo can be absent, so it is handed to `RealmUtils.deleteNotNull` rather than
        // deleted directly.
        RealmUtils.deleteNotNull(realmGet$photo());
        realmGet$tags().deleteAllFromRealm();
        realmGet$ratings().deleteAllFromRealm();
        realmGet$contacts().deleteAllFromRealm();
    }


    //////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// REALM PROXY ACCESSORS /////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public String realmGet$address() {
        // Like every `realmGet$`/`realmSet$` accessor below, this only reads or writes the field;
        // Realm's proxy subclass overrides them on managed objects, which is why the getters above
        // never read fields directly.
        return address;
    }

    @Override
    public long realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public RealmList realmGet$contacts() {
        return contacts;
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
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public long realmGet$parentId() {
        return parentId;
    }

    @Override
    public Photo realmGet$photo() {
        return photo;
    }

    @Override
    public RealmList realmGet$ratings() {
        return ratings;
    }

    @Override
    public RealmList realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$categoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$contacts(RealmList contacts) {
        this.contacts = contacts;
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
    public void realmSet$items(RealmList items) {
        // On an unmanaged entry this only swaps the reference, so children in a replaced list stay
        // untouched.
        this.items = items;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        // Accepts null, keeping an unknown coordinate distinct from 0.0.
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$parentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$photo(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$ratings(RealmList ratings) {
        this.ratings = ratings;
    }

    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
