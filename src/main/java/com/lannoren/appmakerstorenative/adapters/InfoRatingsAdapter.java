/*
 * Feeds a RecyclerView with an optional header view followed by one row per rating. headerCount is
 * 1 once setHeaderView got a view and 0 otherwise, and it shifts every rating index, so
 * getItemViewType, getItemCount and onBindViewHolder all use it to map positions to mData. Both
 * setters call notifyDataSetChanged, so the whole list redraws.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.view.RatingView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The header view, then one row for each rating: name, rate, comment and date.
 */
public class InfoRatingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RATING = 1;

    private final Context mContext;
    private final String mImagePath;
    private View mHeaderView;
    /**
     * Starts empty, so until setData the count is only the header.
     */
    private List<InfoRating> mData = new ArrayList<>();

    public InfoRatingsAdapter(Context context, String imagePath) {
        mContext = context;
        mImagePath = imagePath;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setData(List<InfoRating> data) {
        mData = data;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return mHeaderView != null ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and position 3 is rating 2; without one,
        // position 0 is rating 0.
        return position < headerCount() ? TYPE_HEADER : TYPE_RATING;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header holder wraps the single mHeaderView instance instead of inflating; rating rows
        // are inflated from the layout without being attached to the parent.
        View view = viewType == TYPE_HEADER
                ? mHeaderView
                : LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_information_rating_item, parent, false);
        // An anonymous subclass, since ViewHolder is abstract; the row's views are looked up again
        // at each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header view is shown as given; nothing is bound into it.
            return;
        }
        InfoRating rating = mData.get(position - headerCount());
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvName)).setText(rating.getName());
        ((TextView) view.findViewById(R.id.tvComment)).setText(rating.getComment());
        ((TextView) view.findViewById(R.id.tvDate)).setText(
                DateFormat.getDateInstance().format(new Date(rating.getCreatedAt() * 1000)));
        RatingView ratingView = (RatingView) view.findViewById(R.id.ratingView);
        ratingView.setRating(rating.getRate());
        // Every row loads the same mImagePath given to the constructor.
        ratingView.loadImage(mImagePath);
    }
}
