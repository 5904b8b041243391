/*
 * Opens or creates download.db at version 1 through SQLiteOpenHelper, which calls onCreate only
 * when the file doesn't yet exist, to build the download_info table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download records: one row per download thread and URL.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String NAME = "download.db";
	private static final int VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id gives each row its own key, so several rows may share a url, one for each thread_id.
		db.execSQL("create table download_info(_id integer primary key autoincrement, thread_id integer, compelete_size integer, url text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
