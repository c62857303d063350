/*
 * Keeps a local SQLite copy of sample papers, their questions and favourite questions, using
 * DBHelper for every insert, update, select and delete. Question lists are saved by checking each
 * question id first. A new id is inserted. An existing id is refreshed only while its stored
 * isDownload flag is not 1, so downloaded questions are left alone. Sample papers are upserted per
 * type module, and flags for solved, downloaded and answer status are then set by id or by
 * subject. Favourites go into their own table, where failed syncs can be read back for retry, and
 * the favourite flag can be copied onto the question row.
 */
package com.velvitec.smartstudy.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.SampleQuesAnsModel;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.SamplePaperQuestionList;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.utility.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared controller instance serves all callers. Every operation fetches DBHelper.getInstance
 * with the stored context rather than holding a database handle.
 */
public class SamplePaperDBController implements DBConstant {
    /**
     * Set once, by the constructor, and handed to DBHelper on every call.
     */
    private Context context;
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static SamplePaperDBController dbController;
    /**
     * Prefix for the System.out trace lines each method prints on entry.
     */
    public String TAG = "SamplePaperDBController ";

    private SamplePaperDBController(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is the one kept. Contexts passed on later calls are ignored
     * because the existing instance is returned unchanged.
     */
    public static SamplePaperDBController getInstance(Context context) {
        if (dbController == null)
            dbController = new SamplePaperDBController(context);

        return dbController;
    }

    //Insert questionBank grid List
    public void insertquestionBankGridData(List<SamplePaperQuestionList> questionListList) {
        System.out.println(TAG + "SamplePaperQuesAnsModel()");

        // Saves each question in order. isQuestionBankAlreadyExist both tests and refreshes, so
        // only unknown ids reach insertQuesAnswer. Example: ids A (absent), B (stored, isDownload
        // 0) and C (stored, isDownload 1) give an insert for A, an update for B and no write for
        // C. An empty list writes nothing.
        for (int i = 0; i < questionListList.size(); i++) {
            SamplePaperQuestionList questionList = questionListList.get(i);
            if (!isQuestionBankAlreadyExist(questionList)) {
                insertQuesAnswer(questionList);
            }
        }
    }

    //Insert update questionBank grid List
    public void insertUpdateBankList(List<SamplePaperQuestionList> questionListList) {
        System.out.println(TAG + "SamplePaperQuesAnsModel()");

        // Same loop as insertquestionBankGridData: absent ids are inserted, stored ones are
        // refreshed unless marked downloaded.
        for (int i = 0; i < questionListList.size(); i++) {
            SamplePaperQuestionList questionList = questionListList.get(i);
            if (!isQuestionBankAlreadyExist(questionList)) {
                insertQuesAnswer(questionList);
            }
        }
    }

    //Insert into Question and Answer
    public void insertQuesAnswer(SamplePaperQuestionList quesAnsModel) {
        // Inserts without checking for an existing questionId, so a direct call with a known id
        // adds a second row. The batch methods avoid this by checking first. This column set
        // writes subjectName and SubjectID but not isSamplePaper, which is the reverse of
        // updateQuestionBank.
        ContentValues contentValues = new ContentValues();
        contentValues.put("chapterName", quesAnsModel.getChapterName());
        contentValues.put("isFAv", quesAnsModel.getIsFavourite());
        contentValues.put("paperSetId", quesAnsModel.getPaperSetId());
        contentValues.put("paperSetName", quesAnsModel.getPaperSetName());
        contentValues.put("answer", quesAnsModel.getQuesAns());
        contentValues.put("description", quesAnsModel.getQuesDesc());
        contentValues.put("isDownload", quesAnsModel.getIsDownloaded());
        contentValues.put("questionId", quesAnsModel.getQuestionId());
        contentValues.put("TextBookID", quesAnsModel.getTextBookId());
        contentValues.put("SubjectID", quesAnsModel.getTextBookId());
        contentValues.put("sampleID", quesAnsModel.getSamplePaperId());
        contentValues.put("quesIndex", quesAnsModel.getQuestionIndex());
        contentValues.put("queMark", quesAnsModel.getQuestionMark());
        contentValues.put("subjectName", quesAnsModel.getSubName());
        contentValues.put("questionType", quesAnsModel.getQuesType());
        contentValues.put("user_id", quesAnsModel.getUserId());
        contentValues.put("quesTypeName", quesAnsModel.getQuesTypeName());
        contentValues.put("chapterID", quesAnsModel.getChapterId());
        // Boolean-like and numeric getters are stored as returned, so whatever isDownload holds
        // here is what later decides whether updates are skipped.
        DBHelper.getInstance(context).insert("samplePaperQueAns", contentValues);
    }

    /**
     * Checks whether the question already exists in the Question Ans table;
     * an existing question that is not downloaded gets updated.
     */
    private boolean isQuestionBankAlreadyExist(SamplePaperQuestionList questionList) {
        // Despite its name, this check has a side effect: a matching row whose isDownload is not 1
        // is overwritten with the incoming data before the method returns true.
        System.out.println(TAG + "isQuestionSolIdAlreadyExist()");
        boolean isQuestionIdAlreadyExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("samplePaperQueAns", "questionId = ?", new String[]{questionList.getQuestionId()});
            // Only the first matching row is read. Its isDownload value alone decides whether the
            // update runs for every row with this id.
            if (cursor.moveToNext()) {
                isQuestionIdAlreadyExist = true;
                int fetchDownload = cursor.getInt(cursor.getColumnIndex("isDownload"));
                // A value of 1 marks content that is kept as downloaded, so incoming server data
                // must not replace it. Any other value, 0 for example, lets the refresh go
                // through.
                if (fetchDownload != 1) {
                    updateQuestionBank(questionList);
                }
            }
            cursor.close();
        } catch (Exception e) {
            // If the select itself fails, false is returned and the caller inserts the question.
            // If the failure comes after a match, true is returned and no insert follows.
            e.printStackTrace();
        }
        return isQuestionIdAlreadyExist;
    }

