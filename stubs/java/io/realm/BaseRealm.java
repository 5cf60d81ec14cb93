package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

/**
 * Part of the stand-in for Realm Java (see Realm): holds the context that the mediator's
 * newInstance sets for the proxy constructor to pick up.
 */
public abstract class BaseRealm {

    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    /**
     * The stand-in's proxies need only the row; the other values are accepted and dropped.
     */
    public static final class RealmObjectContext {

        private Row row;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.row = row;
        }

        public Row getRow() {
            return row;
        }

        public void clear() {
            row = null;
        }
    }
}
