/*
 * Reads and writes rows of the GraphTable SQLite table through the DBHelper singleton, and turns
 * each row into a GraphYearModel or a GraphModel. insertGraphData stores one row per call.
 * isSubjectIdAlreadyExist reports whether a subject has any row. The three readers filter by
 * subject, by year and subject, or by chapter name and subject. Every method catches its own
 * exceptions, prints them and returns whatever it had built so far, or false.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.GraphModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.GraphYearModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphDataController implements DBConstant {

    public String TAG = "GraphDataController ";
    /**
     * Created on the first getInstance call, which also fixes the Context that every later
     * DBHelper lookup uses.
     */
    private static GraphDataController instance;
    private Context context;

    private GraphDataController(Context context) {
        this.context = context;
    }

    public static GraphDataController getInstance(Context context) {
        // Later calls return the existing instance and ignore their Context argument.
        if (instance == null) instance = new GraphDataController(context);
        return instance;
    }
    /**
     * Only subjectID filters the query. The list keeps the cursor's row order and has one entry
     * per row, so two rows with the same YearId give two entries for that year. The list is empty
     * when nothing matches or the query throws.
     */
    public List<GraphYearModel> getGraphData(String boardid, String mediumid,
                                             String classid, String subjectID, String type_id) {
        List<GraphYearModel> list = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("GraphTable", "subjectId = ?",
                    new String[]{subjectID});
            // Checking the count first skips the do-while on an empty cursor, because the do-while
            // would otherwise read row 0 before testing.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    String datamasterQuestionIDId = cursor.getString(cursor.getColumnIndex("masterQuestionChapterId"));
                    String dataYearId = cursor.getString(cursor.getColumnIndex("YearId"));
                    String dataYearCode = cursor.getString(cursor.getColumnIndex("YearCode"));
                    // The chapter id is read here only so that it can be printed.
                    System.out.println("masterID,,,"+datamasterQuestionIDId);
                    list.add(new GraphYearModel(dataYearId, dataYearCode));

                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds one GraphModel per row that matches both the year and the subject, then sorts the
     * list by chapter name.
     */
    public List<GraphModel> getGraphDataBasedOnYear(String boardid, String mediumid, String classid, String subjectId, String yearId) {
        List<GraphModel> list = new ArrayList<>();
        Map<String, GraphModel> map = new HashMap<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("GraphTable", "YearId = ? and subjectId = ?", new String[]{yearId, subjectId});
            if (cursor != null)
            {
                // On an empty cursor, moveToFirst leaves the cursor after the last row, so the
                // while loop runs zero times.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String datamasterQuestionIDId = cursor.getString(cursor.getColumnIndex("masterQuestionChapterId"));
                    String dataYearId = cursor.getString(cursor.getColumnIndex("YearId"));
                    String dataChapter_name = cursor.getString(cursor.getColumnIndex("ChapterName"));
                    String dataYearCode = cursor.getString(cursor.getColumnIndex("YearCode"));
                    String dataquestionCount = cursor.getString(cursor.getColumnIndex("questionCount"));
                    String dataquestionMark = cursor.getString(cursor.getColumnIndex("questionMark"));
                    String dataBoardID = cursor.getString(cursor.getColumnIndex("boardID"));
                    String dataMediumID = cursor.getString(cursor.getColumnIndex("mediumID"));
                    String dataClassID = cursor.getString(cursor.getColumnIndex("classID"));
                    String datasubjectid = cursor.getString(cursor.getColumnIndex("subjectId"));
                    String dataUserId = cursor.getString(cursor.getColumnIndex("userID"));
                    // The count and mark columns are read as text and parsed with Integer.valueOf.
                    // A null or non-numeric value throws, which stops the loop at that row and
                    // keeps the models added before it.
                    list.add(new GraphModel(datamasterQuestionIDId, dataYearId, dataChapter_name, dataYearCode,Integer.valueOf(dataquestionCount),Integer.valueOf(dataquestionMark), dataBoardID, dataMediumID, dataClassID, datasubjectid, dataUserId));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        list.addAll(map.values());
        // Sorts with String.compareTo, which is case-sensitive. "Zoology" therefore sorts before
        // "algebra", because uppercase letters have lower code points. This sort runs outside the
        // try, so a null chapter name throws to the caller.
        Collections.sort(list, new Comparator<GraphModel>() {
            @Override
            public int compare(GraphModel listData, GraphModel listData1) {
                String s1 = listData.getChapterName();
                String s2 = listData1.getChapterName();
                return s1.compareTo(s2);
            }
        });
        return list;
    }

    /**
     * Returns the rows for one chapter of one subject, each as a GraphModel, in cursor order, and
     * skips duplicates as described below.
     */
    public List<GraphModel> getYearBasedOnChapterName(String chaptername,String subjectID) {
        List<GraphModel> list = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("GraphTable","ChapterName = ? and subjectId = ?" ,new String[]{chaptername,subjectID});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String datamasterQuestionIDId = cursor.getString(cursor.getColumnIndex("masterQuestionChapterId"));
                    String dataYearId = cursor.getString(cursor.getColumnIndex("YearId"));
                    String dataChapter_name = cursor.getString(cursor.getColumnIndex("ChapterName"));
                    String dataYearCode = cursor.getString(cursor.getColumnIndex("YearCode"));
                    String dataquestionCount = cursor.getString(cursor.getColumnIndex("questionCount"));
                    String dataquestionMark = cursor.getString(cursor.getColumnIndex("questionMark"));
                    String dataBoardID = cursor.getString(cursor.getColumnIndex("boardID"));
                    String dataMediumID = cursor.getString(cursor.getColumnIndex("mediumID"));
                    String dataClassID = cursor.getString(cursor.getColumnIndex("classID"));
                    String datasubjectid = cursor.getString(cursor.getColumnIndex("subjectId"));
                    String dataUserId = cursor.getString(cursor.getColumnIndex("userID"));
                    GraphModel graphModel = new GraphModel(datamasterQuestionIDId, dataYearId, dataChapter_name, dataYearCode,Integer.valueOf(dataquestionCount),Integer.valueOf(dataquestionMark), dataBoardID, dataMediumID, dataClassID, datasubjectid, dataUserId);
                    // The model is added only when list.contains, which relies on
                    // GraphModel.equals, finds no equal entry already in the list.
                    if (!list.contains(graphModel)) {
                        list.add(graphModel);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Writes one row with the counts stored as integers. Nothing here looks for an existing row,
     * so calling twice with the same values stores two rows. An error is printed, not thrown.
     */
    public void insertGraphData(String masterQuestionIDId, String YearId, String ChapterName, String YearCode, int QuestionCount, int QuestionMark, String BoardID, String MediumID, String ClassID, String subjectId, String userId) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("masterQuestionChapterId", masterQuestionIDId);
            contentValues.put("YearId", YearId);
            contentValues.put("ChapterName", ChapterName);
            contentValues.put("YearCode", YearCode);
            contentValues.put("questionCount", QuestionCount);
            contentValues.put("questionMark", QuestionMark);
            contentValues.put("boardID", BoardID);
            contentValues.put("mediumID", MediumID);
            contentValues.put("classID", ClassID);
            contentValues.put("subjectId", subjectId);
            contentValues.put("userID", userId);
            DBHelper.getInstance(context).insertWithoutBMC("GraphTable", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the subject has at least one GraphTable row. Returns false when it has
     * none or when the query throws.
     */
    public boolean isSubjectIdAlreadyExist(String textbookSolSubId) {
        System.out.println(TAG + "isTextbookSolChapterIdAlreadyExist()");
        boolean check = false;
        try {
            Cursor cur = DBHelper.getInstance(context).selectAllWhere("GraphTable",
                    "subjectId = ?", new String[]{String.valueOf(textbookSolSubId)});
            // A new cursor sits before the first row, so moveToNext succeeds exactly when there is
            // at least one row.
            check = cur.moveToNext();
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return check;
    }

}
