/*
 * Stores the progress of download threads in the SQLite table download_info, with one row per
 * thread id and URL holding how many bytes that thread has written. Rows are keyed by url together
 * with thread_id, so an update touches only one thread's row. deleteByUrl removes every thread's
 * row for a URL at once. The column name compelete_size is used as it stands in every statement.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

    private DatabaseHelper dbHelper;

    public DownloadDao(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void insert(DownloadInfo info) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("insert into download_info(thread_id,compelete_size,url) values (?,?,?)",
                new Object[]{info.getThreadId(), info.getCompleteSize(), info.getUrl()});
    }

    public List<DownloadInfo> queryByUrl(String url) {
        List<DownloadInfo> list = new ArrayList<DownloadInfo>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The column order here matches the DownloadInfo constructor (threadId, completeSize,
        // url).
        Cursor c = db.rawQuery("select thread_id, compelete_size,url from download_info where url=?", new String[]{url});
        while (c.moveToNext()) {
            // An unknown URL yields an empty list, never null.
            list.add(new DownloadInfo(c.getInt(0), c.getInt(1), c.getString(2)));
        }
        c.close();
        return list;
    }

    public void updateCompleteSize(int threadId, int completeSize, String url) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("update download_info set compelete_size=? where thread_id=? and url=?", new Object[]{completeSize, threadId, url});
    }

    public void deleteByUrl(String url) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Deletes the rows of all threads for the URL, then closes the database handle.
        db.delete("download_info", "url=?", new String[]{url});
        db.close();
    }
}
