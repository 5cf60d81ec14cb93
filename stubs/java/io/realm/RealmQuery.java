package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Part of the stand-in for Realm Java (see Realm): conditions on fields, named by their Java
 * names, over a model's stored objects or over earlier results.
 */
public class RealmQuery<E extends RealmModel> {

    private final Table table;
    private final List<E> source;
    private Predicate<Object> condition = object -> true;

    /**
     * source null means all of the table's objects.
     */
    RealmQuery(Table table, List<E> source) {
        this.table = table;
        this.source = source;
    }

    /**
     * Matches a number field (long, int...) holding the same whole value.
     */
    public RealmQuery<E> equalTo(String fieldName, long value) {
        return where(fieldName, fieldValue -> fieldValue instanceof Number && ((Number) fieldValue).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return value == null ? where(fieldName, Objects::isNull) : equalTo(fieldName, (long) value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return equalTo(fieldName, Boolean.valueOf(value));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, Objects::nonNull);
    }

    /**
     * Null when nothing matches.
     */
    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Builds a list once, and later writes never change it, unlike Realm, whose RealmResults are
     * live.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(table, find());
    }

    public long count() {
        return find().size();
    }

    /**
     * Conditions can only combine by AND here, while Realm also offers or() and grouping.
     */
    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = table.getColumnInfo().getField(fieldName);
        condition = condition.and(object -> test.test(ColumnInfo.read(field, object)));
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> find() {
        // Nothing checks whether the Realm is closed, unlike Realm, whose queries throw
        // IllegalStateException on a closed instance.
        List<E> found = new ArrayList<>();
        Realm.store.lock();
        try {
            for (Object object : source != null ? source : table.getObjects()) {
                if (condition.test(object)) {
                    found.add((E) object);
                }
            }
        } finally {
            Realm.store.unlock();
        }
        return found;
    }
}
