package com.lannoren.appmakerstorenative.utils;

import android.database.Cursor;

public class CursorUtils {

    /**
     * The text of the named column in the cursor's current row; throws when there is no such
     * column.
     */
    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
