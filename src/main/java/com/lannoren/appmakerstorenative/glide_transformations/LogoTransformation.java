/*
 * A Glide bitmap transformation that scales the image to fit within the target size without
 * cropping.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Fits a logo whole into the view, keeping its proportions.
 */
public class LogoTransformation extends BitmapTransformation {

    public LogoTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // fitCenter keeps the aspect ratio, so one side can end up smaller than the requested
        // size.
        return TransformationUtils.fitCenter(toTransform, pool, outWidth, outHeight);
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so it must differ from the id of every other
        // transformation.
        return "com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation";
    }
}
