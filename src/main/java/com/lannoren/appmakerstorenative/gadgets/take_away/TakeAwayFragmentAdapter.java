/*
 * Flattens one take-away level into RecyclerView rows: an optional header item comes first, then
 * either the level's items (tab 0) or the gadget's tab items (tab 1 and above). The view type
 * chooses one of three layouts, and in grid mode category and product cells are turned to
 * vertical. Each product's count is read from RealmCart for this gadget at bind time. Taps on a
 * row or on the add and remove buttons are only passed to the listeners; changing the cart is up
 * to them.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A take-away level: a header for the current category, then its categories and products, in
 * rows (mode 1) or grid cells (mode 2). A product shows its price, its count in the cart and the
 * buttons that add or remove a piece. Tab 0 shows the level's items, tab 1 the gadget's tab items.
 */
public class TakeAwayFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_PRODUCT = 2;

    public interface OnInnerButtonClickListener {
        void onAddRemoveItemClicked(long productId, boolean isAdded);
    }

    public interface OnItemClickListener {
        void onItemClicked(RealmTakeAwayItem item);
    }

    private final Realm mRealm;
    private final Context mContext;
    private final String mCurrency;
    private final long mGadgetId;
    private OnItemClickListener mOnItemClickListener;
    private OnInnerButtonClickListener mOnInnerButtonClickListener;
    private boolean mShowCategoryPhoto;
    private RealmTakeAwayItem mHeaderItem;
    /**
     * Never null: setAllTabData swaps a null list for an empty one, so getItemCount can always
     * call size().
     */
    private List<RealmTakeAwayItem> mAllTabData = new ArrayList<>();
    /**
     * Setting this calls no notify, so the list only redraws when showTab or another setter calls
     * notifyDataSetChanged.
     */
    private TakeAwayTabsGadgetItems mTabsItems;
    private int mCurrentMode = ViewModeController.MODE_LIST;
    private int mCurrentTab;

    public TakeAwayFragmentAdapter(Realm realm, Context context, String currency, long gadgetId) {
        mRealm = realm;
        mContext = context;
        mCurrency = currency;
        mGadgetId = gadgetId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnInnerButtonClicked(OnInnerButtonClickListener listener) {
        mOnInnerButtonClickListener = listener;
    }

    /**
     * Calls no notify either; the value takes effect at the next bind.
     */
    public void setShowCategoryPhoto(boolean showCategoryPhoto) {
        mShowCategoryPhoto = showCategoryPhoto;
    }

    /**
     * The category whose header tops the list; null for none.
     */
    public void setHeaderViewItem(RealmTakeAwayItem item) {
        mHeaderItem = item;
        notifyDataSetChanged();
    }

    public void setAllTabData(List<RealmTakeAwayItem> items) {
        mAllTabData = items != null ? items : new ArrayList<RealmTakeAwayItem>();
        notifyDataSetChanged();
    }

    public void setTakeAwayTabsGadgetItems(TakeAwayTabsGadgetItems tabsItems) {
        mTabsItems = tabsItems;
    }

    public void setCurrentMode(int mode) {
        mCurrentMode = mode;
        notifyDataSetChanged();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void showTab(int tab) {
        mCurrentTab = tab;
        notifyDataSetChanged();
    }

    private List<RealmTakeAwayItem> getItems() {
        // A tab above 0 falls back to the level's items when no tab items are stored.
        return mCurrentTab > 0 && mTabsItems != null ? mTabsItems.getItems() : mAllTabData;
    }

    private int headerCount() {
        // The header is counted only on tab 0, so the tab-items list never has a header row.
        return mHeaderItem != null && mCurrentTab == 0 ? 1 : 0;
    }

    private RealmTakeAwayItem getItem(int position) {
        // Positions after the header shift down by one. For example, with a header and three items
        // on tab 0 there are four rows, and position 2 maps to getItems().get(1).
        return position < headerCount() ? mHeaderItem : getItems().get(position - headerCount());
    }

    @Override
    public int getItemCount() {
        return headerCount() + getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // Only the type "category" gets the category layout; any other type, null included, is
        // treated as a product.
        return "category".equals(getItem(position).getType()) ? TYPE_CATEGORY : TYPE_PRODUCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.take_away_header_item
                : viewType == TYPE_CATEGORY ? R.layout.take_away_category_item : R.layout.take_away_product_item;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made to wrap the
        // inflated view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RealmTakeAwayItem item = getItem(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.take_away_name)).setText(item.getName());

        ImageView image = (ImageView) view.findViewById(R.id.image);
        // A product always shows a photo it has; categories and the header show theirs only when
        // the gadget's show_category_photo setting is on.
        boolean showPhoto = item.getPhoto() != null
                && (holder.getItemViewType() == TYPE_PRODUCT || mShowCategoryPhoto);
        image.setVisibility(showPhoto ? View.VISIBLE : View.GONE);
        if (showPhoto) {
            Glide.with(mContext).load(item.getPhoto().getLarge()).into(image);
        }
        if (holder.getItemViewType() == TYPE_HEADER) {
            // The header gets no orientation change and no click listener, so tapping it does
            // nothing.
            return;
        }
        // a grid cell stacks what a row puts side by side
        ((LinearLayout) view).setOrientation(mCurrentMode == ViewModeController.MODE_GRID
                ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // Listeners are set again on every bind because recycled views still hold the previous
        // item's listeners.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(item);
                }
            }
        });
        if (holder.getItemViewType() == TYPE_CATEGORY) {
            ((TextView) view.findViewById(R.id.take_away_items_count)).setText(String.valueOf(item.getItemsCount()));
        } else {
            bindProduct(view, item);
        }
    }

    private void bindProduct(View view, final RealmTakeAwayItem product) {
        ((TextView) view.findViewById(R.id.take_away_price)).setText(
                String.format(Locale.US, "%.2f", product.getPrice()) + " " + (mCurrency != null ? mCurrency : ""));
        // The count is looked up by both product and gadget, so the same product in another
        // gadget's cart is not counted here.
        RealmCart cart = mRealm.where(RealmCart.class).equalTo(RealmCart.FIELD_PRODUCT_ID, product.getId())
                .equalTo(RealmCart.FIELD_GADGET_ID, mGadgetId).findFirst();
        int count = cart != null ? cart.getCount() : 0;
        TextView countView = (TextView) view.findViewById(R.id.take_away_count);
        countView.setText(String.valueOf(count));
        // INVISIBLE rather than GONE keeps the space reserved, so the row layout does not shift
        // when the count goes from 0 to 1.
        countView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        View remove = view.findViewById(R.id.take_away_remove);
        remove.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRemove(product, false);
            }
        });
        view.findViewById(R.id.take_away_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRemove(product, true);
            }
        });
    }

    private void addRemove(RealmTakeAwayItem product, boolean isAdded) {
        if (mOnInnerButtonClickListener != null) {
            mOnInnerButtonClickListener.onAddRemoveItemClicked(product.getId(), isAdded);
        }
    }
}
