/*
 * Keeps per-app remote config in a SQLite file through an SQLiteOpenHelper, whose onCreate makes
 * the apps and app_features tables when the database is first created. updateFeatureCache rewrites
 * one app's feature rows inside a single transaction.
 */
package exam.support;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/** The service's database: one "apps" row per app with its stored remote config, and the features of each config. */
public final class AppDatabase extends InitializableComponent {
    public final SQLiteOpenHelper openHelper;

    public AppDatabase(Host container) {
        super(container);
        openHelper = new SQLiteOpenHelper(logger.getContext(), "measurement_config.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS apps (app_id TEXT PRIMARY KEY, remote_config BLOB,"
                        + " config_last_modified_time TEXT, e_tag TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS app_features (app_id TEXT, name TEXT)");
            }

            // With version 1 and an empty upgrade, an existing database keeps the tables it was
            // first created with.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public final SQLiteDatabase getWritableDb() {
        return openHelper.getWritableDatabase();
    }

    /** Replaces the stored features of the app with the given ones. */
    public final void updateFeatureCache(String appId, List<FeatureName> features) {
        SQLiteDatabase db = getWritableDb();
        // The delete and the inserts share one transaction: endTransaction in finally rolls all of
        // them back unless setTransactionSuccessful was reached, so a failure leaves the old
        // features in place. An empty list just clears the app's rows. Since app_features has no
        // key, a duplicate name gets a second row.
        db.beginTransaction();
        try {
            db.delete("app_features", "app_id = ?", new String[]{appId});
            for (FeatureName feature : features) {
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("name", feature.getName());
                db.insert("app_features", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
