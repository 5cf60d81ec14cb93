package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;

/**
 * The photo is a link to another stored object and may be null.
 */
public interface RealmPromoItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Photo realmGet$photo();
    public void realmSet$photo(Photo value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
}
