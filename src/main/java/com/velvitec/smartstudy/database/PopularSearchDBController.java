/*
 * Caches popular search results in table_popular_search through the DBHelper singleton and reads
 * them back as OcrResult objects. Each inserted row takes its question fields from an OcrResult.
 * Its board, medium and class IDs come from the Preference singleton at the moment of insertion.
 * getMaxPageNo reads a single integer from DBHelper.countMaxValues for any table and column.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.presentation.dashboard.search.model.OcrResult;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;

public class PopularSearchDBController implements DBConstant{

    public String TAG = "PopularSearchDBController ";
    private static PopularSearchDBController instance;
    private Context context;
    /**
     * Taken once in the constructor and then read on every insert.
     */
    private Preference preference;

    private PopularSearchDBController(Context context) {
        this.context = context;
        preference = Preference.getInstance(context);
    }

    public static PopularSearchDBController getInstance(Context context) {
        if (instance == null) instance = new PopularSearchDBController(context);
        return instance;
    }

    /**
     * Returns the first column of the first row that countMaxValues yields. Returns 0 when the
     * cursor is null, has no rows, or the call throws.
     */
    public int getMaxPageNo(String TABLE_NAME, String columnName){
        int maxValue = 0;
        try {
            Cursor c=  DBHelper.getInstance(context).countMaxValues(TABLE_NAME,columnName);


            if(c != null && c.moveToFirst()) {
                maxValue = c.getInt(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return maxValue;
    }

    /**
     * Maps each row to an OcrResult in cursor order. The page number is read as an int, and the
     * search count and index as text.
     */
    public ArrayList<OcrResult> getpopularSarchList() {
        ArrayList<OcrResult> list = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAll("table_popular_search");
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    OcrResult ocrResult = new OcrResult();
                    ocrResult.setQuestionDescription(cursor.getString(cursor.getColumnIndex("popular_question")));
                    ocrResult.setQuestionAnswer(cursor.getString(cursor.getColumnIndex("popular_answer")));
                    ocrResult.setSubjectName(cursor.getString(cursor.getColumnIndex("popular_subject_name")));
                    ocrResult.setIndex(cursor.getString(cursor.getColumnIndex("popular_page_index")));
                    ocrResult.setPageNo(cursor.getInt(cursor.getColumnIndex("popular_page_no")));
                    ocrResult.setSearchCount(cursor.getString(cursor.getColumnIndex("search_count")));
                    list.add(ocrResult);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Inserts one row per list element. With three results, three rows are written, all tagged
     * with the current board, medium and class IDs. A null list throws at the size call, which
     * sits above the try.
     */
    public void insertPopularSearchData(ArrayList<OcrResult> popularSearchList)
    {
        System.out.println("popular_search_list..."+popularSearchList.size());
        try {
            // A single ContentValues is reused across iterations. Every key is put again for each
            // element, so no value carries over from the previous one.
            ContentValues contentValues = new ContentValues();
            for(int i=0; i<popularSearchList.size();i++)
            {
                contentValues.put("popular_question", popularSearchList.get(i).getQuestionDescription());
                contentValues.put("popular_answer",popularSearchList.get(i).getQuestionAnswer());
                contentValues.put("popular_subject_name",popularSearchList.get(i).getSubjectName());
                contentValues.put("popular_page_index",popularSearchList.get(i).getIndex());
                contentValues.put("boardID",preference.getBoardId());
                contentValues.put("mediumID",preference.getMediumId());
                contentValues.put("classID",preference.getClassId());
                contentValues.put("popular_page_no",popularSearchList.get(i).getPageNo());
                contentValues.put("search_count",popularSearchList.get(i).getSearchCount());
                DBHelper.getInstance(context).insert("table_popular_search", contentValues);
            }
            String.valueOf(contentValues.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
