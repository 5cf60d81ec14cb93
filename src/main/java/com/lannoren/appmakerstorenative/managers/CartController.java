/*
 * A single process-wide object that changes the RealmCart rows in transactions on the caller's
 * Realm, then calls every registered listener with the gadget id. Screens register when they are
 * created and unregister when they are destroyed.
 */
package com.lannoren.appmakerstorenative.managers;

import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps how many pieces of each product are in the cart, as RealmCart rows, and tells its
 * listeners when a gadget's cart changes.
 */
public class CartController {

    public interface OnCartChangedListener {
        void onCartChanged(long gadgetId);
    }

    private static CartController sInstance;

    private final List<OnCartChangedListener> mListeners = new ArrayList<>();

    /**
     * Created lazily on first use; synchronized so that two threads cannot each create an
     * instance.
     */
    public static synchronized CartController getInstance() {
        if (sInstance == null) {
            sInstance = new CartController();
        }
        return sInstance;
    }

    public void addListener(OnCartChangedListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(OnCartChangedListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Changes the product's count by delta; it never goes below zero.
     */
    public void addProductCount(Realm realm, final long gadgetId, final long productId, final int delta) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmCart cart = realm.where(RealmCart.class).equalTo(RealmCart.FIELD_PRODUCT_ID, productId).findFirst();
                // The new count is clamped at 0; for example, 1 with delta -1 gives 0, and 0 with
                // delta -1 stays 0, and the row is kept with a count of 0.
                int count = Math.max(0, (cart != null ? cart.getCount() : 0) + delta);
                realm.copyToRealmOrUpdate(new RealmCart(productId, gadgetId, count));
            }
        });
        // Called after the transaction has committed, so listeners read the new count; they run on
        // the calling thread.
        notifyChanged(gadgetId);
    }

    /**
     * Replaces the gadget's counts with those of the order, summed over its lines of each
     * product.
     */
    public void updateCart(TakeAwayOrder order, Realm realm, final long gadgetId) {
        final Map<Long, Integer> counts = new HashMap<>();
        if (order != null && order.items != null) {
            for (OrderItem item : order.items) {
                if (item.product != null) {
                    Integer count = counts.get(item.product.getId());
                    // Lines for the same product are summed; for example, two lines of product 7
                    // with quantities 1 and 2 store 3.
                    counts.put(item.product.getId(), (count != null ? count : 0) + item.quantity);
                }
            }
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // All of the gadget's rows are removed first, so products missing from the order
                // drop out, and a null order empties the cart.
                realm.where(RealmCart.class).equalTo(RealmCart.FIELD_GADGET_ID, gadgetId).findAll().deleteAllFromRealm();
                for (Map.Entry<Long, Integer> count : counts.entrySet()) {
                    realm.copyToRealmOrUpdate(new RealmCart(count.getKey(), gadgetId, count.getValue()));
                }
            }
        });
        notifyChanged(gadgetId);
    }

    /**
     * The number of pieces in the gadget's cart.
     */
    public int getCount(Realm realm, long gadgetId) {
        int count = 0;
        // Sums the counts over all of the gadget's rows; for example, rows of 2 and 3 give 5.
        for (RealmCart cart : realm.where(RealmCart.class).equalTo(RealmCart.FIELD_GADGET_ID, gadgetId).findAll()) {
            count += cart.getCount();
        }
        return count;
    }

    private void notifyChanged(long gadgetId) {
        // Iterates over a copy, so a listener can remove itself during the callback without
        // breaking the loop.
        for (OnCartChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onCartChanged(gadgetId);
        }
    }
}
