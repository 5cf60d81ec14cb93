/*
 * Declares paired realmGet$ and realmSet$ accessors for a record with a numeric id, a title, a
 * RealmList of take-away items and one linked Settings object.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.Settings;

public interface PromoGadgetRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<RealmTakeAwayItem> realmGet$items();
    public void realmSet$items(RealmList<RealmTakeAwayItem> value);
    public Settings realmGet$settings();
    public void realmSet$settings(Settings value);
}
