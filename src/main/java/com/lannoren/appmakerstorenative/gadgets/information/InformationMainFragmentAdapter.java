/*
 * CursorAdapter that inflates one list-item layout per row and fills it in bindView from fixed
 * column indexes. Each optional part hides itself: the tags when their column is null, the child
 * count when it is zero or less, and the image when the photo text is empty. Otherwise Glide loads
 * the photo into the image.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.bumptech.glide.Glide;

/**
 * Rows of InformationMainFragment.LIST_PROJECTION: the item's photo, title, tags and the number
 * of its children.
 */
class InformationMainFragmentAdapter extends CursorAdapter {

    /**
     * These are column indexes into the list projection and must follow its order; a change to
     * that order needs these constants changed too.
     */
    private static final int PHOTO = 0;
    private static final int TITLE = 1;
    private static final int TAGS = 10;
    private static final int CHILDREN = 11;

    InformationMainFragmentAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_gadget_information_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.title)).setText(cursor.getString(TITLE));

        TextView tags = (TextView) view.findViewById(R.id.tags);
        tags.setText(cursor.getString(TAGS));
        // Visibility is set in both cases because a recycled view keeps the state of the row it
        // showed before.
        tags.setVisibility(cursor.isNull(TAGS) ? View.GONE : View.VISIBLE);

        TextView children = (TextView) view.findViewById(R.id.children_count);
        int count = cursor.getInt(CHILDREN);
        children.setText(String.valueOf(count));
        children.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        ImageView image = (ImageView) view.findViewById(R.id.image);
        String photo = cursor.getString(PHOTO);
        if (TextUtils.isEmpty(photo)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(photo).into(image);
        }
    }
}
