/*
 * Declares paired realmGet$ and realmSet$ accessors for a gadget record. It holds scalar ids, a
 * key and a title, a set of flags, a linked icon Photo and Settings object, and two RealmList
 * collections: one of gadget items and one of sub-gadget ids wrapped as RealmLong.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.Settings;

public interface RealmGadgetRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$eventsCount();
    public void realmSet$eventsCount(long value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * showBottomBar uses the boxed Boolean, so unlike the primitive boolean flags below it can
     * hold null.
     */
    public Boolean realmGet$showBottomBar();
    public void realmSet$showBottomBar(Boolean value);
    public Photo realmGet$icon();
    public void realmSet$icon(Photo value);
    public boolean realmGet$isIconDynamicSVG();
    public void realmSet$isIconDynamicSVG(boolean value);
    public Settings realmGet$settings();
    public void realmSet$settings(Settings value);
    public boolean realmGet$isFinished();
    public void realmSet$isFinished(boolean value);
    public boolean realmGet$isSub();
    public void realmSet$isSub(boolean value);
    public RealmList<RealmGadgetItem> realmGet$items();
    public void realmSet$items(RealmList<RealmGadgetItem> value);
    /**
     * Each element of this list is a RealmLong object, not a primitive long, so callers read the
     * id from the wrapper.
     */
    public RealmList<RealmLong> realmGet$subGadgetIds();
    public void realmSet$subGadgetIds(RealmList<RealmLong> value);
    public String realmGet$ratingImage();
    public void realmSet$ratingImage(String value);
}
