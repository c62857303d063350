/*
 * Keeps one row per QuestionID and UserID pair, with a Type value, in the Questioncount table.
 * insertQuestionCount first queries for the pair and then updates or inserts, which keeps pairs
 * unique as long as every write goes through it. getQuestionCountResponse serializes all rows to
 * JSON, and deleteQuestionCount empties the table.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.utility.Logging;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionCountDBController implements DBConstant {
    public String TAG = "DatabaseManager ";
    private static QuestionCountDBController instance;
    private Context context;

    private QuestionCountDBController(Context context) {
        this.context = context;
    }

    public static QuestionCountDBController getInstance(Context context) {
        if (instance == null) instance = new QuestionCountDBController(context);
        return instance;
    }

    public void deleteQuestionCount() {
        try {
            DBHelper.getInstance(context).delete("Questioncount");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns, for example, [{"QuestionID":"q1","UserID":"u1","QuestionSegment":"A"}]. It returns
     * "[]" when the table is empty and "" when an exception occurs.
     */
    public String getQuestionCountResponse() {
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAll("Questioncount");
            JSONArray jsonArray = new JSONArray();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("QuestionID",
                            cursor.getString(cursor.getColumnIndex("QuestionID")));
                    jsonObject.put("UserID",
                            cursor.getString(cursor.getColumnIndex("UserID")));
                    // The JSON key QuestionSegment carries the value of the Type column.
                    jsonObject.put("QuestionSegment",
                            cursor.getString(cursor.getColumnIndex("Type")));
                    jsonArray.put(jsonObject);
                    cursor.moveToNext();
                }
                cursor.close();
            }
            cursor.close();
            String response = jsonArray.toString();
            Logging.d(TAG, "getQuestionCountResponse() " + response);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Calling this with (q1, u1, A) and then with (q1, u1, B) leaves one row for that pair, with
     * Type B. The same pair for another user gets its own row.
     */
    public void insertQuestionCount(String questionId, String userId, String type) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("QuestionID", questionId);
            contentValues.put("UserID", userId);
            contentValues.put("Type", type);
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("Questioncount",
                    "QuestionID = ? AND UserID = ?",
                    new String[]{questionId, userId});
            // Any existing row for the pair makes this an update rather than a second insert.
            if (cursor.getCount() > 0) {
                // The update matches on QuestionID and UserID, so only this user's row is rewritten.
                DBHelper.getInstance(context).update("Questioncount", contentValues,
                        "QuestionID = ? AND UserID = ?", new String[]{questionId, userId});
            } else {
                DBHelper.getInstance(context).insert("Questioncount", contentValues);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
