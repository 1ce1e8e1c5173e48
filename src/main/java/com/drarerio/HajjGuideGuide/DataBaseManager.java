/*
 * Lazily opens one SQLiteDatabase per manager and, when the file did not exist before that first
 * open, fills it by running an asset SQL script. selectQuery goes through open, which caches the
 * handle in db, so later queries reuse it and the script runs at most once per missing file.
 */
package com.drarerio.HajjGuideGuide;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the hajjdb database at Settings.DB_PATH + Settings.DB_NAME, creating it from the SQL script
 * in assets when the file is missing, and runs queries on it.
 */
public class DataBaseManager {

	/** SQL script in assets that builds the database. */
	static final String DB_SCRIPT = "hajjdb.sql";

	// Built in field initialisers, before onCreate, so the context is only used when a query runs.
	Context context;
	SQLiteDatabase db;

	public DataBaseManager(Context context) {
		this.context = context;
	}

	/**
	 * Runs the query and returns its cursor already moved to the first row.
	 */
	public Cursor selectQuery(String sql) {
		Cursor cursor = open().rawQuery(sql, null);
		cursor.moveToFirst();
		return cursor;
	}

	SQLiteDatabase open() {
		if (db == null) {
			File file = new File(Settings.DB_PATH + Settings.DB_NAME);
			// Checked before opening, because openOrCreateDatabase creates the file, so afterwards
			// it would always exist.
			boolean exists = file.exists();
			file.getParentFile().mkdirs();
			db = SQLiteDatabase.openOrCreateDatabase(file, null);
			if (!exists) {
				try {
					create();
				} catch (IOException e) {
					throw new RuntimeException("Cannot read " + DB_SCRIPT, e);
				}
			}
		}
		return db;
	}

	// Runs the script statement by statement; a statement ends with a line ending in ";".
	void create() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DB_SCRIPT), "UTF-8"));
		StringBuilder statement = new StringBuilder();
		// Every statement runs inside one transaction, so a statement that throws makes
		// endTransaction roll back all that the script wrote.
		db.beginTransaction();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				statement.append(line).append('\n');
				// Only a line whose trimmed end is a semicolon ends a statement, so one statement
				// may span several lines; text after the last such line is never executed.
				if (line.trim().endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			reader.close();
		}
	}
}
