/*
 * Opens the verse database through a SQLiteOpenHelper, building it on first use from a bundled SQL
 * asset, and returns cursors over the verses table, either at random or by row id. open must be
 * called before either query, because db stays null until then; close releases the helper's
 * connection.
 */
package com.mitaria.bible.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

public class DBAdapter {

	private static final String DB_NAME = "bible.db";
	private static final String TABLE_VERSES = "verses";
	private static final String SCHEMA_ASSET = "verses.sql";//one statement a line

	private SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public DBAdapter(final Context ctx) {
		helper = new SQLiteOpenHelper(ctx, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				try {
					// Runs only when the database file does not exist yet. Every line of the asset
					// is passed to execSQL on its own, and an IOException is rethrown unchecked.
					Scanner statements = new Scanner(ctx.getAssets().open(SCHEMA_ASSET), "UTF-8");
					while (statements.hasNextLine())
						db.execSQL(statements.nextLine());
					statements.close();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	public Cursor queryRandom(int count) {
		// Orders the rows with SQLite's RANDOM() and limits them to count, so a count of 1 gives
		// one verse picked at random.
		return db.query(TABLE_VERSES, null, null, null, null, null, "RANDOM()", String.valueOf(count));
	}

	public Cursor queryByRowId(int rowId) {
		// The int is joined into the where clause, for example _id=3. An id with no row gives an
		// empty cursor.
		return db.query(TABLE_VERSES, null, "_id=" + rowId, null, null, null, null);
	}
}
