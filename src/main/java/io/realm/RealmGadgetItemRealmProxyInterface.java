/*
 * Declares get and set accessors for an item record with its own long id, a separate long
 * gadgetId, and string title, description and type.
 */
package io.realm;

public interface RealmGadgetItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
