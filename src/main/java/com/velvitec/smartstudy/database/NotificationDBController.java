/*
 * Stores received notifications in the FCM table through the DBHelper singleton and tracks whether
 * each one was read through the isRead column. insertNotification always writes isRead 0.
 * updateNotification sets it to 1 for one Messageid, and updateAllNotificationStatus sets it to 1
 * for every row. The readers either rebuild Notification objects, count the unread rows, or pack
 * the unread Messageid and UserID pairs into a JSON array string.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.firebase.Notification;
import com.velvitec.smartstudy.utility.Logging;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationDBController implements DBConstant {

    private static NotificationDBController instance;
    private Context context;

    private NotificationDBController(Context context) {
        this.context = context;
    }

    public static NotificationDBController getInstance(Context context) {
        if (instance == null) instance = new NotificationDBController(context);
        return instance;
    }

    /**
     * Removes every row whose image column equals the argument, not only the first one.
     */
    public void deleteNotification(String image) {
        try {
            DBHelper.getInstance(context).deleteWhere("FCM",
                    "image = ?", new String[]{image});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row in cursor order. The list is empty when the table is empty or the query
     * throws.
     */
    public ArrayList<Notification> getNotificationList() {
        ArrayList<Notification> list = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAll("FCM");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Notification notification = new Notification();
                    notification.desc = cursor.getString(cursor.getColumnIndex("Desc"));
                    notification.title = cursor.getString(cursor.getColumnIndex("Title"));
                    notification.image = cursor.getString(cursor.getColumnIndex("image"));
                    notification.userid = cursor.getString(cursor.getColumnIndex("UserID"));
                    notification.isRead = cursor.getInt(cursor.getColumnIndex("isRead"));
                    notification.NotificationId = cursor.getString(cursor.getColumnIndex("Messageid"));
                    list.add(notification);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns 0 when the query throws.
     */
    public int getUnreadNotificationCount() {
        int count = 0;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("FCM",
                    "isRead = ?", new String[]{"0"});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Produces a string such as [{"NotificationId":"m1","UserID":"u1"}]. It is "[]" when nothing
     * is unread, because moveToFirst on an empty cursor leaves isAfterLast true, and "" when an
     * exception occurs.
     */
    public String getUnreadNotificationMsgId() {
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("FCM",
                    "isRead = ?", new String[]{"0"});
            JSONArray jsonArray = new JSONArray();
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("NotificationId",
                            cursor.getString(cursor.getColumnIndex("Messageid")));
                    jsonObject.put("UserID",
                            cursor.getString(cursor.getColumnIndex("UserID")));
                    jsonArray.put(jsonObject);
                    cursor.moveToNext();
                }
                cursor.close();
            }
            String msgids = jsonArray.toString();
            Logging.d("notification", "" + msgids);
            return msgids;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void insertNotification(Notification notification) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Title", notification.title);
        contentValues.put("Desc", notification.desc);
        contentValues.put("UserID", notification.userid);
        contentValues.put("Messageid", notification.NotificationId);
        contentValues.put("image", notification.image);
        // New rows always start unread, whatever isRead the passed Notification holds.
        contentValues.put("isRead", 0);
        DBHelper.getInstance(context).insert("FCM", contentValues);
    }

    public void updateAllNotificationStatus() {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isRead", 1);
            // A null where clause and null arguments make the update apply to every row.
            DBHelper.getInstance(context).update("FCM", contentValues, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateNotification(String id) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isRead", 1);
            // Marks read only the rows whose Messageid equals id.
            DBHelper.getInstance(context).update("FCM", contentValues,
                    "Messageid= ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
