/*
 * Opens the downloads SQLite database and, when it is first created, builds one table of download
 * records holding id, URL, ETag, target directory and file name, total and downloaded byte counts,
 * and last-modified time.
 */
package exam.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {

  private static final String DATABASE_NAME = "prdownloader.db";
  private static final int DATABASE_VERSION = 1;

  public DownloadDatabaseHelper(final Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
    // IF NOT EXISTS lets the statement run without error when the table is already there.
    final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS prdownloader("
        + " id INTEGER,"
        + " url VARCHAR,"
        + " etag VARCHAR,"
        + " dir_path VARCHAR,"
        + " file_name VARCHAR,"
        + " total_bytes INTEGER,"
        + " downloaded_bytes INTEGER,"
        + " last_modified_at INTEGER"
        + " )";
    db.execSQL(CREATE_TABLE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
