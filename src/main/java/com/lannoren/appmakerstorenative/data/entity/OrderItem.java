package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.SubProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * One line of a take-away order: a product, or a sub-product of a line, with its quantity and
 * its price after discount. discount is a percentage of initialPrice.
 */
public class OrderItem {

    @SerializedName("item_id")
    public long itemId;

    @SerializedName("item_type")
    public String itemType;

    public int quantity;

    public float price;

    @SerializedName("initial_price")
    public float initialPrice;

    public int discount;

    public RealmTakeAwayItem product;

    public SubProduct size;

    @SerializedName("sub_product")
    public SubProduct subProduct;

    @SerializedName("sub_products")
    public List<OrderItem> subProducts;

    public String getFormattedPrice() {
        return String.format(Locale.US, "%.2f", price);
    }
}
