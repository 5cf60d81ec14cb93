/*
 * Shows Toast messages: errors stay up for the long duration, plain messages for the short one,
 * and the resource-id error form resolves its text and then uses the text form.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class Toaster {

    public static void showError(Context context, int messageId) {
        showError(context, context.getString(messageId));
    }

    public static void showError(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }
}
