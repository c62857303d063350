/*
 * Keeps three status tables through the DBHelper singleton: tblModuleStatus, tblSubjectStatus and
 * tblChapterStatus. insertModule writes on the calling thread. insertChapter and insertSubject
 * pass their rows to AsyncTask subclasses that write in the background, so a read made straight
 * after these calls may not yet see the new row. The three is...Exist checks look for a row with a
 * fixed status: 2 for modules, 0 for subjects and chapters. One lazily created instance holds the
 * Context used for every DBHelper lookup.
 */
package com.velvitec.smartstudy.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SubjectStatus;

public class ModuleStatusDBController implements DBConstant {
    public String TAG = "DownloadDataDBController ";
    private static ModuleStatusDBController instance;
    private Context context;

    private ModuleStatusDBController(Context context) {
        this.context = context;
    }

    public static ModuleStatusDBController getInstance(Context context) {
        // The first caller's Context is kept; later calls ignore theirs.
        if (instance == null) instance = new ModuleStatusDBController(context);
        return instance;
    }

    /**
     * Empties the module, subject and chapter tables in that order. There is no try block here, so
     * an error from DBHelper reaches the caller.
     */
    public void deleteModuleStatusData() {
        DBHelper.getInstance(context).delete("tblModuleStatus");
        DBHelper.getInstance(context).delete("tblSubjectStatus");
        DBHelper.getInstance(context).delete("tblChapterStatus");
    }

    /**
     * Writes the same two columns as InsertModuleExecutor, but synchronously on the caller's
     * thread.
     */
    public void insertModule(ModuleStatus model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("moduleCode", model.getModuleCode());
        contentValues.put("moduleStatus", model.getModuleStatus());
        DBHelper.getInstance(context).insertWithoutBMC("tblModuleStatus", contentValues);
    }

    /**
     * Returns false when no matching row exists or when the query throws.
     */
    public boolean isChapterExist(String moduleCode, String subjectID, String chapterID) {
        try {
            String selection = "moduleCode = ? and chapterStatus=0 and SubjectID = ? and chapterID = ?";
            Cursor cursor = DBHelper.getInstance(context).selectByField("tblChapterStatus", selection,
                    new String[]{moduleCode, subjectID, chapterID});
            // The cursor is closed before returning on a positive answer.
            if (cursor.moveToFirst()) {
                cursor.close();
                return true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when a row for this module code has moduleStatus 2. Returns false for any
     * other status, for no row, or when the query throws.
     */
    public boolean isModuleExist(String moduleCode) {
        ModuleStatus moduleStatus = new ModuleStatus();
        try {
            String selection = "moduleCode = ? and moduleStatus=2";
            Cursor cursor = DBHelper.getInstance(context).selectByField("tblModuleStatus", selection,
                    new String[]{moduleCode});
            if (cursor.moveToFirst()) {
                cursor.close();
                return true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only for a row with this module code and subject ID whose subjectStatus is 0.
     */
    public boolean isSubjectExist(String moduleCode, String subjectID) {
        try {
            String selection = "moduleCode = ? and subjectStatus= 0 and SubjectID = ?";
            System.out.println("raw_quesry........." + selection);
            Cursor cursor = DBHelper.getInstance(context).selectByField("tblSubjectStatus", selection,
                    new String[]{moduleCode, subjectID});
            if (cursor.moveToFirst()) {
                cursor.close();
                return true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Clears only the chapter table and leaves the module and subject rows in place.
     */
    public void deleteModuleStatusDataHomeTab() {

        DBHelper.getInstance(context).delete("tblChapterStatus");
    }

    @SuppressLint("StaticFieldLeak")
    public static class InsertModuleExecutor extends AsyncTask<Void, Void, Void> {
        private final ModuleStatus model;
        private final Context context;

        public InsertModuleExecutor(Context context, ModuleStatus model) {
            this.model = model;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("moduleCode", model.getModuleCode());
            contentValues.put("moduleStatus", model.getModuleStatus());
            DBHelper.getInstance(context).insertWithoutBMC("tblModuleStatus", contentValues);
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static class InsertChapterExecutor extends AsyncTask<Void, Void, Void> {
        private final ChapterStatus model;
        private final Context context;

        public InsertChapterExecutor(Context context, ChapterStatus model) {
            this.model = model;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("moduleCode", model.getModuleCode());
            // isChapterExist later matches the rows whose chapterStatus column is 0.
            contentValues2.put("chapterStatus", model.isChapterStatus());
            contentValues2.put("chapterID", model.getChapterID());
            contentValues2.put("SubjectID", model.getSubjectID());
            DBHelper.getInstance(context).insertWithoutBMC("tblChapterStatus", contentValues2);
            return null;
        }
    }

    public void insertChapter(ChapterStatus model) {
        // Returns at once. execute uses AsyncTask's default serial executor, so queued chapter and
        // subject writes run one at a time, in the order they were queued.
        new InsertChapterExecutor(context, model).execute();
    }

    @SuppressLint("StaticFieldLeak")
    public static class InsertSubjectExecutor extends AsyncTask<Void, Void, Void> {
        private final SubjectStatus model;
        private final Context context;

        public InsertSubjectExecutor(Context context, SubjectStatus model) {
            this.model = model;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("moduleCode", model.getModuleCode());
            contentValues.put("subjectStatus", model.isSubjectStatus());
            contentValues.put("SubjectID", model.getSubjectID());
            DBHelper.getInstance(context).insertWithoutBMC("tblSubjectStatus", contentValues);
            return null;
        }
    }

    public void insertSubject(SubjectStatus model) {
        // Like insertChapter, this returns before the row is written.
        new InsertSubjectExecutor(context, model).execute();
    }
}
