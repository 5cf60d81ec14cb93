/*
 * Declares get and set accessors for three string fields: an item type, a label and its value.
 */
package io.realm;

public interface RealmContactRealmProxyInterface {
    public String realmGet$itemType();
    public void realmSet$itemType(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
