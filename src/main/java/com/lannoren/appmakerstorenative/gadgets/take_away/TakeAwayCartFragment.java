/*
 * Shows the take-away cart of one gadget and lets the user edit it before checkout. Once the view
 * exists, the cart is fetched from the server and synced into CartController, then each order item
 * and its nested sub-products become inflated rows. A CartItemListener per row checks quantity
 * changes against stock and per-order limits, and asks the server to remove items. Listeners
 * change the shared mTakeAwayOrder item lists in place, and calcAndSetTotal recomputes the badge,
 * tax and total from those lists after every change. The continue button passes the edited order
 * to TakeAwayProcessOrderFragment.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.LoaderManager;
import android.support.v4.util.LongSparseArray;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayRemoveItemFromCartRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.view.QuantityPicker;
import com.lannoren.appmakerstorenative.view.tabs.ActionBarUtils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class TakeAwayCartFragment extends TakeAwayBaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    final static String GADGET_ID = "gadget_id";

    public static final String TAG = "TakeAwayCartFragment";

    private LayoutInflater mInflater;

    private ViewGroup mContainer;

    private TextView mTaxView;
    private TextView mTotalView;
    private TakeAwayOrder mTakeAwayOrder;
    private ViewGroup mButtonBar;
    /**
     * Quantities of the top-level items as the server returned them, keyed by itemId and rebuilt
     * on each successful load. On removal this loaded count, not the edited quantity, is
     * subtracted from CartController.
     */
    private LongSparseArray<Integer> mOriginalProductCounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Kept from the activity so initAndAddProduct can inflate rows, including nested
        // sub-product rows, long after onCreateView has returned.
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_gadget_take_away_cart, container, false);
        mTaxView = (TextView) rootView.findViewById(R.id.take_away_tax);
        mTotalView = (TextView) rootView.findViewById(R.id.take_away_total);
        mContainer = (ViewGroup) rootView.findViewById(R.id.container);
        mButtonBar = (ViewGroup) rootView.findViewById(R.id.llBottomContainer);
        rootView.findViewById(R.id.button_continue).setOnClickListener(this);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created, so returning to this fragment reloads the cart from
        // the server instead of reusing old rows.
        initAndStartRequest();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initActionBar();
    }


    private void initActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(false);
            }

        }
        ActionBarUtils.setTitle(getActivity(), getString(R.string.take_away_cart));
    }

    public void initAndStartRequest() {
        startProgress();
        TakeAwayShowCartItemsRequest request = new TakeAwayShowCartItemsRequest(getActivity(), getGadgetId());
        // Both callbacks check whether the fragment is still attached. A failure with no view left
        // shows nothing and leaves the progress state as it is.
        getSpiceManager().execute(request, new BaseErrorRequestListener<TakeAwayOrder>(getActivity()) {
            @Override public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                if (getView() != null) {
                    Snackbar.make(getView(), errorResponse.error.message, Snackbar.LENGTH_LONG).show();
                    stopProgress(true);
                }
            }

            @Override public void onRequestSuccess(TakeAwayOrder takeAwayOrder) {
                if (isAdded()) {
                    // The local cart is synced before the rows are built, so cart counts elsewhere
                    // match what the server just returned.
                    CartController.getInstance().updateCart(takeAwayOrder, getRealm(), getGadgetId());
                    processCartResponse(takeAwayOrder);
                }
            }
        });
    }

    /**
     * A null order, null items or an empty list shows the empty state and keeps the previous
     * mTakeAwayOrder. Only a non-empty cart replaces it.
     */
    private void processCartResponse(TakeAwayOrder takeAwayOrder) {
        if (takeAwayOrder != null && takeAwayOrder.items != null && takeAwayOrder.items.size() > 0) {
            this.mTakeAwayOrder = takeAwayOrder;
            mOriginalProductCounts = new LongSparseArray<>();
            // Clearing first keeps a reload from adding the new rows under the old ones.
            mContainer.removeAllViews();
            for (OrderItem item : takeAwayOrder.items) {
                // The count is recorded before initAndAddProduct turns a zero quantity into 1, so
                // a zero from the server is stored as 0.
                mOriginalProductCounts.put(item.itemId, item.quantity);
                initAndAddProduct(takeAwayOrder.items, item, mContainer, false);
            }
            this.calcAndSetTotal();
            stopProgress(false);
        } else {
            stopProgress(true);
        }
    }

    /**
     * Line total is price times quantity times pack size. Sub-products add price times their own
     * quantity, with no pack size and no parent quantity. Example: price 2.50, quantity 2, pack 6
     * gives 30.00, plus a sub at 1.00 times 3 gives 33.00. With 10% tax not included, the tax is
     * 3.30 and the total is 36.30. With tax included, the tax is 33*10/110 = 3.00 and the total
     * stays 33.00. Returns 0 without touching the views when no order is loaded.
     */
    private float calcAndSetTotal() {
        float total = 0f;
        if (mTakeAwayOrder == null) return total;
        List<OrderItem> items = mTakeAwayOrder.items;
        float tax = mTakeAwayOrder.taxPercent;
        boolean isTax = !mTakeAwayOrder.taxIsIncluded;
        int totalItemsCount = 0;
        for (OrderItem item : items) {
            totalItemsCount += item.quantity;
            int quantityInPack = 1;
            if (item.product != null && item.product.getQuantityInPack() > 1) {
                quantityInPack = item.product.getQuantityInPack();
            }
            total += (item.price * item.quantity * quantityInPack);
            if (item.subProducts != null) {
                for (OrderItem sub: item.subProducts) {
                    total += sub.price * sub.quantity;
                }
            }
        }
        // The badge sits in the activity layout, not in this fragment, and counts only top-level
        // quantities. It is hidden when the count is zero.
        TextView tvCount = (TextView) getActivity().findViewById(R.id.tvCount);
        if (tvCount != null) {
            if (totalItemsCount > 0) {
                tvCount.setText(String.valueOf(totalItemsCount));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
        if (tax > 0) {
            mTaxView.setVisibility(View.VISIBLE);
            String taxTitle = mTakeAwayOrder.taxTitle;
            if (TextUtils.isEmpty(taxTitle)) {
                taxTitle = getString(R.string.take_away_including_tax_label);
            }
            float taxPercent = mTakeAwayOrder.taxPercent;
            float taxAmount = isTax ? total * (taxPercent / 100) : total * taxPercent / (100 + taxPercent);
            // Locale.US keeps a dot as the decimal separator on any device. The percent is
            // appended as a raw float, so 10 shows as "10.0%".
            taxTitle = taxTitle + " " + taxPercent + "%: " + String.format(Locale.US, "%.2f", taxAmount) + " " + currency;
            mTaxView.setText(taxTitle);
        }
        if (isTax) {
            total += tax/100 * total;
        }
        String priceStr = String.format(Locale.US, "%.2f", total);
        String totalPriceWithText = getString(R.string.take_away_total, priceStr) + " " + currency;
        mTotalView.setText(totalPriceWithText);
        return total;
    }

    @Override public void startProgress() {
        super.startProgress();
        // The checkout button bar stays hidden while loading and reappears only when stopProgress
        // reports a non-empty cart.
        mButtonBar.setVisibility(View.GONE);
    }

    @Override public void stopProgress(boolean isEmpty) {
        super.stopProgress(isEmpty);
        mButtonBar.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_continue:
                // The order carries the quantities as edited through the pickers, since onValidate
                // writes them into the same OrderItem objects.
                TakeAwayProcessOrderFragment fragment = TakeAwayProcessOrderFragment.newInstance(getArguments(), mTakeAwayOrder);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "tag_fragment_process_order").commit();
                break;
            default:
                break;
        }
    }

    /**
     * The items argument is the list that item belongs to, either the order's items or a parent's
     * subProducts, so removal takes it out of the right list. Sub-products are added by recursion
     * into the parent row's own container, with isSubProduct set to true.
     */
    private void initAndAddProduct(List<OrderItem> items, final OrderItem item, final ViewGroup container, boolean isSubProduct) {
        final View view = mInflater.inflate(isSubProduct ? R.layout.fragment_gadget_take_away_cart_sub_product : R.layout.fragment_gadget_take_away_cart_product, container, false);
        final TextView tvName = (TextView) view.findViewById(R.id.take_away_name);
        TextView tvPrice = (TextView) view.findViewById(R.id.take_away_price);
        TextView tvSize = (TextView) view.findViewById(R.id.take_away_product_size);
        QuantityPicker quantityPicker = (QuantityPicker) view.findViewById(R.id.take_away_quantity);
        // The pack label appears when a pack holds more than one piece, or when the product asks
        // for it even with single-piece packs.
        if (item.product != null && (item.product.getQuantityInPack() > 1 || item.product.isShowPacksForOne())) {
            String pieces = String.format(getString(R.string.take_away_pieces_in_pack), item.product.getQuantityInPack());
            TextView tvPiecesInPack = (TextView) view.findViewById(R.id.tvPiecesInPack);
            tvPiecesInPack.setText("x" + pieces);
            tvPiecesInPack.setVisibility(View.VISIBLE);
            TextView tvPiecesInPackFull = (TextView) view.findViewById(R.id.tvPiecesInPackFull);
            tvPiecesInPackFull.setText(getString(R.string.take_away_pieces_in_pack_label) + " " + pieces);
            tvPiecesInPackFull.setVisibility(View.VISIBLE);
        }
        // A zero quantity is raised to 1 before the picker and the totals see it, so each shown
        // row counts at least once.
        item.quantity = item.quantity == 0 ? 1 : item.quantity;
        if (item.size != null) {
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(getString(R.string.take_away_size, item.size.getName()));
        }
        if (isSubProduct) {
            tvPrice.setText(item.getFormattedPrice() + " " + currency);
        } else {
            // Top-level price fields are filled only when the price is positive. A positive
            // discount shows the struck-through initial price and a red current price.
            if (item.price > 0) {
                int discount = item.discount;
                TextView tvInitPrice = (TextView) view.findViewById(R.id.take_away_initial_price);
                TextView tvCurrency = (TextView) view.findViewById(R.id.take_away_currency);
                if (discount > 0) {
                    tvInitPrice.setText(String.valueOf(item.initialPrice));
                    tvInitPrice.setPaintFlags(tvInitPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setTextColor(Color.RED);

                } else {
                    tvPrice.setTextColor(Color.BLACK);
                    tvInitPrice.setText(null);
                }
                tvCurrency.setText(String.valueOf(currency));
                tvPrice.setText(item.getFormattedPrice());
            }
        }
        if (!isSubProduct) {
            ImageView image = (ImageView) view.findViewById(R.id.image);
            // Top-level rows read item.product without a null check, so a top-level item needs a
            // product with a photo.
            Glide.with(getActivity()).load(item.product.getPhoto().getLarge()).into(image);
            String gadgetName = "";
            // When the product records the gadget it was added from, that gadget's local title is
            // put before the name, as in "Menu. Pizza".
            Long gadgetId = item.product.getAddedWidgetId();
            if (gadgetId != null) {
                RealmGadget gadget = getRealm().where(RealmGadget.class).equalTo("id", gadgetId).findFirst();
                if (gadget != null) {
                    gadgetName = gadget.getTitle() + ". ";
                }
            }
            gadgetName = gadgetName + item.product.getName();
            tvName.setText(gadgetName);
            tvName.setBackgroundColor(AppContentSettings.getInstance().getBackgroundColor());
            //limits
            boolean quantityPerOrderNotLimited = item.product.getMaxQuantityPerOrder() == null;
            boolean remainingQuantityNotLimited = item.product.isRemainingQuantityNotLimited();
            boolean quantityNotLimited = remainingQuantityNotLimited && quantityPerOrderNotLimited;
            quantityPicker.setQuantityNotLimited(quantityNotLimited);
            if (!quantityNotLimited) {
                int maxQuantity = Integer.MAX_VALUE;
                if (!remainingQuantityNotLimited) {
                    maxQuantity = item.product.getRemainingQuantityForCalculations();
                }
                if (!quantityPerOrderNotLimited) {
                    int maxQuantityPerOrder = item.product.getMaxQuantityPerOrderForCalc();
                    maxQuantity = Math.min(maxQuantityPerOrder, maxQuantity);
                }
                quantityPicker.setMaxQuantity(maxQuantity);
            }
        } else {
            tvName.setText(item.subProduct.getName());
        }
        // One listener per row serves both the quantity picker and the remove button.
        final CartItemListener listener = new CartItemListener(items, item, view, container, isSubProduct);
        quantityPicker.setQuantity(item.quantity);
        quantityPicker.setQuantityPickerListener(listener);
        view.findViewById(R.id.take_away_remove_position).setOnClickListener(listener);
        container.addView(view);
        if (item.subProducts != null) {
            for (OrderItem subProduct: item.subProducts) {
                ViewGroup childContainer = (ViewGroup) view.findViewById(R.id.container);
                initAndAddProduct(item.subProducts, subProduct, childContainer, true);
            }
        }
    }

    /**
     * Per-row handler for quantity edits and removal. For top-level rows the limits are read once,
     * when the row is built, and onValidate checks against them.
     */
    private class CartItemListener implements View.OnClickListener, QuantityPicker.QuantityPickerListener {
        private final View view;
        private final ViewGroup container;
        private final View progress;
        private OrderItem item;
        /**
         * Stops a second remove request for the same row while one is pending, for example a click
         * and a picker at its minimum arriving together.
         */
        private boolean removeInProgress;
        private boolean isSubProduct;
        private int maxPerOrder;
        private int remainingQuantity;
        private List<OrderItem> items;

        public CartItemListener(List<OrderItem> items, OrderItem item, View view, ViewGroup container, boolean isSubProduct) {
            this.items = items;
            this.item = item;
            this.view = view;
            this.container = container;
            this.progress = view.findViewById(android.R.id.progress);
            this.isSubProduct = isSubProduct;
            if (!isSubProduct){
                this.maxPerOrder = item.product.getMaxQuantityPerOrderForCalc();
                this.remainingQuantity = item.product.getRemainingQuantity();
            }
        }

        /**
         * The spinner is shown even when a removal is already pending; in that case no new request
         * starts.
         */
        @Override public void onClick(View v) {
            showProgress();
            startRemoveRequest();
        }

        private void startRemoveRequest() {
            if (!removeInProgress) {
                removeInProgress = true;
                TakeAwayRemoveItemFromCartRequest request = new TakeAwayRemoveItemFromCartRequest(getActivity(), getGadgetId(), item.itemType, item.itemId);
                // The row is removed and the totals redrawn once the server has removed the item.
                // On failure or no network, only the spinner and the flag are reset, so the row
                // stays as the server still has it.
                getSpiceManager().execute(request, new BaseErrorRequestListener<Void>(getActivity()) {
                    @Override public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                        super.onRequestFailure(statusCode, errorResponse);
                        hideProgress();
                        removeInProgress = false;
                    }

                    @Override public void onNoNetwork() {
                        super.onNoNetwork();
                        hideProgress();
                        removeInProgress = false;
                    }

                    // The flag and spinner are reset before the isAdded check, so the listener is
                    // ready again even when the fragment has been detached.
                    @Override public void onRequestSuccess(Void aVoid) {
                        hideProgress();
                        removeInProgress = false;
                        if (isAdded()) {
                            processSuccessfulRemoval();
                        }
                    }
                });
            }
        }

        /**
         * Only top-level removals adjust CartController, by the negative of the loaded count.
         * Sub-product removals change just their parent's list and the totals.
         */
        private void processSuccessfulRemoval() {
            Integer originalCount = mOriginalProductCounts.get(item.itemId);
            if (!isSubProduct && originalCount != null) {
                CartController.getInstance().addProductCount(getRealm(), getGadgetId(), item.product.getId(), -originalCount);
            }
            container.removeView(view);
            item.quantity = 0;
            item.subProduct = null;
            item.subProducts = null;
            items.remove(item);
            // The listener drops its item once it has been taken out of the list.
            item = null;
            calcAndSetTotal();
            // Only removing the last top-level item switches to the empty state and hides the
            // checkout bar.
            if (!isSubProduct && items.isEmpty()) {
                stopProgress(true);
            }
        }

        private void hideProgress() {
            progress.setVisibility(View.GONE);
        }

        private void showProgress() {
            progress.setVisibility(View.VISIBLE);
        }

        /**
         * Stepping the picker below its minimum removes the item through the same guarded request.
         * Unlike the button, this path does not show the row spinner.
         */
        @Override public void onMinReached() {
            startRemoveRequest();
        }

        /**
         * The new count is already in item.quantity from onValidate, so the totals can be
         * recomputed from the order lists.
         */
        @Override public void onCountChanged(int count) {
            calcAndSetTotal();
        }

        /**
         * Sums the quantities of every row in this list with the same product id, so separate rows
         * of one product share the limits. Going over a limit takes back one step. Example:
         * maxPerOrder 3, rows at 2 and 1, raising the first to 3 gives a sum of 4, so 2 is
         * returned and stored.
         */
        @Override
        public int onValidate(int count) {
            item.quantity = count;
            if (!isSubProduct) {
                int totalCount = getTotalCountInOrder();
                if (((item.product.getMaxQuantityPerOrder() != null) && totalCount > maxPerOrder) ||
                        (!item.product.isRemainingQuantityNotLimited() && totalCount > remainingQuantity)) {
                    if (count > 0) {
                        item.quantity = count - 1;
                        count--;
                    }
                }
            }
            return count;
        }

        /**
         * Counts only the list this row belongs to, which for top-level rows is the whole order.
         */
        private int getTotalCountInOrder() {
            int count = 0 ;
            for (OrderItem orderItem : items) {
                if (orderItem.product.getId() == item.product.getId()) {
                    count += orderItem.quantity;
                }
            }
            return count;
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
