package io.realm;

/**
 * Part of the stand-in for Realm Java (see Realm): the generated proxies describe their model
 * to it. The stand-in reads no schema, so it holds nothing.
 */
public final class RealmSchema {
}
