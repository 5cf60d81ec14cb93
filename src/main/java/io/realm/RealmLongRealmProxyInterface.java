package io.realm;

/**
 * The value field is a primitive long, so it never holds null.
 */
public interface RealmLongRealmProxyInterface {
    public long realmGet$value();
    public void realmSet$value(long value);
}
