package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's cart of one take-away gadget: its lines and the tax that applies to them.
 */
public class TakeAwayOrder {

    public List<OrderItem> items;

    @SerializedName("tax_percent")
    public float taxPercent;

    /**
     * True when the prices already hold the tax, false when it is added on top.
     */
    @SerializedName("tax_is_included")
    public boolean taxIsIncluded;

    @SerializedName("tax_title")
    public String taxTitle;
}
