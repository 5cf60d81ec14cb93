package io.realm;

/**
 * Part of the stand-in for Realm Java (see Realm): marks a class whose objects Realm stores.
 */
public interface RealmModel {
}
