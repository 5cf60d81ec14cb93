package com.lannoren.appmakerstorenative.data;

import android.database.Cursor;

import com.lannoren.appmakerstorenative.App;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicFormEditor;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The provider's entities as the API sends them, and readers of the provider's rows.
 */
public class DataStore {

    /**
     * A gadget as the API sends it: the columns of the gadget table, its items, its key-value
     * settings and its form rules. An information gadget's items are information items.
     */
    public static class Gadget {

        public static final String KEY_INFORMATION = "information";
        public static final String KEY_TAKE_AWAY = "take_away";

        public long id;

        public String title;

        public String key;

        public int position;

        @SerializedName("is_sub")
        public boolean isSub;

        @SerializedName("icon_is_dynamic_svg")
        public boolean isIconDynamicSvg;

        public Photo icon;

        public boolean isFinished;

        public long eventsCount;

        @SerializedName("sub_gadget_ids")
        public List<RealmLong> subGadgetIds;

        public JsonObject settings;

        @SerializedName("conditional_logic")
        public List<ConditionalLogicFormEditor> conditionalLogic;

        public List<RealmInformationItem> items;

        public String getKey() {
            return key;
        }
    }

    /**
     * One row of key_value_saveable: a gadget setting held as text, integer or real.
     */
    public static class KeyValueSaveable {

        private String valueText;
        private Long valueInt;

        /**
         * An integer value is true when it isn't 0; a text value when it reads "true".
         */
        public boolean getAsBoolean() {
            return valueInt != null ? valueInt != 0 : Boolean.parseBoolean(valueText);
        }

        /**
         * The settings of a cursor over key_value_saveable, by key. All rows are read, wherever
         * the cursor stands.
         */
        public static class Result {

            private final Map<String, KeyValueSaveable> values = new HashMap<>();

            public Result(Cursor cursor) {
                int key = cursor.getColumnIndexOrThrow("key");
                int text = cursor.getColumnIndexOrThrow("value_text");
                int integer = cursor.getColumnIndexOrThrow("value_int");
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    KeyValueSaveable value = new KeyValueSaveable();
                    value.valueText = cursor.getString(text);
                    value.valueInt = cursor.isNull(integer) ? null : cursor.getLong(integer);
                    values.put(cursor.getString(key), value);
                }
            }

            /**
             * Null when the key has no row.
             */
            public KeyValueSaveable get(String key) {
                return values.get(key);
            }
        }
    }

    public static class LoginUser {

        /**
         * True when a user is logged in, that is when a login_user row is stored.
         */
        public static boolean isAuthorized() {
            Cursor cursor = App.getInstance().getContentResolver().query(
                    AppProvider.contentUriNoNotify("login_user"), new String[]{"_id"}, null, null, null);
            boolean authorized = cursor != null && cursor.getCount() > 0;
            if (cursor != null) {
                cursor.close();
            }
            return authorized;
        }
    }
}
