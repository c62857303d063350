/*
 * Keeps the app's local database tables of study content (textbooks, syllabus entries, textbook
 * solutions, their chapters, exercises and video subject groups) in step with lists passed in, and
 * reads them back as model objects. The bulk writes all follow one upsert pattern: an is...Exist
 * lookup by the row's key chooses between an update and an insert, and the loop over the list runs
 * inside an AsyncTask inner class so it stays off the calling thread. All database access goes
 * through DBHelper.getInstance with a stored Context. Each reader walks a cursor into an ArrayList
 * and returns whatever rows it had built if one fails to parse. A mirror-for value decides where a
 * textbook goes: 1 or 3 into the textbook list, 2 or 3 into the solution list, so a 3 lands in
 * both.
 */
package com.velvitec.smartstudy.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter.IndChapModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualtopic.IndTopicModel;
import com.velvitec.smartstudy.repository.pojo.rfstudy.SyllabusList;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBook;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBookSolution;
import com.velvitec.smartstudy.repository.pojo.rfstudy.VideoList;
import com.velvitec.smartstudy.utility.Logging;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no cached rows. Every call goes straight to DBHelper, so each read reflects the tables as
 * they are at that moment.
 */
public class StudyDBController implements DBConstant {

    /**
     * Prefix for the console trace lines printed by most methods. The trailing space separates it
     * from the method name that follows.
     */
    public String TAG = "StudyDBController ";
    /**
     * Shared controller, created lazily by getInstance and kept for the life of the process.
     */
    private static StudyDBController instance = null;
    /**
     * Passed to DBHelper.getInstance on every query and handed to each background task when it is
     * created.
     */
    private Context context;

    private StudyDBController(Context context) {
        this.context = context;
    }


    /**
     * Method to get single instance of this class
     *
     * @param application Context
     * @return Instance of StudyDBController
     */
    public static StudyDBController getInstance(Context application) {

        // Only the first caller's Context is stored. Later calls return the existing instance and
        // ignore their argument.
        if (null == instance)
            instance = new StudyDBController(application);
        return instance;
    }

    /**
     * The lint suppression covers a non-static AsyncTask inner class. Being non-static is what
     * lets doInBackground call the controller's own lookup, insert and update methods directly.
     */
    @SuppressLint("StaticFieldLeak")
    public class InsertUpdateExerciseIdExecutor extends AsyncTask<Void, Void, Void> {

        /**
         * Used for nothing in this task, because insertExerciseId and updateExerciseId reach the
         * database through the controller's own context.
         */
        private final Context context;
        private final List<IndTopicModel> indTopicModelList;

