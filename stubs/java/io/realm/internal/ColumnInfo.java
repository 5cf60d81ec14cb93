package io.realm.internal;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for Realm Java (see io.realm.Realm): the columns of one model, which are
 * its own non-static, non-transient fields, by Java field name.
 */
public final class ColumnInfo {

    private final Map<String, Field> fields = new LinkedHashMap<>();
    private Field primaryKey;

    /**
     * Finds the columns by reflection on the declared fields, unlike Realm, where each model's
     * generated proxy subclasses ColumnInfo.
     */
    public ColumnInfo(Class<?> modelClass) {
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                field.setAccessible(true);
                fields.put(field.getName(), field);
                // When several fields carry @PrimaryKey, the last one found is kept without error,
                // while Realm's annotation processor rejects the model.
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = field;
                }
            }
        }
    }

    public Collection<Field> getFields() {
        return fields.values();
    }

    public Field getField(String name) {
        Field field = fields.get(name);
        if (field == null) {
            throw new IllegalArgumentException("No field '" + name + "' in this model");
        }
        return field;
    }

    /**
     * The @PrimaryKey field, or null.
     */
    public Field getPrimaryKey() {
        return primaryKey;
    }

    /**
     * A field that holds one other stored object.
     */
    public static boolean isLink(Field field) {
        return RealmModel.class.isAssignableFrom(field.getType());
    }

    public static boolean isList(Field field) {
        return field.getType() == RealmList.class;
    }

    public static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
