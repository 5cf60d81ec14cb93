package com.lannoren.appmakerstorenative.utils;

import android.util.Log;

/**
 * Logs under the simple class name of the object that logs.
 */
public class TagLog {

    public static void e(Object owner, String message) {
        Log.e(owner.getClass().getSimpleName(), message);
    }
}