        public InsertUpdateExerciseIdExecutor(Context context, List<IndTopicModel> indTopicModelList) {
            this.indTopicModelList = indTopicModelList;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Upserts each topic keyed on its topic id. For a list of three where only the second
            // id is already in ExerciseList, the calls run insert, update, insert. Neither path
            // writes isDownload, so a download flag already set on a row survives the refresh.
            for (int i = 0; i < indTopicModelList.size(); i++) {
                // If the lookup throws, it returns false and the topic falls through to an insert.
                if (isExerciseIdAlreadyExist(indTopicModelList.get(i))) {
                    updateExerciseId(indTopicModelList.get(i));
                } else {
                    insertExerciseId(indTopicModelList.get(i));
                }
            }
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class InsertTextBookExecutor extends AsyncTask<Void, Void, Void> {

        private final Context context;
        private final List<TextBook> textBookList;

        public InsertTextBookExecutor(Context context, List<TextBook> textBookList) {
            this.textBookList = textBookList;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // One ContentValues is reused for every book. Each insert puts every key again, so
                // the row written always carries the current book's values rather than leftovers
                // from the previous one.
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < textBookList.size(); i++) {
                    // Existing rows are matched by tbId. An existing book goes to updateTextBook,
                    // which applies the same mirror-for filter itself.
                    if (isTextBookExist(textBookList.get(i))) {
                        updateTextBook(textBookList.get(i));
                    } else {
                        // Only mirror-for 1 or 3 is stored here. A new book with mirror-for 2 is
                        // skipped entirely and is expected to arrive through the solution list
                        // instead. If that same book were already present, updateTextBook would
                        // also leave it untouched.
                        if (textBookList.get(i).getTextBookMirrorFor() == 1 || textBookList.get(i).getTextBookMirrorFor() == 3) {

                            contentValues.put("tbId", textBookList.get(i).getBookId());
                            contentValues.put("tbName", textBookList.get(i).getBookName());
                            contentValues.put("tbCount", textBookList.get(i).getBookCount());
                            contentValues.put("tbPdf", textBookList.get(i).getPdfLink());
                            contentValues.put("tbDesc", textBookList.get(i).getTbDesc());
                            contentValues.put("tbSize", textBookList.get(i).getTbSize());
                            contentValues.put("tbDownload", textBookList.get(i).getIsDownload());
                            contentValues.put("tbAdobe", textBookList.get(i).getIsAdobeFirstTime());
                            contentValues.put("tbImage", textBookList.get(i).getImage());
                            contentValues.put("displayIndex", textBookList.get(i).getTextBookDisplayIndex());
                            // The column is named TextBookPdfMirrorFor here, while
                            // StudySolutionList uses TextBookMirrorFor. getTextBookList reads it
                            // back under this name.
                            contentValues.put("TextBookPdfMirrorFor", textBookList.get(i).getTextBookMirrorFor());
                            DBHelper.getInstance(context).insert("tableTextbookList", contentValues);
                        }
                    }
                }
            } catch (Exception e) {
                // The try wraps the whole loop. One failing book ends processing, so books after
                // it are not written, while those before it stay written.
                e.printStackTrace();
            }

            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class InsertSyllabusListExecutor extends AsyncTask<Void, Void, Void> {

        private final Context context;
        private final List<SyllabusList> syllabusList;

        public InsertSyllabusListExecutor(Context context, List<SyllabusList> syllabusList) {
            this.syllabusList = syllabusList;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ContentValues contentValues = new ContentValues();
                // Syllabus entries have no mirror-for filter, so every entry is either updated or
                // inserted, keyed on syllabusId taken from getSubId.
                for (int i = 0; i < syllabusList.size(); i++) {
                    if (isSyllabusExist(syllabusList.get(i))) {
                        updateSyllabusList(syllabusList.get(i));
                    } else {


                        contentValues.put("syllabusId", syllabusList.get(i).getSubId());
                        contentValues.put("syllabusNameDisplay", syllabusList.get(i).getSubNameDisplay());
                        contentValues.put("syllabusName", syllabusList.get(i).getSubName());
                        contentValues.put("syllabusTablePdf", syllabusList.get(i).getPdfPath());
                        contentValues.put("syllabusListImage", syllabusList.get(i).getImage());
                        contentValues.put("syllabusDownloadStatus", syllabusList.get(i).getIsDownload());
                        // This column name must match the one written in updateSyllabusList and
                        // read in getStudySyllabusList, character for character.
                        contentValues.put("syllabusSubjectStatusDownlaod", syllabusList.get(i).getSubjectSyllabus());
                        // Stored as given, but getStudySyllabusList parses it back with
                        // Integer.valueOf and also sorts the table by it.
                        contentValues.put("subjectCode", syllabusList.get(i).getSubjectCode());
                        DBHelper.getInstance(context).insert("tableSyllabusList", contentValues);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class InsertStudyTextBookSolutionExecutor extends AsyncTask<Void, Void, Void> {

        private final Context context;
        private final List<TextBookSolution> solutionsModel;

        public InsertStudyTextBookSolutionExecutor(Context context, List<TextBookSolution> solutionsModel) {
            this.solutionsModel = solutionsModel;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < solutionsModel.size(); i++) {
                    // Existing solution rows are matched by TextBookID.
                    // updateStudyTextBookSolution applies the same 2-or-3 filter to them.
                    if (isTBSolutionExist(solutionsModel.get(i))) {
                        updateStudyTextBookSolution(solutionsModel.get(i));
                    } else {
                        // Mirror-for 2 or 3 only. A book sent with 3 is written here and also in
                        // tableTextbookList by InsertTextBookExecutor, while a 1 is skipped here.
                        if (solutionsModel.get(i).getTextBookMirrorFor() == 2 || solutionsModel.get(i).getTextBookMirrorFor() == 3) {

                            contentValues.put("TextBookID", solutionsModel.get(i).getTextBookId());
                            // The chapter count fills the TextBookCount column, which
                            // getTextBookSolutionList parses back into an Integer.
                            contentValues.put("TextBookCount", solutionsModel.get(i).getChapterCount());
                            contentValues.put("displayIndex", solutionsModel.get(i).getTextBookDisplayIndex());
                            contentValues.put("TextBookName", solutionsModel.get(i).getTextBookName());
                            contentValues.put("TextBookMirrorFor", solutionsModel.get(i).getTextBookMirrorFor());
                            DBHelper.getInstance(context).insert("StudySolutionList", contentValues);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class InsertVideoStudyListExecutor extends AsyncTask<Void, Void, Void> {

        private final Context context;
        private final List<VideoList> videoModels;

        public InsertVideoStudyListExecutor(Context context, List<VideoList> videoModels) {
            this.videoModels = videoModels;
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < videoModels.size(); i++) {
                    // Existence is judged by subject id, not video id. Two entries with the same
                    // subject id and different video ids produce one row: the first inserts it,
                    // and the second updates it.
                    if (isVideoExist(videoModels.get(i))) {
                        updateVideoStudyList(videoModels.get(i));
                    } else {
                        // videoStudyId is written only on insert. updateVideoStudyList never
                        // changes it, so a row keeps the video id it was first created with.
                        contentValues.put("videoStudyId", videoModels.get(i).getVideoId());
                        contentValues.put("videoStudySubjectId", videoModels.get(i).getSubjectId());
                        contentValues.put("studyVideoCount", videoModels.get(i).getVideoCount());
                        contentValues.put("studyVideoSubName", videoModels.get(i).getSubjectName());
                        contentValues.put("studyVideoImage", videoModels.get(i).getImage());
                        DBHelper.getInstance(context).insert("tableVideoStudyList", contentValues);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }


    /**
     * Returns true when at least one ExerciseList row has Id equal to the topic id. A query error
     * is printed and reported as false.
     */
    public boolean isExerciseIdAlreadyExist(IndTopicModel exerciseModel) {
        System.out.println(TAG + "isFavIdAlreadyExist()");
        boolean isFavIdAlreadyExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("ExerciseList", "Id = ?", new String[]{exerciseModel.getTopicId()});
            // A fresh cursor sits before the first row, so moveToNext succeeds exactly when the
            // query matched at least one row.
            isFavIdAlreadyExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFavIdAlreadyExist;
    }

    /**
     * Starts a background task and returns at once. The rows may not be written yet when this
     * returns, so a getter called right afterwards can still see the old contents. With
     * AsyncTask's default executor, tasks started this way run one after another.
     */
    public void insertStudyTextBookSolution(List<TextBookSolution> solutionsModel) {
        System.out.println(TAG + "getTextBookSolutionList()");
        new InsertStudyTextBookSolutionExecutor(context, solutionsModel).execute();
    }

    /**
     * Same fire-and-forget pattern as the other list inserts. Completion is not reported back to
     * the caller.
     */
    public void insertSyllabusList(List<SyllabusList> syllabusList) {
        System.out.println(TAG + "getTextBookSolutionList()");
        new InsertSyllabusListExecutor(context, syllabusList).execute();
    }

    /**
     * Hands the exercise list to InsertUpdateExerciseIdExecutor, which upserts each topic off the
     * calling thread.
     */
    public void insertUpdateExerciseId(List<IndTopicModel> indTopicModelList) {
        System.out.println(TAG + "insertUpdateFav()");
        new InsertUpdateExerciseIdExecutor(context, indTopicModelList).execute();
    }

    /**
     * Books whose mirror-for is not 1 or 3 are dropped silently by the task.
     */
    public void insertTextBook(List<TextBook> textBookList) {
        System.out.println(TAG + "insertTextBook()");
        new InsertTextBookExecutor(context, textBookList).execute();
    }

    /**
     * Rows are merged per subject id, not per video id.
     */
    public void insertVideoStudyList(List<VideoList> videoModels) {
        System.out.println(TAG + "getTextBookSolutionList()");
        new InsertVideoStudyListExecutor(context, videoModels).execute();
    }


    /**
     * Keyed on syllabusId. The cursor is closed before returning, and a query error yields false.
     */
    public boolean isSyllabusExist(SyllabusList textBook) {
        boolean isSyllabusExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tableSyllabusList", "syllabusId = ?", new String[]{textBook.getSubId()});
            isSyllabusExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSyllabusExist;
    }


    /**
     * Checks videoStudySubjectId, so any row for the same subject counts as a match whatever its
     * video id.
     */
    public boolean isVideoExist(VideoList videoModel) {
        System.out.println(TAG + "isVideoExist()");
        boolean isVideoExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tableVideoStudyList", "videoStudySubjectId = ?", new String[]{videoModel.getSubjectId()});
            isVideoExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVideoExist;
    }


    /**
     * Rewrites every column except isDownload, which this method leaves unchanged on the row.
     */
    public void updateExerciseId(IndTopicModel exerciseModel) {
        System.out.println(TAG + "updateFavValue()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Id", exerciseModel.getTopicId());
            contentValues.put("exercise_page_no", exerciseModel.getPageNum());
            contentValues.put("exercise_name", exerciseModel.getTopic());
            contentValues.put("chapterID", exerciseModel.getChapterId());
            contentValues.put("TextBookID", exerciseModel.getTextbookId());
            contentValues.put("displayIndex", exerciseModel.getDisplayIndex());
            // Id is both set and used as the filter, so the key value does not change. A topic id
            // that matches no row makes this update a no-op.
            DBHelper.getInstance(context).update("ExerciseList", contentValues, "Id= ?", new String[]{exerciseModel.getTopicId()});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the download status and the syllabusTablePdf column. The third argument is what
     * getStudySyllabusList later returns as the pdf path.
     */
    public void updateDownloadedSyllabusStatus(String subjectId, int status, String solutionDisplayIndex) {
        System.out.println(TAG + "getTextBookSolutionList()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("syllabusDownloadStatus", status);
            contentValues.put("syllabusTablePdf", solutionDisplayIndex);
            // A subjectId with no matching row updates nothing and raises no error.
            DBHelper.getInstance(context).update("tableSyllabusList", contentValues, "syllabusId= ?", new String[]{subjectId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For mirror-for 1 or 3, overwrites every stored field, including tbDownload and tbAdobe, with
     * the values carried by the model. Any other mirror value does nothing and leaves the existing
     * row as it was.
     */
    public void updateTextBook(TextBook textBook) {
        System.out.println(TAG + "insertTextBook()");
        try {
            ContentValues contentValues = new ContentValues();
            if (textBook.getTextBookMirrorFor() == 1 || textBook.getTextBookMirrorFor() == 3) {
                contentValues.put("tbName", textBook.getBookName());
                contentValues.put("tbCount", textBook.getBookCount());
                contentValues.put("tbPdf", textBook.getPdfLink());
                contentValues.put("tbDesc", textBook.getTbDesc());
                contentValues.put("tbSize", textBook.getTbSize());
                contentValues.put("tbDownload", textBook.getIsDownload());
                contentValues.put("tbAdobe", textBook.getIsAdobeFirstTime());
                contentValues.put("tbImage", textBook.getImage());
                contentValues.put("displayIndex", textBook.getTextBookDisplayIndex());
                contentValues.put("TextBookPdfMirrorFor", textBook.getTextBookMirrorFor());
                // Matches on tbId, the same key used by isTextBookExist.
                DBHelper.getInstance(context).update("tableTextbookList", contentValues, "tbId= ?", new String[]{textBook.getBookId()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites every column, including the download status, with the incoming entry's values.
     * syllabusId is rewritten with the same value it is matched on.
     */
    public void updateSyllabusList(SyllabusList syllabusList) {
        System.out.println(TAG + "getTextBookSolutionList()");
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put("syllabusId", syllabusList.getSubId());
            contentValues.put("syllabusNameDisplay", syllabusList.getSubNameDisplay());
            contentValues.put("syllabusName", syllabusList.getSubName());
            contentValues.put("syllabusTablePdf", syllabusList.getPdfPath());
            contentValues.put("syllabusListImage", syllabusList.getImage());
            contentValues.put("syllabusDownloadStatus", syllabusList.getIsDownload());
            contentValues.put("syllabusSubjectStatusDownlaod", syllabusList.getSubjectSyllabus());
            contentValues.put("subjectCode", syllabusList.getSubjectCode());


            DBHelper.getInstance(context).update("tableSyllabusList", contentValues, "syllabusId= ?", new String[]{syllabusList.getSubId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like updateTextBook but for the 2-or-3 range. A solution whose mirror-for is now 1 keeps its
     * old row untouched.
     */
    public void updateStudyTextBookSolution(TextBookSolution textBookSolution) {
        Logging.d(TAG, "updateSolvedPaperIndex()");
        try {
            ContentValues contentValues = new ContentValues();

            if (textBookSolution.getTextBookMirrorFor() == 2 || textBookSolution.getTextBookMirrorFor() == 3) {
                contentValues.put("TextBookID", textBookSolution.getTextBookId());
                contentValues.put("TextBookCount", textBookSolution.getChapterCount());
                contentValues.put("displayIndex", textBookSolution.getTextBookDisplayIndex());
                contentValues.put("TextBookName", textBookSolution.getTextBookName());
                contentValues.put("TextBookMirrorFor", textBookSolution.getTextBookMirrorFor());
                DBHelper.getInstance(context).update("StudySolutionList", contentValues, "TextBookID= ?", new String[]{textBookSolution.getTextBookId()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always sets tbDownload and tbPdf. For "0" it also resets tbAdobe to "0". For example, ("7",
     * "", "0") clears all three columns for book 7, while ("7", path, "1") leaves tbAdobe as it
     * was. A null isDownloaded throws at equals inside the try, so nothing is written.
     */
    public void updateTbDownLoadStatus(String tbId, String tbPdf, String isDownloaded) {
        System.out.println(TAG + "updateTbDownLoadStatus()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("tbDownload", isDownloaded);
            contentValues.put("tbPdf", tbPdf);
            // The comparison is on the string "0", so values such as "00" or " 0" do not reset
            // tbAdobe.
            if (isDownloaded.equals("0")) {
                contentValues.put("tbAdobe", isDownloaded);
            }
            DBHelper.getInstance(context).update("tableTextbookList", contentValues, "tbId= ?", new String[]{tbId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only tbAdobe for the given book, and leaves the download flag and pdf path alone.
     */
    public void updateTbAdobeStatus(String tbId, String isDownloaded) {
        System.out.println(TAG + "getTextBookSolutionList()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("tbAdobe", isDownloaded);
            DBHelper.getInstance(context).update("tableTextbookList", contentValues, "tbId= ?", new String[]{tbId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matched and keyed by subject id. It refreshes count, name and image but not videoStudyId.
     */
    public void updateVideoStudyList(VideoList videoModel) {
        System.out.println(TAG + "getTextBookSolutionList()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("videoStudySubjectId", videoModel.getSubjectId());
            contentValues.put("studyVideoCount", videoModel.getVideoCount());
            contentValues.put("studyVideoSubName", videoModel.getSubjectName());
            contentValues.put("studyVideoImage", videoModel.getImage());
            DBHelper.getInstance(context).update("tableVideoStudyList", contentValues, "videoStudySubjectId= ?", new String[]{videoModel.getSubjectId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the stored textbooks ordered by displayIndex. tbCount is parsed with
     * Integer.valueOf, so a null or non-numeric value throws, ends the loop, and leaves only the
     * books read before that row.
     */
    public ArrayList<TextBook> getTextBookList() {
        System.out.println(TAG + "getTextBookList()");
        ArrayList<TextBook> textBookArrayList = new ArrayList<>();
        // The cursor is obtained outside the try, so a failure to query propagates to the caller
        // instead of yielding an empty list.
        Cursor cursor = DBHelper.getInstance(context).selectAllOrderBy("tableTextbookList", "displayIndex", " ASC");
        try {
            // With no rows the list comes back empty.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    TextBook textBook = new TextBook(cursor.getString(cursor.getColumnIndex("tbName")), cursor.getString(cursor.getColumnIndex("tbId")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("tbCount"))));
                    textBook.setPdfLink(cursor.getString(cursor.getColumnIndex("tbPdf")));
                    textBook.setIsAdobeFirstTime(cursor.getString(cursor.getColumnIndex("tbAdobe")));
                    textBook.setTbDesc(cursor.getString(cursor.getColumnIndex("tbDesc")));
                    textBook.setTbSize(cursor.getString(cursor.getColumnIndex("tbSize")));
                    textBook.setIsDownload(cursor.getString(cursor.getColumnIndex("tbDownload")));
                    textBook.setImage(cursor.getString(cursor.getColumnIndex("tbImage")));
                    textBook.setTextBookDisplayIndex(cursor.getInt(cursor.getColumnIndex("displayIndex")));
                    textBook.setTextBookMirrorFor(cursor.getInt(cursor.getColumnIndex("TextBookPdfMirrorFor")));
                    textBookArrayList.add(textBook);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try, so the cursor is closed even when a row fails to parse.
        cursor.close();
        return textBookArrayList;
    }

    /**
     * Returns syllabus entries ordered by subjectCode. Both the download status and subjectCode
     * are parsed with Integer.valueOf, so a row with a null or non-numeric value in either stops
     * the loop at that row.
     */
    public ArrayList<SyllabusList> getStudySyllabusList() {
        System.out.println(TAG + "getTextBookSolutionList()");
        ArrayList<SyllabusList> syllabusListArrayList = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllOrderBy("tableSyllabusList", "subjectCode", " ASC");
            if (cursor.moveToFirst()) {
                do {
                    // The constructor takes the name first and the id second.
                    SyllabusList syllabusList = new SyllabusList(cursor.getString(cursor.getColumnIndex("syllabusName")), cursor.getString(cursor.getColumnIndex("syllabusId")));
                    syllabusList.setPdfPath(cursor.getString(cursor.getColumnIndex("syllabusTablePdf")));
                    syllabusList.setIsDownload(Integer.valueOf(cursor.getString(cursor.getColumnIndex("syllabusDownloadStatus"))));
                    syllabusList.setSubNameDisplay(cursor.getString(cursor.getColumnIndex("syllabusNameDisplay")));
                    syllabusList.setImage(cursor.getString(cursor.getColumnIndex("syllabusListImage")));
                    syllabusList.setSubjectSyllabus(cursor.getString(cursor.getColumnIndex("syllabusSubjectStatusDownlaod")));
                    syllabusList.setSubjectCode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("subjectCode"))));
                    syllabusListArrayList.add(syllabusList);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return syllabusListArrayList;
    }

    /**
     * Returns solution books ordered by displayIndex. TextBookCount must parse as an integer, or
     * the loop stops at that row.
     */
    public ArrayList<TextBookSolution> getTextBookSolutionList() {
        System.out.println(TAG + "getTextBookSolutionList()");
        ArrayList<TextBookSolution> subCatModelsList = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance(context).selectAllOrderBy("StudySolutionList", "displayIndex", " ASC");
        try {
            if (cursor.moveToFirst()) {
                do {
                    String textBookName = cursor.getString(cursor.getColumnIndex("TextBookName"));
                    String textBookId = cursor.getString(cursor.getColumnIndex("TextBookID"));
                    String textBookCount = cursor.getString(cursor.getColumnIndex("TextBookCount"));
                    int displayIndex = cursor.getInt(cursor.getColumnIndex("displayIndex"));
                    int isMirrorFor = cursor.getInt(cursor.getColumnIndex("TextBookMirrorFor"));
                    // The five values are read into locals first because the constructor takes all
                    // of them at once, in the order name, id, count, display index, mirror-for.
                    TextBookSolution textBookSolution = new TextBookSolution(textBookName, textBookId, Integer.valueOf(textBookCount), displayIndex, isMirrorFor);
                    subCatModelsList.add(textBookSolution);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        return subCatModelsList;
    }

    /**
     * Returns all video subject rows with no ORDER BY, so their order is whatever DBHelper's
     * selectAll yields. studyVideoCount must parse as an integer.
     */
    public ArrayList<VideoList> getVideoStudyList() {
        ArrayList<VideoList> videoModels = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAll("tableVideoStudyList");
            if (cursor.moveToFirst()) {
                do {
                    String subjectIdName = cursor.getString(cursor.getColumnIndex("videoStudySubjectId"));
                    String videoId = cursor.getString(cursor.getColumnIndex("videoStudyId"));
                    String image = cursor.getString(cursor.getColumnIndex("studyVideoImage"));
                    String videoCount = cursor.getString(cursor.getColumnIndex("studyVideoCount"));
                    String subjectName = cursor.getString(cursor.getColumnIndex("studyVideoSubName"));
                    // The constructor order differs from the read order: subject name, video id,
                    // subject id, count, image.
                    VideoList videoById = new VideoList(subjectName, videoId, subjectIdName, Integer.valueOf(videoCount), image);
                    videoModels.add(videoById);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoModels;
    }

    /**
     * Inserts one exercise row without setting isDownload, so a new row starts with the table's
     * default for that column.
     */
    public void insertExerciseId(IndTopicModel pdfModel) {
        System.out.println(TAG + "insertExerciseList()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Id", pdfModel.getTopicId());
            contentValues.put("exercise_page_no", pdfModel.getPageNum());
            contentValues.put("exercise_name", pdfModel.getTopic());
            contentValues.put("chapterID", pdfModel.getChapterId());
            contentValues.put("TextBookID", pdfModel.getTextbookId());
            contentValues.put("displayIndex", pdfModel.getDisplayIndex());
            DBHelper.getInstance(context).insert("ExerciseList", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the chapters stored for one textbook, sorted by displayIndex. numberExercises and
     * displayIndex are read as ints.
     */
    public ArrayList<IndChapModel> getChapterListByTextbookId(String textBookId) {
        System.out.println(TAG + "getTextBookList()");
        ArrayList<IndChapModel> mCategoryModelsList = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy("StudySolutionChapterList", "TextBookID = ?", new String[]{textBookId}, "displayIndex");
        try {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    String chapterId = cursor.getString(cursor.getColumnIndex("chapterID"));
                    String chapterName = cursor.getString(cursor.getColumnIndex("chapterName"));
                    int numberExercises = cursor.getInt(cursor.getColumnIndex("numberExercises"));
                    int displayIndex = cursor.getInt(cursor.getColumnIndex("displayIndex"));
                    // Reassigns the parameter from the row. Because of the TextBookID filter, it
                    // holds the same value for every matched row.
                    textBookId = cursor.getString(cursor.getColumnIndex("TextBookID"));
                    IndChapModel mIndChapModel = new IndChapModel(numberExercises, chapterName, chapterId, displayIndex, textBookId);
                    mCategoryModelsList.add(mIndChapModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        return mCategoryModelsList;
    }

    /**
     * Builds a model from the row the cursor is on now and does not move the cursor. Both exercise
     * readers call it inside their do/while loops.
     */
    private IndTopicModel cursorToIndTopicModel(Cursor cursor) {

        String exerciseId = cursor.getString(cursor.getColumnIndex("Id"));
        String exercisePageNum = cursor.getString(cursor.getColumnIndex("exercise_page_no"));
        String exerciseName = cursor.getString(cursor.getColumnIndex("exercise_name"));
        String textBookId = cursor.getString(cursor.getColumnIndex("TextBookID"));
        String chapterId = cursor.getString(cursor.getColumnIndex("chapterID"));
        // isDownload is not a constructor argument, so it is applied afterwards through the
        // setter.
        int isDownload = cursor.getInt(cursor.getColumnIndex("isDownload"));
        int displayIndex = cursor.getInt(cursor.getColumnIndex("displayIndex"));
        IndTopicModel indTopicModel = new IndTopicModel(exerciseName, exercisePageNum, exerciseId, chapterId, textBookId, displayIndex);
        indTopicModel.setIsDownloaded(isDownload);
        return indTopicModel;
    }

    /**
     * Returns every exercise of a chapter, downloaded or not, sorted by displayIndex.
     */
    public ArrayList<IndTopicModel> getExerciseListByChapterId(String chapterId) {
        System.out.println(TAG + "getExerciseListByChapterId()");
        ArrayList<IndTopicModel> mTopicModelsList = new ArrayList<>();
        Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy("ExerciseList", "chapterID = ?", new String[]{chapterId}, "displayIndex");
        try {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    IndTopicModel indTopicModel = cursorToIndTopicModel(cursor);
                    mTopicModelsList.add(indTopicModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        return mTopicModelsList;
    }

    /**
     * Like getExerciseListByChapterId, but only rows with isDownload = 1 are kept. In this class
     * the only writer that sets that value is updateExerciseDownloadStatus.
     */
    public ArrayList<IndTopicModel> getOfflineExerciseListByChapterId(String chapterId) {
        System.out.println(TAG + "getExerciseListByChapterId()");
        ArrayList<IndTopicModel> mTopicModelsList = new ArrayList<>();
        // Both selection arguments are passed as strings, including the "1" for isDownload.
        Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy("ExerciseList", "chapterID = ? AND isDownload = ? ", new String[]{chapterId, "1"},
                "displayIndex");
        try {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    IndTopicModel indTopicModel = cursorToIndTopicModel(cursor);
                    mTopicModelsList.add(indTopicModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        return mTopicModelsList;
    }


    /**
     * Runs on the caller's thread, unlike the list inserts, and upserts a single chapter keyed on
     * chapterID.
     */
    public void insertTextBookChapterSolution(IndChapModel indChapModel) {
        System.out.println(TAG + "insertTextBookChapterSolution()");
        try {
            ContentValues contentValues = new ContentValues();
            // If the lookup fails it returns false, so an insert is attempted.
            if (isTBChapterExist(indChapModel)) {
                updateTextBookChapterSolution(indChapModel);
            } else {
                contentValues.put("chapterID", indChapModel.getChapterId());
                contentValues.put("chapterName", indChapModel.getChapterName());
                contentValues.put("numberExercises", indChapModel.getNumExercise());
                contentValues.put("displayIndex", indChapModel.getDisplayIndex());
                contentValues.put("TextBookID", indChapModel.getTextbookId());
                DBHelper.getInstance(context).insert("StudySolutionChapterList", contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyed on TextBookID in StudySolutionList. A query error reports false, which sends the
     * caller to insert.
     */
    public boolean isTBSolutionExist(TextBookSolution textBookSolution) {
        System.out.println(TAG + "isTextBookSolutionExist()");
        boolean isTBSolutionExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("StudySolutionList", "TextBookID = ?", new String[]{textBookSolution.getTextBookId()});
            isTBSolutionExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTBSolutionExist;
    }


    /**
     * Keyed on tbId in tableTextbookList. It closes its cursor before returning.
     */
    public boolean isTextBookExist(TextBook textBook) {
        System.out.println(TAG + "isTextBookSolutionExist()");
        boolean isTextBookExist = false;

        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tableTextbookList", "tbId = ?", new String[]{textBook.getBookId()});
            isTextBookExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTextBookExist;
    }

    /**
     * Matches on chapterID alone, so the same chapter id under a different textbook counts as
     * existing.
     */
    public boolean isTBChapterExist(IndChapModel textBookSolution) {
        System.out.println(TAG + "isTextBookSolutionExist()");
        boolean isTBSolutionExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("StudySolutionChapterList", "chapterID = ?", new String[]{textBookSolution.getChapterId()});
            isTBSolutionExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTBSolutionExist;
    }


    /**
     * Rewrites all five chapter columns, including TextBookID, on the row whose chapterID matches.
     */
    public void updateTextBookChapterSolution(IndChapModel indChapModel) {
        System.out.println(TAG + "insertTextBookChapterSolution()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("chapterID", indChapModel.getChapterId());
            contentValues.put("chapterName", indChapModel.getChapterName());
            contentValues.put("numberExercises", indChapModel.getNumExercise());
            contentValues.put("displayIndex", indChapModel.getDisplayIndex());
            contentValues.put("TextBookID", indChapModel.getTextbookId());
            DBHelper.getInstance(context).update("StudySolutionChapterList", contentValues, "chapterID= ?", new String[]{indChapModel.getChapterId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isDownload to 1 for one exercise, which makes it appear in
     * getOfflineExerciseListByChapterId. No method in this class sets it back.
     */
    public void updateExerciseDownloadStatus(String id) {

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isDownload", 1);
            // An id matching no row leaves the table unchanged.
            DBHelper.getInstance(context).update("ExerciseList", contentValues, "Id= ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
