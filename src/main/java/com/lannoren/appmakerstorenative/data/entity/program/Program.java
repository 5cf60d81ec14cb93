package com.lannoren.appmakerstorenative.data.entity.program;

import com.google.gson.annotations.SerializedName;

/**
 * A program of steps that a user passes with codes. It may be attached to a gadget, whose key is
 * filled in on the device once that gadget is stored.
 */
public class Program {

    public long id;

    @SerializedName("attached_gadget_id")
    public Long attachedGadgetId;

    public String attachedGadgetKey;
}
