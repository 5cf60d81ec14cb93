/*
 * One cart line per product, holding the quantity and the gadget it belongs to. productId is the
 * primary key, so a product has at most one stored row.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmCart extends RealmObject {

    /**
     * Field names used in Realm queries; each must match a field declared below.
     */
    public static final String FIELD_COUNT = "count";
    public static final String FIELD_GADGET_ID = "gadgetId";
    public static final String FIELD_PRODUCT_ID = "productId";

    @PrimaryKey
    private long productId;

    private long gadgetId;

    private int count;

    /**
     * Realm needs a public no-argument constructor.
     */
    public RealmCart() {

    }

    public RealmCart(long productId, long gadgetId, int count) {
        this.productId = productId;
        this.gadgetId = gadgetId;
        this.count = count;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Equality and hash use only productId, in line with the primary key.
     */
    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof RealmCart && ((RealmCart) o).getProductId() == productId);
    }

    @Override
    public int hashCode() {
        return (int) (productId ^ (productId >>> 32));
    }
}
