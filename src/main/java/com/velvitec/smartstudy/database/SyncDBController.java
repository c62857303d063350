/*
 * Stores in tblSync the last sync time, in whole seconds, for each id and apiName pair, and
 * decides from it whether a sync is due. addOrUpdateSync calls isSyncExist first, then either
 * refreshes the time through updateSync or inserts a new row. isNeedToSync reads the time back and
 * compares it with the clock. All queries go through the DBHelper singleton with the kept context.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.utility.Logging;

public class SyncDBController implements DBConstant {
    public String TAG = "SyncDBController ";
    private Context context;
    private static SyncDBController instance;

    private SyncDBController(Context ctx) {
        this.context = ctx;
    }

    /**
     * Creates the shared instance on the first call only; later calls return it and ignore their
     * ctx, so the first context passed is the one kept.
     */
    public static SyncDBController getInstance(Context ctx) {
        if (instance == null)
            instance = new SyncDBController(ctx);
        return instance;
    }

    public void addOrUpdateSync(String id, String apiName) {
        if (isSyncExist(id, apiName)) {
            updateSync(id, apiName);
            return;
        }
        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("apiName", apiName);
        long datetime = System.currentTimeMillis() / 1000;
        values.put("datetime", datetime);
        DBHelper.getInstance(context).insert("tblSync", values);
    }

    public boolean isNeedToSync(String id, String apiName) {
        long lastSyncTimeStamp = 0;
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tblSync", "id = ? AND apiName = ?", new String[]{id, apiName});
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            lastSyncTimeStamp = cursor.getLong(cursor.getColumnIndex("datetime"));
        }
        cursor.close();
        if (lastSyncTimeStamp == 0)
            return true;
        // sync again once more than a day has passed
        if (currentTimeStamp - lastSyncTimeStamp > 24 * 60 * 60)
            return true;
        // Reached only when the gap is at most 86400 seconds: a stored 1000 with now at 87400 is
        // exactly 86400 and gives false, while 87401 gives true.
        return false;
    }

    public boolean isSyncExist(String id, String apiName) {
        Logging.d(TAG, "isSyncExist()");
        boolean isSyncExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tblSync", "id = ? and apiName = ?", new String[]{id, apiName});
            // A fresh cursor moves to a first row only if some row matched; any exception is
            // printed and reported as false, which sends addOrUpdateSync to the insert path.
            isSyncExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSyncExist;
    }


    public void updateSync(String id, String apiName) {
        try {
            ContentValues values = new ContentValues();
            long datetime = System.currentTimeMillis() / 1000;
            values.put("datetime", datetime);
            // Rewrites only datetime, for every row matching both keys; failures are printed and
            // swallowed.
            DBHelper.getInstance(context).update("tblSync", values, "id= ? and apiName = ?", new String[]{id, apiName});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
