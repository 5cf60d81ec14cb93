package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;

/**
 * − and + around a count. The count stays within the maximum unless it is not limited, and the
 * listener may lower it; going below one asks the listener's onMinReached instead, and every
 * change is told to onCountChanged.
 */
public class QuantityPicker extends LinearLayout implements View.OnClickListener {

    public interface QuantityPickerListener {
        void onMinReached();

        void onCountChanged(int count);

        /**
         * @return the count to take, at most the given one
         */
        int onValidate(int count);
    }

    private final TextView mCount;
    private int mQuantity;
    private int mMaxQuantity = Integer.MAX_VALUE;
    private boolean mQuantityNotLimited = true;
    private QuantityPickerListener mListener;

    public QuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_quantity_picker, this, true);
        mCount = (TextView) findViewById(R.id.quantity_count);
        findViewById(R.id.quantity_minus).setOnClickListener(this);
        findViewById(R.id.quantity_plus).setOnClickListener(this);
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
        mCount.setText(String.valueOf(quantity));
    }

    public void setMaxQuantity(int maxQuantity) {
        mMaxQuantity = maxQuantity;
    }

    public void setQuantityNotLimited(boolean quantityNotLimited) {
        mQuantityNotLimited = quantityNotLimited;
    }

    public void setQuantityPickerListener(QuantityPickerListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int count = mQuantity + (v.getId() == R.id.quantity_plus ? 1 : -1);
        if (count < 1) {
            if (mListener != null) {
                mListener.onMinReached();
            }
            return;
        }
        if (!mQuantityNotLimited && count > mMaxQuantity) {
            return;
        }
        if (mListener != null) {
            count = mListener.onValidate(count);
        }
        if (count != mQuantity) {
            setQuantity(count);
            if (mListener != null) {
                mListener.onCountChanged(count);
            }
        }
    }
}
