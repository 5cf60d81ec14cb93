package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Product or category of a take-away shop, from the server. type is "category" or "product";
 * rootItem is the parent category, set by the app.
 */
public class RealmTakeAwayItem extends RealmObject {

    @PrimaryKey
    private long id;

    private String type;

    private String name;

    private Photo photo;

    @SerializedName("items_count")
    private int itemsCount;

    private float price;

    @SerializedName("quantity_in_pack")
    private int quantityInPack;

    @SerializedName("show_packs_for_one")
    private boolean showPacksForOne;

    @SerializedName("added_widget_id")
    private Long addedWidgetId;

    /**
     * Null means no limit per order.
     */
    @SerializedName("max_quantity_per_order")
    private Integer maxQuantityPerOrder;

    @SerializedName("remaining_quantity")
    private int remainingQuantity;

    @SerializedName("is_remaining_quantity_not_limited")
    private boolean remainingQuantityNotLimited;

    private RealmTakeAwayItem rootItem;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Photo getPhoto() {
        return photo;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantityInPack() {
        return quantityInPack;
    }

    public boolean isShowPacksForOne() {
        return showPacksForOne;
    }

    public Long getAddedWidgetId() {
        return addedWidgetId;
    }

    public Integer getMaxQuantityPerOrder() {
        return maxQuantityPerOrder;
    }

    /**
     * The limit per order, or Integer.MAX_VALUE when there is none.
     */
    public int getMaxQuantityPerOrderForCalc() {
        return maxQuantityPerOrder != null ? maxQuantityPerOrder : Integer.MAX_VALUE;
    }

    public boolean isRemainingQuantityNotLimited() {
        return remainingQuantityNotLimited;
    }

    public int getRemainingQuantity() {
        return remainingQuantity;
    }

    /**
     * The remaining quantity, or Integer.MAX_VALUE when it is not limited.
     */
    public int getRemainingQuantityForCalculations() {
        return remainingQuantityNotLimited ? Integer.MAX_VALUE : remainingQuantity;
    }

    public RealmTakeAwayItem getRootItem() {
        return rootItem;
    }

    public void setRootItem(RealmTakeAwayItem rootItem) {
        this.rootItem = rootItem;
    }

    /**
     * One page of items from the server; not stored.
     */
    public static class TakeAwayGadgetItemWrapper {
        public List<RealmTakeAwayItem> items;

        @SerializedName("total_pages_count")
        public int totalPagesCount;
    }
}
