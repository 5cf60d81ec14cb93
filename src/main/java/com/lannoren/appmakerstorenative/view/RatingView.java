package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannoren.appmakerstorenative.R;
import com.bumptech.glide.Glide;

/**
 * A row of `rating` images of one size, each the gadget's rating image (a placeholder until it
 * has loaded, or when it can't be).
 */
public class RatingView extends LinearLayout {

    private int mSize;
    private String mImageUrl;

    public RatingView(Context context, int size, int rating) {
        super(context);
        mSize = size;
        setRating(rating);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSize = getResources().getDimensionPixelSize(R.dimen.info_gadget_rating_img_size);
    }

    public void setRating(int rating) {
        removeAllViews();
        for (int i = 0; i < rating; i++) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(R.drawable.ic_rating);
            addView(image, new LayoutParams(mSize, mSize));
        }
        loadImage(mImageUrl);
    }

    /**
     * Sets the width and height of each image.
     */
    public void setHeight(int size) {
        mSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(size, size));
        }
    }

    public void loadImage(String url) {
        mImageUrl = url;
        for (int i = 0; url != null && i < getChildCount(); i++) {
            Glide.with(getContext()).load(url).placeholder(R.drawable.ic_rating).error(R.drawable.ic_rating)
                    .into((ImageView) getChildAt(i));
        }
    }
}
