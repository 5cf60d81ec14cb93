/*
 * Declares paired realmGet$ and realmSet$ accessors for an information item record. It holds long
 * ids for the gadget, category and parent, text fields and an address, a Photo, and RealmLists of
 * contacts, ratings, tags and nested items. It also holds an updatedAt long and two boxed
 * coordinates.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmString;

public interface RealmInformationItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public long realmGet$categoryId();
    public void realmSet$categoryId(long value);
    public long realmGet$parentId();
    public void realmSet$parentId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Photo realmGet$photo();
    public void realmSet$photo(Photo value);
    public RealmList<RealmContact> realmGet$contacts();
    public void realmSet$contacts(RealmList<RealmContact> value);
    public RealmList<InfoRating> realmGet$ratings();
    public void realmSet$ratings(RealmList<InfoRating> value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    /**
     * The items list holds RealmInformationItem objects, the same type this interface describes,
     * so items can nest inside one another.
     */
    public RealmList<RealmInformationItem> realmGet$items();
    public void realmSet$items(RealmList<RealmInformationItem> value);
    /**
     * Tags are held as RealmString objects rather than plain String values, so each element must
     * be read through its wrapper.
     */
    public RealmList<RealmString> realmGet$tags();
    public void realmSet$tags(RealmList<RealmString> value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * Latitude and longitude are boxed Double, so either can be null, unlike the primitive long
     * fields above.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
}
