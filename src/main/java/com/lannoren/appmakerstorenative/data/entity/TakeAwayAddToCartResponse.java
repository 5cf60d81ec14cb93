package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * How many pieces an add or a remove changed in the server's cart; 0 means it was refused.
 */
public class TakeAwayAddToCartResponse {

    @SerializedName("items_added")
    public int itemsAdded;

    @SerializedName("items_removed")
    public int itemsRemoved;
}
