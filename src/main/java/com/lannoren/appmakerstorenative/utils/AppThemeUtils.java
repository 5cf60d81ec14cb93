/*
 * Builds a button background from resources. Each call makes a fresh GradientDrawable, so changing
 * one view's background never alters another's.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.lannoren.appmakerstorenative.R;

public class AppThemeUtils {

    /**
     * A new background with rounded corners in the app's button colour.
     */
    public static Drawable getRoundedButtonDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        // getDimension converts the resource to pixels for the current density.
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.button_corner_radius));
        drawable.setColor(ContextCompat.getColor(context, R.color.button_background));
        return drawable;
    }
}
