package com.lannoren.appmakerstorenative.utils;

import android.os.Bundle;

/**
 * Reads a gadget screen's arguments: "gadget_id" and "param_id", the parent whose children the
 * screen shows.
 */
public class GadgetParamBundle {

    public static final String GADGET_ID = "gadget_id";
    public static final String PARENT_ID = "param_id";

    public static long getGadgetId(Bundle arguments) {
        return arguments.getLong(GADGET_ID);
    }

    public static long getParentId(Bundle arguments) {
        return arguments.getLong(PARENT_ID);
    }
}