    //Update updateQuestionBank category query
    public void updateQuestionBank(SamplePaperQuestionList questionList) {
        System.out.println(TAG + "updateQuestionBAnk()");
        // Rewrites the stored fields from the incoming question but leaves subjectName and
        // SubjectID as they were. It also sets isSamplePaper, which insertQuesAnswer never writes.
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("chapterName", questionList.getChapterName());
            contentValues.put("isFAv", questionList.getIsFavourite());
            contentValues.put("paperSetId", questionList.getPaperSetId());
            contentValues.put("paperSetName", questionList.getPaperSetName());
            contentValues.put("answer", questionList.getQuesAns());
            contentValues.put("description", questionList.getQuesDesc());
            contentValues.put("isDownload", questionList.getIsDownloaded());
            contentValues.put("questionId", questionList.getQuestionId());
            contentValues.put("sampleID", questionList.getSamplePaperId());
            contentValues.put("TextBookID", questionList.getTextBookId());
            contentValues.put("quesIndex", questionList.getQuestionIndex());
            contentValues.put("queMark", questionList.getQuestionMark());
            contentValues.put("questionType", questionList.getQuesType());
            contentValues.put("user_id", questionList.getUserId());
            contentValues.put("quesTypeName", questionList.getQuesTypeName());
            contentValues.put("isSamplePaper", questionList.getIsSamplePaper());
            contentValues.put("chapterID", questionList.getChapterId());
            // The where clause matches on questionId only, so every row sharing that id gets the
            // same values.
            DBHelper.getInstance(context).update("samplePaperQueAns", contentValues, "questionId= ?", new String[]{questionList.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This helper function to insert sample paper data into table sample paper
     */
    public void insertSamplePaper(List<Samplepaper> samplepaperList, String typeModule) {
        try {
            // One ContentValues object is reused for every paper. Each pass sets the same keys
            // again, so no value from the previous paper survives into the next write.
            ContentValues contentValues = new ContentValues();
            for (int i = 0; i < samplepaperList.size(); i++) {
                contentValues.put("SubjectID", samplepaperList.get(i).getSubjectId());
                contentValues.put("isSolved", samplepaperList.get(i).getSolved());
                contentValues.put("samplePaperID", samplepaperList.get(i).getSamplePaperId());
                contentValues.put("paperName", samplepaperList.get(i).getSamplePaperName());
                contentValues.put("chapterCount", samplepaperList.get(i).getChapterCount());
                contentValues.put("isDownloaded", samplepaperList.get(i).isDownloaded());
                contentValues.put("queCount", samplepaperList.get(i).getQuesCount());
                contentValues.put("paperUrl", samplepaperList.get(i).getSamplePaperPdfPath());
                contentValues.put("ansUrl", samplepaperList.get(i).getAnswerpdf());
                contentValues.put("ansStatus", samplepaperList.get(i).getAnsPdfStatus());
                contentValues.put("totalMarks", samplepaperList.get(i).getTotalMarks());
                contentValues.put("passingMarks", samplepaperList.get(i).getPassingMarks());
                contentValues.put("paperCode", samplepaperList.get(i).getPaperCode());
                contentValues.put("duration", samplepaperList.get(i).getDuration());
                // Every row written in this call gets the same type_module, which is what
                // getChapterTypeList and isSamplePaperExist later filter on.
                contentValues.put("type_module", typeModule);


                contentValues.put("isInstitutePaper", samplepaperList.get(i).getInstitutePaper());

                // Existence is tested on samplePaperID and type_module together, which decides
                // between update and insert. The update itself is then keyed by samplePaperID
                // alone.
                if (isSamplePaperExist(samplepaperList.get(i), typeModule)) {
                    //update
                    DBHelper.getInstance(context).update("samplePapersData1", contentValues, "samplePaperID = ?", new String[]{samplepaperList.get(i).getSamplePaperId()});
                } else {
                    //insert
                    DBHelper.getInstance(context).insert("samplePapersData1", contentValues);
                }

            }

            String cValues = String.valueOf(contentValues.size());
        } catch (Exception e) {
            // Any exception stops the loop, so papers after the failing one are not written, while
            // those before it stay saved.
            e.printStackTrace();
        }
    }

    /**
     * Checks whether the sample paper already exists in the sample paper table for the given type module
     */
    public boolean isSamplePaperExist(Samplepaper samplepaper, String typeModule) {
        boolean isQuestionIdAlreadyExist = false;
        try {
            // A paper counts as present only when both its id and the given type module match. The
            // same id stored under another module returns false.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("samplePapersData1", "samplePaperID = ? AND type_module = ?", new String[]{samplepaper.getSamplePaperId(), typeModule});
            if (cursor.moveToNext()) {
                isQuestionIdAlreadyExist = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isQuestionIdAlreadyExist;
    }

    /**
     * This helper function to get the sample paper list by subject id and type module
     */
    @SuppressLint("Range")
    public ArrayList<Samplepaper> getChapterTypeList(String gradeId, String typeModule) {
        ArrayList<Samplepaper> samplePaperList = new ArrayList<>();
        try {
            // The first argument is matched against the SubjectID column, and the second against
            // type_module.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("samplePapersData1", "SubjectID = ?  AND type_module = ?", new String[]{gradeId, typeModule});
            // Rows are read only when the cursor has rows and moves to its first one. Otherwise
            // the empty list falls through to the return.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        Samplepaper samplePaperList1 = new Samplepaper();
                        samplePaperList1.setSubjectId(cursor.getString(cursor.getColumnIndex("SubjectID")));
                        samplePaperList1.setQuesCount(cursor.getInt(cursor.getColumnIndex("queCount")));
                        samplePaperList1.setTotalMarks(cursor.getInt(cursor.getColumnIndex("totalMarks")));
                        samplePaperList1.setAnsPdfStatus(cursor.getInt(cursor.getColumnIndex("ansStatus")));
                        samplePaperList1.setPassingMarks(cursor.getInt(cursor.getColumnIndex("passingMarks")));
                        samplePaperList1.setChapterCount(cursor.getInt(cursor.getColumnIndex("chapterCount")));
                        samplePaperList1.setSamplePaperId(cursor.getString(cursor.getColumnIndex("samplePaperID")));
                        // Integer columns are turned into booleans by "greater than zero". A
                        // stored 1 gives true, and 0 or a null read as 0 gives false.
                        samplePaperList1.setSolved(cursor.getInt(cursor.getColumnIndex("isSolved")) > 0);
                        samplePaperList1.setDownloaded(cursor.getInt(cursor.getColumnIndex("isDownloaded")) > 0);
                        samplePaperList1.setSamplePaperName(cursor.getString(cursor.getColumnIndex("paperName")));
                        samplePaperList1.setPaperCode(cursor.getString(cursor.getColumnIndex("paperCode")));
                        samplePaperList1.setSamplePaperPdfPath(cursor.getString(cursor.getColumnIndex("paperUrl")));
                        samplePaperList1.setAnswerpdf(cursor.getString(cursor.getColumnIndex("ansUrl")));
                        samplePaperList1.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                        samplePaperList1.setTypeModule(cursor.getString(cursor.getColumnIndex("type_module")));
                        // Same rule for the institute flag: 1 means institute paper, 0 means not.
                        if (cursor.getInt(cursor.getColumnIndex("isInstitutePaper")) > 0) {
                            samplePaperList1.setInstitutePaper(true);
                        } else {
                            samplePaperList1.setInstitutePaper(false);
                        }
                        samplePaperList.add(samplePaperList1);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is empty when nothing matched or when the query failed.
        return samplePaperList;
    }


    /**
     * This helper function to get data of question bank portion
     */
    @SuppressLint("Range")
    public List<SampleQuesAnsModel> getQuesBankData() {
        List<SampleQuesAnsModel> sampleQuesAnsList = new ArrayList<>();
        try {
            // Reads every question row, whatever its paper or subject. resetQuesBankList uses this
            // full snapshot to decide what to delete.
            Cursor cursor = DBHelper.getInstance(context).selectAll("samplePaperQueAns");
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        SampleQuesAnsModel sampleQuesAnsmodel = new SampleQuesAnsModel();
                        sampleQuesAnsmodel.setChapterName(cursor.getString(cursor.getColumnIndex("chapterName")));
                        // Flags and marks are read as strings and parsed with Integer.valueOf. A
                        // null or non-numeric value throws, the catch below ends the loop, and the
                        // rows built so far are returned.
                        sampleQuesAnsmodel.setIsFavourite(Integer.valueOf(cursor.getString(cursor.getColumnIndex("isFAv"))));
                        sampleQuesAnsmodel.setPaperSetId(cursor.getString(cursor.getColumnIndex("paperSetId")));
                        sampleQuesAnsmodel.setPaperSetName(cursor.getString(cursor.getColumnIndex("paperSetName")));
                        sampleQuesAnsmodel.setQuesDesc(cursor.getString(cursor.getColumnIndex("description")));
                        sampleQuesAnsmodel.setIsDownloaded(Integer.valueOf(cursor.getString(cursor.getColumnIndex("isDownload"))));
                        sampleQuesAnsmodel.setQuestionId(cursor.getString(cursor.getColumnIndex("questionId")));
                        sampleQuesAnsmodel.setSamplePaperId(cursor.getString(cursor.getColumnIndex("sampleID")));
                        sampleQuesAnsmodel.setQuestionIndex(cursor.getInt(cursor.getColumnIndex("quesIndex")));
                        // The year column is parsed here but not in getQuestionBank, so a row with
                        // no year can fail in this method and still load there.
                        sampleQuesAnsmodel.setYear(Integer.valueOf(cursor.getString(cursor.getColumnIndex("year"))));
                        sampleQuesAnsmodel.setTopicId(cursor.getString(cursor.getColumnIndex("topicId")));
                        sampleQuesAnsmodel.setTextBookId(cursor.getString(cursor.getColumnIndex("TextBookID")));
                        sampleQuesAnsmodel.setYearID(cursor.getString(cursor.getColumnIndex("yearId")));
                        sampleQuesAnsmodel.setQuestionMark(Integer.valueOf(cursor.getString(cursor.getColumnIndex("queMark"))));
                        sampleQuesAnsmodel.setSubjectId(cursor.getString(cursor.getColumnIndex("SubjectID")));
                        sampleQuesAnsmodel.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
                        sampleQuesAnsmodel.setSyncStatus(cursor.getString(cursor.getColumnIndex("syncStatus")));
                        sampleQuesAnsmodel.setQuesTypeName(cursor.getString(cursor.getColumnIndex("quesTypeName")));
                        sampleQuesAnsmodel.setQuesType(cursor.getString(cursor.getColumnIndex("questionType")));
                        sampleQuesAnsmodel.setQuesAns(cursor.getString(cursor.getColumnIndex("answer")));
                        sampleQuesAnsmodel.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                        sampleQuesAnsmodel.setIsSamplePaper(cursor.getString(cursor.getColumnIndex("isSamplePaper")));
                        sampleQuesAnsmodel.setChapterId(cursor.getString(cursor.getColumnIndex("chapterID")));
                        // star_count and imp_text are read but never written by this controller,
                        // so they hold whatever other code has stored.
                        sampleQuesAnsmodel.setStarCount(cursor.getInt(cursor.getColumnIndex("star_count")));
                        sampleQuesAnsmodel.setImpText(cursor.getString(cursor.getColumnIndex("imp_text")));
                        sampleQuesAnsList.add(sampleQuesAnsmodel);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sampleQuesAnsList;
    }


    /**
     * This helper function to get the data of question with the help of sample paper id and subject id
     */
    @SuppressLint("Range")
    public List<SampleQuesAnsModel> getQuestionBank(String sampleId, String subId) {
        List<SampleQuesAnsModel> sampleQuesAnsList = new ArrayList<>();

        // Unlike the other readers, this one has no try/catch. A parse failure or query error goes
        // to the caller instead of producing an empty list. A null ordering is passed, so rows
        // come back in whatever order the helper gives.
        Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy("samplePaperQueAns", "SubjectID = ? and sampleID = ?", new String[]{subId, sampleId}, null);

        // The filter needs both the subject id and the sample paper id to match, for example subId
        // "5" and sampleId "12" return only rows stored with both values.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    SampleQuesAnsModel sampleQuesAnsmodel = new SampleQuesAnsModel();
                    sampleQuesAnsmodel.setChapterName(cursor.getString(cursor.getColumnIndex("chapterName")));
                    // Same string-to-Integer parsing as getQuesBankData. A null isFAv, isDownload
                    // or queMark throws NumberFormatException out of this method.
                    sampleQuesAnsmodel.setIsFavourite(Integer.valueOf(cursor.getString(cursor.getColumnIndex("isFAv"))));
                    sampleQuesAnsmodel.setPaperSetId(cursor.getString(cursor.getColumnIndex("paperSetId")));
                    sampleQuesAnsmodel.setPaperSetName(cursor.getString(cursor.getColumnIndex("paperSetName")));
                    sampleQuesAnsmodel.setQuesDesc(cursor.getString(cursor.getColumnIndex("description")));
                    sampleQuesAnsmodel.setIsDownloaded(Integer.valueOf(cursor.getString(cursor.getColumnIndex("isDownload"))));
                    sampleQuesAnsmodel.setQuestionId(cursor.getString(cursor.getColumnIndex("questionId")));
                    sampleQuesAnsmodel.setQuestionIndex(cursor.getInt(cursor.getColumnIndex("quesIndex")));
                    sampleQuesAnsmodel.setSamplePaperId(cursor.getString(cursor.getColumnIndex("sampleID")));
                    sampleQuesAnsmodel.setTopicId(cursor.getString(cursor.getColumnIndex("topicId")));
                    sampleQuesAnsmodel.setTextBookId(cursor.getString(cursor.getColumnIndex("TextBookID")));
                    sampleQuesAnsmodel.setYearID(cursor.getString(cursor.getColumnIndex("yearId")));
                    sampleQuesAnsmodel.setQuestionMark(Integer.valueOf(cursor.getString(cursor.getColumnIndex("queMark"))));
                    sampleQuesAnsmodel.setSubjectId(cursor.getString(cursor.getColumnIndex("SubjectID")));
                    sampleQuesAnsmodel.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
                    sampleQuesAnsmodel.setSyncStatus(cursor.getString(cursor.getColumnIndex("syncStatus")));
                    sampleQuesAnsmodel.setQuesTypeName(cursor.getString(cursor.getColumnIndex("quesTypeName")));
                    sampleQuesAnsmodel.setQuesType(cursor.getString(cursor.getColumnIndex("questionType")));
                    sampleQuesAnsmodel.setQuesAns(cursor.getString(cursor.getColumnIndex("answer")));
                    sampleQuesAnsmodel.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                    sampleQuesAnsmodel.setIsSamplePaper(cursor.getString(cursor.getColumnIndex("isSamplePaper")));
                    sampleQuesAnsmodel.setChapterId(cursor.getString(cursor.getColumnIndex("chapterID")));
                    sampleQuesAnsmodel.setStarCount(cursor.getInt(cursor.getColumnIndex("star_count")));
                    sampleQuesAnsmodel.setImpText(cursor.getString(cursor.getColumnIndex("imp_text")));
                    sampleQuesAnsList.add(sampleQuesAnsmodel);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        // Rows are read in cursor order, one model per row.
        return sampleQuesAnsList;
    }

    /**
     * This helper function to mark the sample paper as solved
     */
    public void updateSolved(String sampleId) {
        System.out.println(TAG + "updateSamplePaper()");
        try {
            ContentValues contentValues = new ContentValues();
            // Sets the solved flag for every row with this paper id, whatever its type module.
            // getChapterTypeList then reports isSolved as true for it.
            contentValues.put("isSolved", 1);
            DBHelper.getInstance(context).update("samplePapersData1", contentValues, "samplePaperID= ?", new String[]{sampleId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This helper function to mark the sample papers of the given chapter count and subject as downloaded
     */
    public void updateDownloadStatusAns(String chapterCount, String subjectId) {
        System.out.println(TAG + "updateSamplePaper()");
        try {
            ContentValues contentValues = new ContentValues();
            // Marks as downloaded every paper row whose chapterCount and SubjectID both match the
            // given values, across all type modules.
            contentValues.put("isDownloaded", 1);
            DBHelper.getInstance(context).update("samplePapersData1", contentValues, "chapterCount= ? AND SubjectID = ?", new String[]{chapterCount, subjectId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDownloadStatusByChapter(String samplePaperId, int ansPdfStatus) {
        System.out.println(TAG + "updateSamplePaper()");
        try {
            ContentValues contentValues = new ContentValues();
            // Stores the answer PDF status exactly as given. getChapterTypeList reads it back
            // unchanged as an int.
            contentValues.put("ansStatus", ansPdfStatus);
            DBHelper.getInstance(context).update("samplePapersData1", contentValues, "samplePaperID = ?", new String[]{samplePaperId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*******Favorite table**********/
    /**
     * This helper function to get the favourites that are not yet synced
     */
    @SuppressLint("Range")
    public ArrayList<SampleQuesAnsModel> getFavouriteBankNonSyncList() {
        System.out.println(TAG + "getFavouriteNonSyncList()");
        ArrayList<SampleQuesAnsModel> favouriteList = new ArrayList<>();
        try {
            // Only favourites whose sync status equals Constant.FAILURE_STATUS are returned, which
            // gives the set still waiting to be sent.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tableFavourite", "favSyncStatus = ?", new String[]{Constant.FAILURE_STATUS});
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        SampleQuesAnsModel sampleQuesAnsModel = new SampleQuesAnsModel();
                        String favQuestionType = cursor.getString(cursor.getColumnIndex("favQuestionType"));
                        String favQuestionId = cursor.getString(cursor.getColumnIndex("favQuestionId"));
                        String favPaperSetId = cursor.getString(cursor.getColumnIndex("favPaperSetId"));
                        String favPaperSetName = cursor.getString(cursor.getColumnIndex("favPaperSetName"));
                        String favSyncStatus = cursor.getString(cursor.getColumnIndex("favSyncStatus"));
                        String favUserId = cursor.getString(cursor.getColumnIndex("favUserId"));
                        String favQuesDesc = cursor.getString(cursor.getColumnIndex("favQuesDesc"));
                        String favAnsDesc = cursor.getString(cursor.getColumnIndex("favAnsDesc"));
                        String queMark = cursor.getString(cursor.getColumnIndex("favQuesMark"));
                        String isFavourite = cursor.getString(cursor.getColumnIndex("isFavColumn"));
                        String favHeading = cursor.getString(cursor.getColumnIndex("favHeading"));
                        String favDescription = cursor.getString(cursor.getColumnIndex("favDescription"));
                        sampleQuesAnsModel.setUserId(favUserId);
                        sampleQuesAnsModel.setSyncStatus(favSyncStatus);
                        sampleQuesAnsModel.setQuestionId(favQuestionId);
                        sampleQuesAnsModel.setPaperSetName(favPaperSetName);
                        sampleQuesAnsModel.setPaperSetId(favPaperSetId);
                        sampleQuesAnsModel.setQuesDesc(favQuesDesc);
                        sampleQuesAnsModel.setQuesAns(favAnsDesc);
                        // isFavColumn and favQuesMark are parsed from strings. A null value
                        // throws, and the catch returns only the favourites read before it.
                        sampleQuesAnsModel.setIsFavourite(Integer.valueOf(isFavourite));
                        sampleQuesAnsModel.setQuestionMark(Integer.valueOf(queMark));
                        sampleQuesAnsModel.setFavInfoHeading(favHeading);
                        sampleQuesAnsModel.setFavInfoDesc(favDescription);
                        favouriteList.add(sampleQuesAnsModel);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favouriteList;
    }

    /**
     * This helper function to update the favorite or not value
     */
    public void updateFavBankValue(SampleQuesAnsModel sampleQuesAnsModel) {
        System.out.println(TAG + "updateFavValue()");
        try {
            ContentValues contentValues = new ContentValues();
            // Only the sync status and favourite flag change. The question text, marks and
            // headings stored at insert time stay as they were.
            contentValues.put("favSyncStatus", sampleQuesAnsModel.getSyncStatus());
            contentValues.put("isFavColumn", sampleQuesAnsModel.getIsFavourite());
            DBHelper.getInstance(context).update("tableFavourite", contentValues, "favQuestionId= ?", new String[]{sampleQuesAnsModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This helper function to update the sync question
     */
    public void updateFavSyncBankIndex(SampleQuesAnsModel sampleQuesAnsModel) {
        System.out.println(TAG + "updateFavSyncQuestionIndex()");
        try {
            ContentValues contentValues = new ContentValues();
            // Copies the favourite flag and sync status onto the question rows for the same id, so
            // the question bank reflects the favourites table.
            contentValues.put("isFAv", sampleQuesAnsModel.getIsFavourite());
            contentValues.put("syncStatus", sampleQuesAnsModel.getSyncStatus());
            DBHelper.getInstance(context).update("samplePaperQueAns", contentValues, "questionId= ?", new String[]{sampleQuesAnsModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertBankFavouriteQuestion(SampleQuesAnsModel sampleQuesAnsModel) {
        System.out.println(TAG + "insertFavouriteQuestion()");
        try {
            ContentValues contentValues = new ContentValues();
            // A null model is skipped silently, and no row is written.
            if (sampleQuesAnsModel != null) {
                contentValues.put("favQuestionId", sampleQuesAnsModel.getQuestionId());
                contentValues.put("favPaperSetId", sampleQuesAnsModel.getPaperSetId());
                contentValues.put("favPaperSetName", sampleQuesAnsModel.getPaperSetName());
                contentValues.put("favSyncStatus", sampleQuesAnsModel.getSyncStatus());
                contentValues.put("favUserId", sampleQuesAnsModel.getUserId());
                contentValues.put("favQuesDesc", sampleQuesAnsModel.getQuesDesc());
                contentValues.put("favAnsDesc", sampleQuesAnsModel.getQuesAns());
                contentValues.put("favQuesMark", sampleQuesAnsModel.getQuestionMark());
                contentValues.put("favHeading", sampleQuesAnsModel.getFavInfoHeading());
                contentValues.put("favDescription", sampleQuesAnsModel.getFavInfoDesc());
                contentValues.put("isFavColumn", sampleQuesAnsModel.getIsFavourite());
                DBHelper.getInstance(context).insert("tableFavourite", contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertUpdateFavForBank(SampleQuesAnsModel sampleQuesAnsModel) {
        System.out.println(TAG + "insertUpdateFav()");
        // Upserts by question id. A known id only gets its flag and sync status refreshed, while
        // an unknown one is inserted with all of its fields.
        if (isFavIdAlreadyExist(sampleQuesAnsModel)) {
            updateFavBankValue(sampleQuesAnsModel);
        } else {
            insertBankFavouriteQuestion(sampleQuesAnsModel);
        }
    }

    /**
     * This helper method get to fetch the question id available or not
     */
    public boolean isFavIdAlreadyExist(SampleQuesAnsModel sampleQuesAnsModel) {
        System.out.println(TAG + "isFavIdAlreadyExist()");
        boolean isFavIdAlreadyExist = false;
        try {
            // The lookup uses favQuestionId alone, so one favourite row is kept per question
            // whatever user or paper set it came from.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tableFavourite", "favQuestionId = ?", new String[]{sampleQuesAnsModel.getQuestionId()});
            if (cursor.moveToNext()) {
                isFavIdAlreadyExist = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFavIdAlreadyExist;
    }

    /**
     * Deletes question bank rows by question type for each question that is not downloaded
     */
    public void resetQuesBankListData() {
        try {
            // The snapshot is taken before any delete, so later passes may target rows already
            // removed. Those deletes then match nothing.
            List<SampleQuesAnsModel> sampleQuesAnsModel = getQuesBankData();
            for (int i = 0; i < sampleQuesAnsModel.size(); i++) {
                SampleQuesAnsModel quesAnsModel = sampleQuesAnsModel.get(i);
                if (quesAnsModel.getIsDownloaded() != 1) {
                    // Example: rows of types X (isDownload 0), X (isDownload 1) and Y (isDownload
                    // 0). The first row deletes every non-downloaded X row, the second is skipped,
                    // and the third deletes the non-downloaded Y rows. Downloaded rows always
                    // survive.
                    DBHelper.getInstance(context).deleteWhere("samplePaperQueAns", "questionType = ? AND isDownload != ?", new String[]{quesAnsModel.getQuesType(), "1"});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes question bank rows by question type for each question that is not downloaded
     */
    public void resetQuesBankList() {
        try {
            // Same snapshot-then-delete pass as resetQuesBankListData. Only rows with isDownload 1
            // remain for any question type found in the snapshot.
            List<SampleQuesAnsModel> sampleQuesAnsModel = getQuesBankData();
            for (int i = 0; i < sampleQuesAnsModel.size(); i++) {
                SampleQuesAnsModel quesAnsModel = sampleQuesAnsModel.get(i);
                if (quesAnsModel.getIsDownloaded() != 1) {
                    // The delete covers every row of this question type whose isDownload is not
                    // "1", not just the row being looked at.
                    DBHelper.getInstance(context).deleteWhere("samplePaperQueAns", "questionType = ? AND isDownload != ?", new String[]{quesAnsModel.getQuesType(), "1"});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This helper function to update the downloaded chapter status
     */
    public void updateQBChapterDownloadStatus(List<SampleQuesAnsModel> sampleQuesAnsModel) {

        try {
            for (int i = 0; i < sampleQuesAnsModel.size(); i++) {
                // A fresh ContentValues is made per question, so only isDownload, answer and
                // description are written for each id.
                ContentValues contentValues = new ContentValues();
                SampleQuesAnsModel ansModel = sampleQuesAnsModel.get(i);
                contentValues.put("isDownload", ansModel.getIsDownloaded());
                contentValues.put("answer", ansModel.getQuesAns());
                contentValues.put("description", ansModel.getQuesDesc());
                // Each update is keyed by questionId. An exception stops the loop and leaves the
                // remaining questions unchanged.
                DBHelper.getInstance(context).update("samplePaperQueAns", contentValues, "questionId= ?", new String[]{sampleQuesAnsModel.get(i).getQuestionId()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
