/*
 * Realm entity for a gadget read from JSON, linking its icon, settings, item list and sub-gadget
 * ids. Two fields, isFinished and eventsCount, are set locally through setters. deleteCascade
 * clears the owned linked objects so the gadget can then be removed, and the getters add null-safe
 * fallbacks for the bottom bar flag, the icon URLs and the currency symbol.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmGadget extends RealmObject {

    public static final String PRIMARY_KEY = "id";

    /**
     * Field names for Realm queries, for example filtering on key or isSub.
     */
    public static final String FIELD_KEY = "key";
    public static final String FIELD_IS_SUB = "isSub";
    public static final String FIELD_IS_FINISHED = "isFinished";

    @PrimaryKey
    private long id;

    private String title;

    private boolean isFinished;

    private String key;

    @SerializedName("is_sub")
    private boolean isSub;

    @SerializedName("icon_is_dynamic_svg")
    private boolean isIconDynamicSVG;

    private Photo icon;

    @SerializedName("show_bar")
    private Boolean showBottomBar;

    @SerializedName("rating_image")
    private String ratingImage;

    private Settings settings;

    private RealmList<RealmGadgetItem> items;

    @SerializedName("sub_gadget_ids")
    private RealmList<RealmLong> subGadgetIds;

    private long eventsCount;

    /**
     * Settings clears its own children first, while it is still reachable, and then the icon, the
     * settings and the id list are removed. The item list is left untouched, and the gadget itself
     * is not deleted here.
     */
    public void deleteCascade() {
        if (settings != null) {
            settings.deleteCascade();
        }
        RealmUtils.deleteNotNull(icon);
        RealmUtils.deleteNotNull(settings);

        subGadgetIds.deleteAllFromRealm();
    }

    public RealmList<RealmGadgetItem> getItems() {
        return items;
    }

    public long getId() {
        return id;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSub() {
        return isSub;
    }

    /**
     * A missing show_bar value, stored as null, reads as false.
     */
    public Boolean getShowBottomBar() {
        return showBottomBar == null ? false : showBottomBar;
    }

    public String getRatingImage() {
        return ratingImage;
    }

    public RealmList<RealmLong> getSubGadgetIds() {
        return subGadgetIds;
    }

    public long getEventsCount() {
        return eventsCount;
    }

    public void setEventsCount(long eventsCount) {
        this.eventsCount = eventsCount;
    }

    public boolean isIconDynamicSVG() {
        return isIconDynamicSVG;
    }

    public String getOriginalIcon() {
        return icon != null ? icon.getOriginal() : null;
    }

    public String getLargeIcon() {
        return icon != null ? icon.getLarge() : null;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public boolean isFinished() {
        return isFinished;
    }

    /**
     * Prefers the currency symbol and falls back to its code; returns null when the gadget has no
     * settings.
     */
    public String getCurrencySymbol() {
        if (settings != null) {
            Currency currency = getSettings().getCurrency();
            return currency.getSymbol() != null
                    ? currency.getSymbol()
                    : currency.getCode();
        } else {
            return null;
        }
    }
}
