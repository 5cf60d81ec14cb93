/*
 * Declares get and set accessors for a cart entry holding a gadget id, a product id and an int
 * count.
 */
package io.realm;

public interface RealmCartRealmProxyInterface {
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public long realmGet$productId();
    public void realmSet$productId(long value);
    public int realmGet$count();
    public void realmSet$count(int value);
}
