package com.lannoren.appmakerstorenative.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the provider's database, AppSchema.DB_NAME at AppSchema.DB_VERSION. A new database gets
 * the whole schema; an older version is dropped and built again.
 */
public class DbHelper extends SQLiteOpenHelper {

	public DbHelper(Context context) {
		super(context, AppSchema.DB_NAME, null, AppSchema.DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		AppSchema.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		AppSchema.onDrop(db);
		onCreate(db);
	}
}
