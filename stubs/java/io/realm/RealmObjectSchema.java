package io.realm;

/**
 * Part of the stand-in for Realm Java (see Realm): one model's entry in a RealmSchema; it holds
 * nothing, as RealmSchema.
 */
public final class RealmObjectSchema {

    RealmObjectSchema() {
    }
}
