/*
 * Handles the app's local SQLite reads and writes for the cart, textbook-solution chapters and
 * their questions, past-paper sets and their questions, favourites, recent searches and stored
 * image paths. It turns model objects into ContentValues and turns cursor rows back into models.
 * One shared instance from getInstance holds a context and passes it to DBHelper.getInstance on
 * each call. Chapter rows and paper-set rows share tableQuestionSolutionList, and their questions
 * share tableQuestionSolutionIndexList, linked by chapter topic id or paper set id; list readers
 * run one nested question query per parent row. Most methods catch and print their own exceptions,
 * so callers get an empty or partial list, 0 or false instead of an error.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.search.model.RecentSearch;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.repository.pojo.common.Image;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no query state besides the context. Each method fetches the helper, runs one or more
 * statements and maps the rows, so the public methods can be called in any order.
 */
public class DatabaseManager implements DBConstant {
    /**
     * Stored in a static field on the first getInstance call and reused by every later call.
     */
    private static DatabaseManager instance = null;
    /**
     * The context from the first getInstance call; every operation passes it to
     * DBHelper.getInstance.
     */
    private Context context;
    /**
     * Prefix for the Logging.d calls below. It is public and not final, so other code can reassign
     * it.
     */
    public String TAG = "DatabaseManager ";

    private DatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the single instance and builds it on the first call. Any later call ignores its
     * context argument, so the context passed first stays in use.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    /**
     * Writes one chapter row with its topic id, exercise name, chapter id and download flag,
     * without checking for an existing row. insertUpdateTextbookSolChapter chooses between this
     * method and updateTextbookSolChapterIndex.
     */
    private void insertTextbookSolChapter(QuestionGridModel cModel) {
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("chapterTopicIdSolutionList", cModel.getChapterTopicId());
            initialValues.put("QuesSolExerciseName", cModel.getExerciseName());
            initialValues.put("chapterID", cModel.getChapterId());
            initialValues.put("isDownload", cModel.getIsDownloaded());

            DBHelper helper = DBHelper.getInstance(context);
            helper.insert("tableQuestionSolutionList", initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one textbook question row, which later lookups find by solIndexChapterTopicId and
     * QuesSolQuesId. Unlike updateQuestionSolutionIndex, it also writes the favourite flag and
     * sync status, so a new row starts with the values the model carries. It makes no duplicate
     * check; insertUpdateSolutionIndex calls isQuestionSolIdAlreadyExist first.
     */
    public void insertQuestionSolutionIndex(QuestionIndexModel cModel) {
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("solIndexChapterTopicId", cModel.getChapterTopicId());
            initialValues.put("SolIndexChapterExerciseName", cModel.getExerciseName());
            // The chapter topic name is stored in chapterTopicIdIndexList, and
            // getQuesIndexListByChapterTopicId reads that column back as the topic name.
            initialValues.put("chapterTopicIdIndexList", cModel.getChapterTopicName());
            initialValues.put("QuesSolQuesId", cModel.getQuestionId());
            initialValues.put("QuesSolDesc", cModel.getQuesDesc());
            initialValues.put("QuesSolAnsDesc", cModel.getQuesAns());
            initialValues.put("QuesSolIsAnswered", cModel.getHasAnswered());
            initialValues.put("QuesSolMark", cModel.getQuestionMark());
            initialValues.put("QuesSolIndex", cModel.getQuestionIndex());
            initialValues.put("displayIndex", cModel.getDisplayIndex());
            initialValues.put("QuesSolType", cModel.getQuestionType());
            initialValues.put("QuesSolSubDisplay", cModel.getSubNameDisplay());
            initialValues.put("QuesSolIsFav", cModel.getIsFavourite());
            initialValues.put("SolutionSyncStatus", cModel.getSyncStatus());
            initialValues.put("questionSolUserId", cModel.getUserId());
            initialValues.put("SolutionSubID", cModel.getSubId());
            initialValues.put("paper_BookMasterID", cModel.getBookMasterID());
            initialValues.put("paper_topic_id", cModel.getTopicID());
            initialValues.put("paper_chapter_id", cModel.getChapterID());
            initialValues.put("paper_year_id", cModel.getYearID());
            initialValues.put("solutionPageNumber", cModel.getPageNo());
            // The value is written as the model returns it, and the reader passes the stored text
            // straight back to setToShowQuestion.
            initialValues.put("IsToShowQuestion", cModel.isToShowQuestion());
            DBHelper helper = DBHelper.getInstance(context);
            helper.insert("tableQuestionSolutionIndexList", initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one cart row without a duplicate check. insertIntoCart is the public path and guards
     * this call with isCartItemExist.
     */
    private void insertCartItem(CartLocalData cModel) {
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("SubjectId", cModel.getSubjectID());
            initialValues.put("Subject", cModel.getSubject());
            initialValues.put("Section", cModel.getSection());
            initialValues.put("Price", cModel.getPrice());
            initialValues.put("Currency", cModel.getCurrency());

            DBHelper helper = DBHelper.getInstance(context);
            helper.insert("TblCart", initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the item only when no row has the same SubjectId and Section, so that pair acts as the
     * cart key. For example, subject 7 in section A and subject 7 in section B are two rows, but
     * adding subject 7 to section A twice leaves one row.
     */
    public void insertIntoCart(CartLocalData cModel) {
        if (!isCartItemExist(cModel)) {
            insertCartItem(cModel);
        }
    }

    /**
     * Returns every cart row whose Section equals the argument, in cursor order. It returns an
     * empty list when nothing matches or the query throws. Price is read as a double and the other
     * four columns as strings, passed to the constructor as price, currency, subject, subject id,
     * section.
     */
    public ArrayList<CartLocalData> getCartList(String section) {
        DBHelper dbHelper = DBHelper.getInstance(context);

        ArrayList<CartLocalData> mList = new ArrayList<>();
        try {
            Cursor cursor = dbHelper
                    .selectAllWhere("TblCart", "Section = ?", new String[]{section});
            // getCount handles the empty case, and moveToFirst must succeed before the do-while
            // reads its first row. Without that move, the first read would come from the position
            // before the first row.
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                do {
                    CartLocalData cModel = new CartLocalData(cursor.getDouble
                            (cursor.getColumnIndex("Price")), cursor.getString
                            (cursor.getColumnIndex("Currency")), cursor.getString
                            (cursor.getColumnIndex("Subject")), cursor.getString
                            (cursor.getColumnIndex("SubjectId")), cursor.getString
                            (cursor.getColumnIndex("Section")));
                    mList.add(cModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Runs the single-section query once per array entry and groups the rows by section name. A
     * section with no rows gets no key, so callers must treat a missing key as an empty section.
     * For example, {"A", "B"} with rows only in A gives a map with the single key A. A repeated
     * entry runs the query again and replaces its key with an equal list.
     */
    public HashMap<String, ArrayList<CartLocalData>> getCartList(String[] section) {
        HashMap<String, ArrayList<CartLocalData>> mainList1 = new HashMap<>();
       DBHelper dbHelper = DBHelper.getInstance(context);
        for (int i = 0; i < section.length; i++) {

            ArrayList<CartLocalData> mList = new ArrayList<>();
            // The try sits inside the loop. A failure for one section leaves that section's list
            // empty and skips its key, and the loop goes on with the next section.
            try {
                Cursor cursor = dbHelper
                        .selectAllWhere("TblCart", "Section = ?", new String[]{section[i]});
                if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                    do {
                        CartLocalData cModel = new CartLocalData(cursor.getDouble
                                (cursor.getColumnIndex("Price")), cursor.getString
                                (cursor.getColumnIndex("Currency")), cursor.getString
                                (cursor.getColumnIndex("Subject")), cursor.getString
                                (cursor.getColumnIndex("SubjectId")), cursor.getString
                                (cursor.getColumnIndex("Section")));
                        mList.add(cModel);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mList.size() > 0) {
                mainList1.put(section[i], mList);
            }
        }
        return mainList1;

    }


    /**
     * Returns the integer in the first column of the first row of the cursor that the helper's
     * count gives for TblCart. It returns 0 if any step throws.
     */
    public int countCart() {
        DBHelper dbHelper = DBHelper.getInstance(context);
        Cursor cursor;
        int icount = 0;
        try {

            cursor = dbHelper.count("TblCart");
            // moveToFirst places the cursor on its result row before getInt(0) reads it. An empty
            // cursor makes getInt throw, and the method then returns 0.
            cursor.moveToFirst();
            icount = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icount;
    }

    /**
     * Same steps as countCart, except the cursor comes from the helper's countSection for the
     * given section.
     */
    public int countSectionCart(String section) {
        DBHelper dbHelper = DBHelper.getInstance(context);
        Cursor cursor;
        int icount = 0;
        try {

            cursor = dbHelper.countSection(section);
            cursor.moveToFirst();
            icount = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icount;
    }

    /**
     * Returns the integer in the first column of the first row of the cursor that the helper's
     * deleteSection returns for this section, or 0 if any step throws.
     */
    public int deleteSectionCart(String section) {
        DBHelper dbHelper = DBHelper.getInstance(context);
        Cursor cursor;
        int icount = 0;
        try {

            cursor = dbHelper.deleteSection(section);
            cursor.moveToFirst();
            icount = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icount;
    }

    /**
     * Passes TblCart to the helper's delete with no try block, so, unlike the other cart methods,
     * an exception here reaches the caller.
     */
    public void deleteCart() {
        DBHelper dbHelper = DBHelper.getInstance(context);
        dbHelper.delete("TblCart");
    }


    /**
     * Removes rows by the same SubjectId and Section pair that insertIntoCart uses as its key, so
     * the same subject in another section stays.
     */
    public void deleteCartItem(CartLocalData cModel) {
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            dbHelper.deleteWhere("TblCart", "SubjectId = ? and Section = ?", new String[]{cModel.getSubjectID(), cModel.getSection()});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every cart row in one section and leaves the other sections as they are.
     */
    public void deleteCartSection(String section) {
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            dbHelper.deleteWhere("TblCart", "Section = ?", new String[]{section});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when at least one row has the model's SubjectId and Section. A null model or a
     * failed query gives false. On a new cursor, moveToNext moves to the first row, so it works
     * here as a test for a non-empty result.
     */
    public boolean isCartItemExist(CartLocalData cModel) {
        if (cModel == null) return false;
        boolean isExist = false;
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("TblCart", "SubjectId = ? and Section = ?", new String[]{cModel.getSubjectID(), cModel.getSection()});
            if (cursor.moveToNext()) {
                isExist = true;
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }



    /**
     * Builds the chapter list from every row of tableQuestionSolutionList and attaches each
     * chapter's questions with one nested query per row, so n chapters cost n + 1 queries.
     * resetTbSolutionQuesList uses this list to find the chapters and questions it prunes.
     */
    public ArrayList<QuestionGridModel> getTextbookSolChapterIndexList() {
        Logging.d(TAG, "getTextbookSolChapterIndexList()");
        ArrayList<QuestionGridModel> mList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAll("tableQuestionSolutionList");
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String chapterTopicId = cursor.getString(cursor.getColumnIndex("chapterTopicIdSolutionList"));
                    String exerciseName = cursor.getString(cursor.getColumnIndex("QuesSolExerciseName"));
                    String chapterId = cursor.getString(cursor.getColumnIndex("chapterID"));
                    int isDownload = cursor.getInt(cursor.getColumnIndex("isDownload"));

                    QuestionGridModel cModel = new QuestionGridModel(chapterTopicId, exerciseName, chapterId);
                    // Rows with a null or empty chapterTopicIdSolutionList are skipped.
                    // insertSolvedPaperSet writes into this same table without setting that
                    // column, so only rows that carry a topic id become chapters here.
                    if (chapterTopicId != null && chapterTopicId.length() > 0) {
                        cModel.setQuestions(getQuesIndexListByChapterTopicId(chapterTopicId));
                        cModel.setIsDownloaded(isDownload);
                        mList.add(cModel);
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Logging.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Returns one chapter topic's question rows sorted by QuesSolIndex ascending, or an empty list
     * if none match. A parse failure below jumps to the catch, so the list returned holds only the
     * rows read before the failing one.
     */
    public List<QuestionIndexModel> getQuesIndexListByChapterTopicId(String chapterTopicId) {
        Logging.d(TAG, "getQuesIndexListByChapterTopicId()");
        List<QuestionIndexModel> mList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectWhereOrderBy("tableQuestionSolutionIndexList", "solIndexChapterTopicId = ?", new String[]{chapterTopicId}, "QuesSolIndex", " ASC");
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String chapterIndexTopicId = cursor.getString(cursor.getColumnIndex("solIndexChapterTopicId"));
                    String exerciseName = cursor.getString(cursor.getColumnIndex("SolIndexChapterExerciseName"));
                    String chapterTopicName = cursor.getString(cursor.getColumnIndex("chapterTopicIdIndexList"));
                    String questionId = cursor.getString(cursor.getColumnIndex("QuesSolQuesId"));
                    String quesDesc = cursor.getString(cursor.getColumnIndex("QuesSolDesc"));
                    String quesAns = cursor.getString(cursor.getColumnIndex("QuesSolAnsDesc"));
                    String hasAnswer = cursor.getString(cursor.getColumnIndex("QuesSolIsAnswered"));
                    String questionMark = cursor.getString(cursor.getColumnIndex("QuesSolMark"));
                    int questionIndex = cursor.getInt(cursor.getColumnIndex("QuesSolIndex"));
                    String questionType = cursor.getString(cursor.getColumnIndex("QuesSolType"));
                    String subNameDisplay = cursor.getString(cursor.getColumnIndex("QuesSolSubDisplay"));
                    String isFavourite = cursor.getString(cursor.getColumnIndex("QuesSolIsFav"));
                    String syncStatus = cursor.getString(cursor.getColumnIndex("SolutionSyncStatus"));
                    String userId = cursor.getString(cursor.getColumnIndex("questionSolUserId"));
                    String subId = cursor.getString(cursor.getColumnIndex("SolutionSubID"));
                    String pageNo = cursor.getString(cursor.getColumnIndex("solutionPageNumber"));
                    String displayIndex = cursor.getString(cursor.getColumnIndex("displayIndex"));

                    // The answered flag is stored from a boolean, so the text "1" (or "true")
                    // reads as true. Any other stored value, including null, reads as false.
                    Boolean isHasAnswered = "1".equals(hasAnswer) || Boolean.valueOf(hasAnswer);
                    // Mark, type and favourite are parsed from stored text. A null or non-numeric
                    // value throws NumberFormatException, which ends the whole read, not only this
                    // row.
                    int QuesMark = Integer.valueOf(questionMark);
                    int quesType = Integer.valueOf(questionType);
                    int isFav = Integer.valueOf(isFavourite);


                    QuestionIndexModel cModel = new QuestionIndexModel(chapterIndexTopicId, exerciseName, chapterTopicName, questionId, quesDesc, quesAns, isHasAnswered, QuesMark, questionIndex, quesType, subNameDisplay, isFav,displayIndex);
                    cModel.setUserId(userId);
                    cModel.setSubId(subId);
                    cModel.setSyncStatus(syncStatus);
                    cModel.setPageNo(pageNo);

                    // Both the chapter and the paper insert paths write these four ids, and they
                    // are copied back unchanged.
                    cModel.setBookMasterID(cursor.getString(cursor.getColumnIndex("paper_BookMasterID")));
                    cModel.setTopicID(cursor.getString(cursor.getColumnIndex("paper_topic_id")));
                    cModel.setChapterID(cursor.getString(cursor.getColumnIndex("paper_chapter_id")));
                    cModel.setYearID(cursor.getString(cursor.getColumnIndex("paper_year_id")));

                    cModel.setToShowQuestion(cursor.getString(cursor.getColumnIndex("IsToShowQuestion")));

                    mList.add(cModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logging.d(TAG, e.getMessage());
        }
        return mList;
    }


    /**
     * Counts the chapter rows for one chapterID whose isDownload matches "1". A positive count is
     * returned at once. A zero count, a null cursor or an exception all give 0.
     */
    public int getOfflineListCount(String chapterID) {
        Logging.d(TAG, "getOfflineListCount()");
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionList", "chapterID = ? AND isDownload = ?", new String[]{chapterID, "1"});
            if ((cursor != null) && (cursor.getCount() > 0)) {
                return cursor.getCount();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Same as getQuestionListByChapterId but limited to rows with isDownload "1", so only chapters
     * marked downloaded come back. Unlike getTextbookSolChapterIndexList, it does not skip rows
     * with an empty topic id, so such a row still gets a model and its own question query.
     */
    public ArrayList<QuestionGridModel> getOfflineQuestionListByChapterId(String chapterID) {
        Logging.d(TAG, "getQuestionListByChapterId()");
        ArrayList<QuestionGridModel> solutionChapterList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionList", "chapterID = ? AND isDownload = ?", new String[]{chapterID, "1"});
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String chapterTopicId = cursor.getString(cursor.getColumnIndex("chapterTopicIdSolutionList"));
                    String exerciseName = cursor.getString(cursor.getColumnIndex("QuesSolExerciseName"));
                    String chapterIdString = cursor.getString(cursor.getColumnIndex("chapterID"));
                    int isDownload = cursor.getInt(cursor.getColumnIndex("isDownload"));

                    QuestionGridModel cModel = new QuestionGridModel(chapterTopicId, exerciseName, chapterIdString);
                    cModel.setQuestions(getQuesIndexListByChapterTopicId(chapterTopicId));
                    cModel.setIsDownloaded(isDownload);
                    solutionChapterList.add(cModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return solutionChapterList;
    }

    /**
     * Returns every chapter row for one chapterID, downloaded or not. Each row gets its questions
     * in QuesSolIndex order through a separate query.
     */
    public ArrayList<QuestionGridModel> getQuestionListByChapterId(String chapterID) {
        Logging.d(TAG, "getQuestionListByChapterId()");
        ArrayList<QuestionGridModel> solutionChapterList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionList", "chapterID = ?", new String[]{chapterID});
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String chapterTopicId = cursor.getString(cursor.getColumnIndex("chapterTopicIdSolutionList"));
                    String exerciseName = cursor.getString(cursor.getColumnIndex("QuesSolExerciseName"));
                    String chapterIdString = cursor.getString(cursor.getColumnIndex("chapterID"));
                    int isDownload = cursor.getInt(cursor.getColumnIndex("isDownload"));

                    QuestionGridModel cModel = new QuestionGridModel(chapterTopicId, exerciseName, chapterIdString);
                    cModel.setQuestions(getQuesIndexListByChapterTopicId(chapterTopicId));
                    cModel.setIsDownloaded(isDownload);
                    solutionChapterList.add(cModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return solutionChapterList;
    }


    /**
     * Returns true when any chapter row has the model's chapter topic id. String.valueOf turns the
     * id into text for the selection argument. This check has no side effect, unlike the
     * question-level checks.
     */
    public boolean isTextbookSolChapterIdAlreadyExist(QuestionGridModel cModel) {
        Logging.d(TAG, "isTextbookSolChapterIdAlreadyExist()");
        boolean isExist = false;

        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionList", "chapterTopicIdSolutionList = ?", new String[]{String.valueOf(cModel.getChapterTopicId())});


            if (cursor.moveToNext()) {
                isExist = true;
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }

    /**
     * Existence check with a side effect. When a row with the same QuesSolQuesId is found and its
     * isDownload is not 1, the row is refreshed through updateQuestionSolutionIndex before true is
     * returned; a downloaded row is left as it is. Only the first match is examined, because the
     * loop breaks after one pass. isExist is set before isDownload is read, so if that read
     * throws, the caller still sees true and skips the insert.
     */
    private boolean isQuestionSolIdAlreadyExist(QuestionIndexModel cModel) {
        Logging.d(TAG, "isQuestionSolIdAlreadyExist()");
        boolean isExist = false;

        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionIndexList", "QuesSolQuesId = ?", new String[]{cModel.getQuestionId()});

            while (cursor.moveToNext()) {
                isExist = true;
                int download = cursor.getInt(cursor.getColumnIndex("isDownload"));
                if (download != 1) {
                    updateQuestionSolutionIndex(cModel);
                }
                isExist = true;
                break;
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }

    /**
     * Syncs a list of textbook questions. Each new question id is inserted, and each stored one is
     * updated, or left unchanged if marked downloaded, inside isQuestionSolIdAlreadyExist.
     * Example: q1 absent, q2 stored with isDownload 0 and q3 stored with isDownload 1 end as an
     * insert, an update and no change. A null list throws to the caller.
     */
    public void insertUpdateSolutionIndex(List<QuestionIndexModel> solutionIndexList) {
        Logging.d(TAG, "insertUpdateSolutionIndex()");
        for (int i = 0; i < solutionIndexList.size(); i++) {
            QuestionIndexModel cModel = solutionIndexList.get(i);
            if (!isQuestionSolIdAlreadyExist(cModel)) {
                insertQuestionSolutionIndex(cModel);
            }
        }
    }

    /**
     * Updates or inserts chapters keyed on chapter topic id. Existing rows get only their topic id
     * and exercise name rewritten. New rows also receive chapter id and download flag, so an
     * existing row keeps its chapterID and isDownload.
     */
    public void insertUpdateTextbookSolChapter(List<QuestionGridModel> chapterList) {
        Logging.d(TAG, "insertUpdateTextbookSolChapter()");
        for (int i = 0; i < chapterList.size(); i++) {
            QuestionGridModel cModel = chapterList.get(i);
            if (isTextbookSolChapterIdAlreadyExist(cModel)) {
                updateTextbookSolChapterIndex(cModel);
            } else {
                insertTextbookSolChapter(cModel);
            }
        }
    }


    /**
     * Writes only the topic id and exercise name, matching on the topic id itself, so the download
     * flag set by updateTbQuesDownloadStatus survives a refresh.
     */
    public void updateTextbookSolChapterIndex(QuestionGridModel cModel) {
        Logging.d(TAG, "updateTextbookSolChapterIndex()");

        try {
            ContentValues values = new ContentValues();
            values.put("chapterTopicIdSolutionList", cModel.getChapterTopicId());
            values.put("QuesSolExerciseName", cModel.getExerciseName());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionList", values, "chapterTopicIdSolutionList= ?", new String[]{cModel.getChapterTopicId()});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rewrites every stored field of a textbook question except QuesSolIsFav and
     * SolutionSyncStatus, so the local favourite flag and its sync status survive a refresh from
     * the server. The row is matched on QuesSolQuesId alone.
     */
    public void updateQuestionSolutionIndex(QuestionIndexModel cModel) {
        Logging.d(TAG, "updateQuestionSolutionIndex()");

        try {
            ContentValues values = new ContentValues();
            values.put("solIndexChapterTopicId", cModel.getChapterTopicId());
            values.put("SolIndexChapterExerciseName", cModel.getExerciseName());
            values.put("chapterTopicIdIndexList", cModel.getChapterTopicName());
            values.put("QuesSolQuesId", cModel.getQuestionId());
            values.put("QuesSolDesc", cModel.getQuesDesc());
            values.put("QuesSolAnsDesc", cModel.getQuesAns());
            values.put("QuesSolIsAnswered", cModel.getHasAnswered());
            values.put("QuesSolMark", cModel.getQuestionMark());
            values.put("QuesSolIndex", cModel.getQuestionIndex());
            values.put("displayIndex", cModel.getDisplayIndex());
            values.put("QuesSolType", cModel.getQuestionType());
            values.put("QuesSolSubDisplay", cModel.getSubNameDisplay());
            values.put("questionSolUserId", cModel.getUserId());
            values.put("SolutionSubID", cModel.getSubId());
            values.put("paper_BookMasterID", cModel.getBookMasterID());
            values.put("paper_topic_id", cModel.getTopicID());
            values.put("paper_chapter_id", cModel.getChapterID());
            values.put("paper_year_id", cModel.getYearID());
            values.put("solutionPageNumber", cModel.getPageNo());

            values.put("IsToShowQuestion", cModel.isToShowQuestion());
            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionIndexList", values, "QuesSolQuesId= ?", new String[]{cModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Lists the paper sets for one year and subject, each with its questions from
     * getQuesIndexListByPaperSetId. When isOnlyShowHasQues is true, sets with no stored questions
     * are dropped; when false, every matching set is returned. Example: P1 with three questions
     * and P2 with none give [P1] for true and [P1, P2] for false.
     */
    public ArrayList<QuestionGridModel> getPaperSetListByYearId(String yearId, String subjectId, boolean isOnlyShowHasQues) {
        Logging.d(TAG, "getPaperSetListByYearId()");
        ArrayList<QuestionGridModel> solutionChapterList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionList", "yearId = ? AND paper_subject_id = ?", new String[]{yearId, subjectId});
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String yearID = cursor.getString(cursor.getColumnIndex("yearId"));
                    String paperSetId = cursor.getString(cursor.getColumnIndex("quesPaperSetId"));
                    String paperSetName = cursor.getString(cursor.getColumnIndex("quesPaperSetName"));
                    String completeAnswer = cursor.getString(cursor.getColumnIndex("completeAnswer"));
                    String subId = cursor.getString(cursor.getColumnIndex("paper_subject_id"));
                    String topAnsPdf = cursor.getString(cursor.getColumnIndex("topper_ans_pdf"));
                    String queSetPdf = cursor.getString(cursor.getColumnIndex("paper_que_pdf"));
                    int ansPdfStatus = cursor.getInt(cursor.getColumnIndex("topper_ans_pdf_status"));
                    int isDownload = cursor.getInt(cursor.getColumnIndex("isDownload"));
                    int isDownloadPaperSet = cursor.getInt(cursor.getColumnIndex("isDownloadPaperSet"));

                    QuestionGridModel cModel = new QuestionGridModel(paperSetId, paperSetName);

                    // A null or empty paper set id skips the question query and leaves the
                    // questions unset. The isOnlyShowHasQues check below treats a null list the
                    // same as an empty one.
                    if (paperSetId != null && paperSetId.length() > 0)
                        cModel.setQuestions(getQuesIndexListByPaperSetId(paperSetId));

                    cModel.setYearId(yearID);
                    cModel.setCompleteAnswer(completeAnswer);
                    cModel.setSubjectId(subId);
                    cModel.setToppersAns(topAnsPdf);
                    cModel.setTopperAnsPdfStatus(ansPdfStatus);
                    cModel.setPaperSetPdf(queSetPdf);
                    cModel.setIsDownloaded(isDownload);
                    cModel.setIsDownLoadPaperSet(isDownloadPaperSet);
                    if (isOnlyShowHasQues) {

                        if (cModel.getQuestions() != null && cModel.getQuestions().size() > 0) {
                            solutionChapterList.add(cModel);
                        }
                    } else
                        solutionChapterList.add(cModel);


                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return solutionChapterList;
    }

    /**
     * Offline form of getPaperSetListByYearId. It adds isDownload "1" to the filter and keeps only
     * sets that have stored questions, with no flag to relax that. The question query runs up to
     * three times per row: twice for the check and once for the list set on the model.
     */
    public ArrayList<QuestionGridModel> getOfflinePaperSetListByYearId(String yearId, String subjectId) {
        Logging.d(TAG, "getOfflineQuestionListByYearId()");
        ArrayList<QuestionGridModel> solutionChapterList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionList", "yearId = ? AND paper_subject_id = ? AND isDownload = ? ", new String[]{yearId, subjectId, "1"});
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String yearID = cursor.getString(cursor.getColumnIndex("yearId"));
                    String paperSetId = cursor.getString(cursor.getColumnIndex("quesPaperSetId"));
                    String paperSetName = cursor.getString(cursor.getColumnIndex("quesPaperSetName"));
                    String completeAnswer = cursor.getString(cursor.getColumnIndex("completeAnswer"));
                    String subId = cursor.getString(cursor.getColumnIndex("paper_subject_id"));
                    int isDownload = cursor.getInt(cursor.getColumnIndex("isDownload"));
                    String topAnsPdf = cursor.getString(cursor.getColumnIndex("topper_ans_pdf"));
                    String queSetPdf = cursor.getString(cursor.getColumnIndex("paper_que_pdf"));
                    int ansPdfStatus = cursor.getInt(cursor.getColumnIndex("topper_ans_pdf_status"));
                    int isDownloadPaperSet = cursor.getInt(cursor.getColumnIndex("isDownloadPaperSet"));

                    QuestionGridModel cModel = new QuestionGridModel(paperSetId, paperSetName);

                    if (getQuesIndexListByPaperSetId(paperSetId) != null && getQuesIndexListByPaperSetId(paperSetId).size() > 0) {
                        cModel.setQuestions(getQuesIndexListByPaperSetId(paperSetId));
                        cModel.setYearId(yearID);
                        cModel.setSubjectId(subId);
                        cModel.setCompleteAnswer(completeAnswer);
                        cModel.setTopperAnsPdfStatus(ansPdfStatus);
                        cModel.setToppersAns(topAnsPdf);
                        cModel.setPaperSetPdf(queSetPdf);
                        cModel.setIsDownloaded(isDownload);
                        cModel.setIsDownLoadPaperSet(isDownloadPaperSet);
                        solutionChapterList.add(cModel);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return solutionChapterList;
    }

    /**
     * Lists every row with a non-empty quesPaperSetId as a paper set with its questions. It reads
     * ids, name, answer, subject, year and the two download flags, but not the PDF columns.
     * resetPaperSetQuesList uses this list to choose what to prune.
     */
    public ArrayList<QuestionGridModel> getPaperYearIndexList() {
        Logging.d(TAG, "getPaperYearIndexList()");
        ArrayList<QuestionGridModel> mList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAll("tableQuestionSolutionList");

            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String paperSetId = cursor.getString(cursor.getColumnIndex("quesPaperSetId"));
                    String paperSetName = cursor.getString(cursor.getColumnIndex("quesPaperSetName"));
                    String completeAnswer = cursor.getString(cursor.getColumnIndex("completeAnswer"));
                    String subId = cursor.getString(cursor.getColumnIndex("paper_subject_id"));
                    String yearId = cursor.getString(cursor.getColumnIndex("yearId"));
                    int isDownload = cursor.getInt(cursor.getColumnIndex("isDownload"));
                    int isDownloadPaperSet = cursor.getInt(cursor.getColumnIndex("isDownloadPaperSet"));

                    QuestionGridModel cModel = new QuestionGridModel(paperSetId, paperSetName);
                    cModel.setYearId(yearId);
                    cModel.setSubjectId(subId);
                    cModel.setIsDownloaded(isDownload);
                    cModel.setIsDownLoadPaperSet(isDownloadPaperSet);
                    cModel.setCompleteAnswer(completeAnswer);
                    if (paperSetId != null && paperSetId.length() > 0) {
                        cModel.setQuestions(getQuesIndexListByPaperSetId(paperSetId));
                        mList.add(cModel);
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logging.d(TAG, e.getMessage());
        }
        return mList;
    }

    /**
     * Reads every row of tableQuestionSolutionIndexList as a paper question, with no filter or
     * order. Here paperIsSubQuestion goes through Boolean.valueOf, which is true only for the text
     * "true" in any case. getQuesIndexListByPaperSetId tests for "1" instead.
     */
    private List<QuestionIndexModel> getPaperQuesIndexList() {
        List<QuestionIndexModel> mList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAll("tableQuestionSolutionIndexList");
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String paperSetIdIndex = cursor.getString(cursor.getColumnIndex("paperSetIdIndex"));
                    String paperSetName = cursor.getString(cursor.getColumnIndex("paperSetNameIndex"));
                    String quesDesc = cursor.getString(cursor.getColumnIndex("QuesSolDesc"));
                    String questionId = cursor.getString(cursor.getColumnIndex("QuesSolQuesId"));
                    String quesAns = cursor.getString(cursor.getColumnIndex("QuesSolAnsDesc"));
                    String questionMark = cursor.getString(cursor.getColumnIndex("QuesSolMark"));
                    int questionIndex = cursor.getInt(cursor.getColumnIndex("QuesSolIndex"));
                    String isSubQuestion = cursor.getString(cursor.getColumnIndex("paperIsSubQuestion"));
                    String subQuestionCount = cursor.getString(cursor.getColumnIndex("paperIndexSubQuesCount"));
                    String syncStatus = cursor.getString(cursor.getColumnIndex("SolutionSyncStatus"));
                    String isFavourite = cursor.getString(cursor.getColumnIndex("QuesSolIsFav"));
                    String userId = cursor.getString(cursor.getColumnIndex("PaperUserId"));
                    String displayIndex = cursor.getString(cursor.getColumnIndex("displayIndex"));

                    QuestionIndexModel cModel = new QuestionIndexModel(paperSetIdIndex, paperSetName, questionId, quesDesc, quesAns, Integer.valueOf(questionMark), questionIndex, Boolean.valueOf(isSubQuestion), Integer.valueOf(subQuestionCount), Integer.valueOf(isFavourite));
                    cModel.setUserId(userId);
                    cModel.setDisplayIndex(displayIndex);
                    cModel.setSyncStatus(syncStatus);
                    mList.add(cModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }


    /**
     * Returns one paper set's questions sorted by QuesSolIndex ascending. Mark, sub-question count
     * and favourite are parsed with Integer.valueOf, so a null or non-numeric value in any of them
     * ends the loop in the catch and returns the rows read so far.
     */
    public List<QuestionIndexModel> getQuesIndexListByPaperSetId(String paperSetId) {
        Logging.d(TAG, "getQuesIndexListByPaperSetId()");
        List<QuestionIndexModel> mList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectWhereOrderBy("tableQuestionSolutionIndexList", "paperSetIdIndex = ?", new String[]{paperSetId}, "QuesSolIndex", " ASC");
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String paperSetIdIndex = cursor.getString(cursor.getColumnIndex("paperSetIdIndex"));
                    String paperSetName = cursor.getString(cursor.getColumnIndex("paperSetNameIndex"));
                    String questionId = cursor.getString(cursor.getColumnIndex("QuesSolQuesId"));
                    String quesDesc = cursor.getString(cursor.getColumnIndex("QuesSolDesc"));
                    String quesAns = cursor.getString(cursor.getColumnIndex("QuesSolAnsDesc"));
                    String questionMark = cursor.getString(cursor.getColumnIndex("QuesSolMark"));
                    int questionIndex = cursor.getInt(cursor.getColumnIndex("QuesSolIndex"
                    ));
                    String displayIndex = cursor.getString(cursor.getColumnIndex("displayIndex"));
                    String isFavourite = cursor.getString(cursor.getColumnIndex("QuesSolIsFav"));
                    String syncStatus = cursor.getString(cursor.getColumnIndex("SolutionSyncStatus"));
                    String isSubQuestion = cursor.getString(cursor.getColumnIndex("paperIsSubQuestion"));
                    String subQuestionCount = cursor.getString(cursor.getColumnIndex("paperIndexSubQuesCount"));
                    String userId = cursor.getString(cursor.getColumnIndex("PaperUserId"));


                    boolean isSubQues = false;
                    // The flag is stored from a boolean, so only the text "1" marks a
                    // sub-question. A null value throws on equals and ends the read in the catch.
                    if (isSubQuestion.equals("1"))
                        isSubQues = true;

                    QuestionIndexModel cModel = new QuestionIndexModel(paperSetIdIndex, paperSetName, questionId, quesDesc, quesAns, Integer.valueOf(questionMark), questionIndex, isSubQues, Integer.valueOf(subQuestionCount), Integer.valueOf(isFavourite));
                    cModel.setUserId(userId);
                    cModel.setSyncStatus(syncStatus);
                    cModel.setDisplayIndex(displayIndex);
                    mList.add(cModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logging.d(TAG, e.getMessage());

        }
        return mList;
    }


    /**
     * Looks for a question row by the pair of question id and paper set id, so one question id can
     * be stored once per paper set. Like isQuestionSolIdAlreadyExist, a found row not marked
     * downloaded is rewritten through updateQuestionPaperIndex before true is returned.
     */
    public boolean isQuesPaperAlreadyExist(QuestionIndexModel cModel) {
        Logging.d(TAG, "isQuesPaperAlreadyExist()");

        boolean isExist = false;
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionIndexList", "QuesSolQuesId = ? and paperSetIdIndex = ?", new String[]{cModel.getQuestionId(), cModel.getPaperSetId()});

            while (cursor.moveToNext()) {
                isExist = true;
                int download = cursor.getInt(cursor.getColumnIndex("isDownload"));
                if (download != 1) {
                    updateQuestionPaperIndex(cModel);
                }
                isExist = true;
                break;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Syncs paper questions by the same rule as insertUpdateSolutionIndex, keyed on question id
     * plus paper set id. Absent pairs are inserted; present ones are updated unless marked
     * downloaded.
     */
    public void insertUpdateSolvedIndex(List<QuestionIndexModel> solvedIndexList) {
        Logging.d(TAG, "insertUpdateSolvedIndex()");
        for (int i = 0; i < solvedIndexList.size(); i++) {
            QuestionIndexModel cModel = solvedIndexList.get(i);
            if (!isQuesPaperAlreadyExist(cModel)) {
                insertQuestionPaperIndex(cModel);
            }
        }
    }


    /**
     * Inserts one paper question row without a duplicate check; insertUpdateSolvedIndex calls
     * isQuesPaperAlreadyExist first. isSubQuestion is stored from a boolean, and
     * getQuesIndexListByPaperSetId later compares the stored text with "1".
     */
    public void insertQuestionPaperIndex(QuestionIndexModel cModel) {
        Logging.d(TAG, "insertQuestionPaperIndex() papersetId " +
                cModel.getPaperSetId() + " que Id " + cModel.getQuestionId());
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("paperSetIdIndex", cModel.getPaperSetId());
            initialValues.put("paperSetNameIndex", cModel.getPaperSetName());
            initialValues.put("QuesSolQuesId", cModel.getQuestionId());
            initialValues.put("QuesSolDesc", cModel.getQuesDesc());
            initialValues.put("QuesSolAnsDesc", cModel.getQuesAns());
            initialValues.put("QuesSolMark", cModel.getQuestionMark());
            initialValues.put("QuesSolIndex", cModel.getQuestionIndex());

            initialValues.put("displayIndex", cModel.getDisplayIndex());
            initialValues.put("paperIsSubQuestion", cModel.isSubQuestion());
            initialValues.put("paperIndexSubQuesCount", cModel.getSubQuestionCount());
            initialValues.put("QuesSolIsFav", cModel.getIsFavourite());
            initialValues.put("SolutionSyncStatus", cModel.getSyncStatus());
            initialValues.put("PaperUserId", cModel.getUserId());
            initialValues.put("paper_BookMasterID", cModel.getBookMasterID());
            initialValues.put("paper_topic_id", cModel.getTopicID());
            initialValues.put("paper_chapter_id", cModel.getChapterID());
            initialValues.put("paper_year_id", cModel.getYearID());
            initialValues.put("displayIndex", cModel.getDisplayIndex());


            DBHelper helper = DBHelper.getInstance(context);
            helper.insert("tableQuestionSolutionIndexList", initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites a paper question, including the favourite flag and sync status, two columns that
     * the textbook-question update leaves alone.
     */
    public void updateQuestionPaperIndex(QuestionIndexModel cModel) {
        Logging.d(TAG, "updateQuestionPaperIndex() papersetId " +
                cModel.getPaperSetId() + " que Id " + cModel.getQuestionId());
        try {
            ContentValues values = new ContentValues();
            values.put("paperSetIdIndex", cModel.getPaperSetId());
            values.put("paperSetNameIndex", cModel.getPaperSetName());
            values.put("QuesSolQuesId", cModel.getQuestionId());
            values.put("QuesSolDesc", cModel.getQuesDesc());
            values.put("QuesSolAnsDesc", cModel.getQuesAns());
            values.put("QuesSolMark", cModel.getQuestionMark());
            values.put("QuesSolIndex", cModel.getQuestionIndex());
            values.put("displayIndex", cModel.getDisplayIndex());
            values.put("paperIsSubQuestion", cModel.isSubQuestion());
            values.put("paperIndexSubQuesCount", cModel.getSubQuestionCount());
            values.put("SolutionSyncStatus", cModel.getSyncStatus());
            values.put("PaperUserId", cModel.getUserId());
            values.put("QuesSolIsFav", cModel.getIsFavourite());
            values.put("displayIndex", cModel.getDisplayIndex());
            values.put("paper_BookMasterID", cModel.getBookMasterID());
            values.put("paper_topic_id", cModel.getTopicID());
            values.put("paper_chapter_id", cModel.getChapterID());
            values.put("paper_year_id", cModel.getYearID());

            DBHelper helper = DBHelper.getInstance(context);
            // The update matches on both QuesSolQuesId and paperSetIdIndex, the same columns as
            // the exists check above.
            helper.update("tableQuestionSolutionIndexList", values, "QuesSolQuesId= ? and paperSetIdIndex= ?", new String[]{cModel.getQuestionId(), cModel.getPaperSetId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one paper set into tableQuestionSolutionList, the same table that holds textbook
     * chapters; later lookups find the set by quesPaperSetId. isDownload and isDownloadPaperSet
     * are separate flags, changed by updatePaperDownloadStatus and updatePaperDownloadStatusPaper.
     */
    public void insertSolvedPaperSet(QuestionGridModel cModel) {
        Logging.d(TAG, "insertSolvedPaperSet()");

        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("quesPaperSetId", cModel.getPaperSetId());
            initialValues.put("quesPaperSetName", cModel.getPaperSetName());
            initialValues.put("completeAnswer", cModel.isCompleteAnswer());
            initialValues.put("yearId", cModel.getYearId());
            initialValues.put("topper_ans_pdf", cModel.getToppersAns());
            initialValues.put("topper_ans_pdf_status", cModel.getTopperAnsPdfStatus());
            initialValues.put("paper_que_pdf", cModel.getPaperSetPdf());
            initialValues.put("paper_subject_id", cModel.getSubjectId());
            initialValues.put("isDownload", cModel.getIsDownloaded());
            initialValues.put("isDownloadPaperSet", cModel.getIsDownLoadPaperSet());

            DBHelper helper = DBHelper.getInstance(context);
            helper.insert("tableQuestionSolutionList", initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes a paper set matched by quesPaperSetId, writing name, completeness, subject, year
     * and topper_ans_pdf_status. isDownload, isDownloadPaperSet and the two PDF path columns are
     * not written, so they keep their stored values. topper_ans_pdf_status, however, takes the
     * model's value and replaces any value set by updateTopperPdfDownload.
     */
    public void updateSolvedPaperIndex(QuestionGridModel cModel) {
        Logging.d(TAG, "updateSolvedPaperIndex()");
        try {
            ContentValues values = new ContentValues();
            values.put("quesPaperSetId", cModel.getPaperSetId());
            values.put("quesPaperSetName", cModel.getPaperSetName());
            values.put("completeAnswer", cModel.isCompleteAnswer());
            values.put("paper_subject_id", cModel.getSubjectId());
            values.put("topper_ans_pdf_status", cModel.getTopperAnsPdfStatus());
            values.put("yearId", cModel.getYearId());


            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionList", values, "quesPaperSetId= ?", new String[]{cModel.getPaperSetId()});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when any row has the model's quesPaperSetId. Unlike the question-level checks,
     * it changes nothing.
     */
    private boolean isSolvedPaperAlreadyExist(QuestionGridModel cModel) {
        Logging.d(TAG, "isSolvedPaperAlreadyExist");
        boolean isExist = false;
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableQuestionSolutionList", "quesPaperSetId = ?", new String[]{cModel.getPaperSetId()});


            if (cursor.moveToNext()) {
                isExist = true;
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;

    }

    /**
     * Updates or inserts paper sets keyed on quesPaperSetId, using isSolvedPaperAlreadyExist to
     * choose for each item.
     */
    public void insertUpdateSolvedPaperSet(List<QuestionGridModel> paperSetList) {
        Logging.d(TAG, "insertUpdateSolvedPaperSet()");
        for (int i = 0; i < paperSetList.size(); i++) {
            QuestionGridModel cModel = paperSetList.get(i);
            if (isSolvedPaperAlreadyExist(cModel)) {
                updateSolvedPaperIndex(cModel);
            } else {
                insertSolvedPaperSet(cModel);
            }
        }
    }


    /**
     * Returns favourites whose favSyncStatus equals Constant.FAILURE_STATUS, read through the
     * chapter-style columns. getFavouriteQPaperNonSyncList uses the same filter, so rows written
     * by insertQPaperFavouriteQuestion also come back here, with the chapter columns they never
     * set read as null. A parse failure in mark, type or favourite ends the loop in the catch.
     */
    public ArrayList<QuestionIndexModel> getFavouriteNonSyncList() {
        Logging.d(TAG, "getFavouriteNonSyncList()");
        ArrayList<QuestionIndexModel> mList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableFavourite", "favSyncStatus = ?", new String[]{Constant.FAILURE_STATUS});
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String quesType = cursor.getString(cursor.getColumnIndex("favQuestionType"));
                    String quesId = cursor.getString(cursor.getColumnIndex("favQuestionId"));
                    String chapterTopicId = cursor.getString(cursor.getColumnIndex("favChapterTopicId"));
                    String exerciseName = cursor.getString(cursor.getColumnIndex("favChapterExerciseName"));
                    String syncStatus = cursor.getString(cursor.getColumnIndex("favSyncStatus"));
                    String userId = cursor.getString(cursor.getColumnIndex("favUserId"));
                    String quesDesc = cursor.getString(cursor.getColumnIndex("favQuesDesc"));
                    String quesAns = cursor.getString(cursor.getColumnIndex("favAnsDesc"));
                    String quesMark = cursor.getString(cursor.getColumnIndex("favQuesMark"));
                    String chapterTopicName = cursor.getString(cursor.getColumnIndex("favChapterTopicName"));
                    String isFav = cursor.getString(cursor.getColumnIndex("isFavColumn"));
                    String subName = cursor.getString(cursor.getColumnIndex("favColSubName"));
                    String subId = cursor.getString(cursor.getColumnIndex("favSubId"));
                    String heading = cursor.getString(cursor.getColumnIndex("favHeading"));
                    String subHeading = cursor.getString(cursor.getColumnIndex("favSubHeading"));
                    String descrip = cursor.getString(cursor.getColumnIndex("favDescription"));

                    // These rows hold no answered state or position, so each model gets false and
                    // index 0.
                    Boolean isAns = false;
                    int mark = Integer.valueOf(quesMark);
                    int quesTypeInt = Integer.valueOf(quesType);
                    int isFavourite = Integer.valueOf(isFav);

                    QuestionIndexModel cModel = new QuestionIndexModel(chapterTopicId, exerciseName, chapterTopicName, quesId, quesDesc, quesAns, isAns, mark, 0, quesTypeInt, subName, isFavourite);
                    cModel.setUserId(userId);
                    cModel.setSubId(subId);
                    cModel.setSyncStatus(syncStatus);
                    cModel.setFavInfoHeading(heading);
                    cModel.setFavInfoSubHeading(subHeading);
                    cModel.setFavInfoDesc(descrip);
                    mList.add(cModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Inserts a chapter favourite; a null model writes nothing. The row keeps the topic, exercise
     * and subject fields so getFavouriteNonSyncList can rebuild the whole question.
     */
    public void insertFavouriteQuestion(QuestionIndexModel cModel) {
        Logging.d(TAG, "insertFavouriteQuestion()");

        try {
            ContentValues initialValues = new ContentValues();
            if (cModel != null) {
                initialValues.put("favQuestionType", cModel.getQuestionType());
                initialValues.put("favQuestionId", cModel.getQuestionId());
                initialValues.put("favChapterTopicId", cModel.getChapterTopicId());
                initialValues.put("favChapterExerciseName", cModel.getExerciseName());
                initialValues.put("favSyncStatus", cModel.getSyncStatus());
                initialValues.put("favUserId", cModel.getUserId());
                initialValues.put("favQuesDesc", cModel.getQuesDesc());
                initialValues.put("favAnsDesc", cModel.getQuesAns());
                initialValues.put("favQuesMark", cModel.getQuestionMark());
                initialValues.put("favChapterTopicName", cModel.getChapterTopicName());
                initialValues.put("favSubId", cModel.getSubId());
                initialValues.put("favColSubName", cModel.getSubNameDisplay());
                initialValues.put("favHeading", cModel.getFavInfoHeading());
                initialValues.put("favSubHeading", cModel.getFavInfoSubHeading());
                initialValues.put("favDescription", cModel.getFavInfoDesc());
                initialValues.put("isFavColumn", cModel.getIsFavourite());

                DBHelper helper = DBHelper.getInstance(context);
                helper.insert("tableFavourite", initialValues);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks up a favourite by favQuestionId alone, whether it was stored from a chapter or a paper
     * set.
     */
    public boolean isFavIdAlreadyExist(QuestionIndexModel cModel) {
        Logging.d(TAG, "isFavIdAlreadyExist()");

        boolean isExist = false;

        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableFavourite", "favQuestionId = ?", new String[]{cModel.getQuestionId()});


            if (cursor.moveToNext()) {
                isExist = true;
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }

    /**
     * Changes only the sync status and favourite flag of every favourite row with this question
     * id. The question text and other fields stay as they were first inserted.
     */
    public void updateFavValue(QuestionIndexModel quesModel) {
        Logging.d(TAG, "updateFavValue()");
        try {

            ContentValues values = new ContentValues();
            values.put("favSyncStatus", quesModel.getSyncStatus());
            values.put("isFavColumn", quesModel.getIsFavourite());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableFavourite", values, "favQuestionId= ?", new String[]{quesModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the favourite flag and sync status onto every question row with this id, whether
     * stored for a chapter or a paper set. resetTbSolutionQuesList and resetPaperSetQuesList read
     * these two values to decide which rows to keep.
     */
    public void updateFavSyncQuestionIndex(QuestionIndexModel quesModel) {
        Logging.d(TAG, "updateFavSyncQuestionIndex()");
        try {

            ContentValues values = new ContentValues();
            values.put("QuesSolIsFav", quesModel.getIsFavourite());
            values.put("SolutionSyncStatus", quesModel.getSyncStatus());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionIndexList", values, "QuesSolQuesId= ?", new String[]{quesModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts a paper favourite; a null model writes nothing. Paper set id and name take the place
     * of the chapter topic and exercise fields.
     */
    public void insertQPaperFavouriteQuestion(QuestionIndexModel cModel) {
        Logging.d(TAG, "insertQPaperFavouriteQuestion()");

        try {
            ContentValues initialValues = new ContentValues();
            if (cModel != null) {
                initialValues.put("favQuestionType", cModel.getQuestionType());
                initialValues.put("favQuestionId", cModel.getQuestionId());
                initialValues.put("favPaperSetId", cModel.getPaperSetId());
                initialValues.put("favPaperSetName", cModel.getPaperSetName());
                initialValues.put("favSyncStatus", cModel.getSyncStatus());
                initialValues.put("favUserId", cModel.getUserId());
                initialValues.put("favQuesDesc", cModel.getQuesDesc());
                initialValues.put("favAnsDesc", cModel.getQuesAns());
                initialValues.put("favQuesMark", cModel.getQuestionMark());
                initialValues.put("favHeading", cModel.getFavInfoHeading());
                initialValues.put("favDescription", cModel.getFavInfoDesc());
                initialValues.put("favSubCount", cModel.getSubQuestionCount());
                // The sub-question flag goes into favSubQuesCount and the count into favSubCount.
                // getFavouriteQPaperNonSyncList reads them back with the same pairing.
                initialValues.put("favSubQuesCount", cModel.isSubQuestion());
                initialValues.put("isFavColumn", cModel.getIsFavourite());

                DBHelper helper = DBHelper.getInstance(context);
                helper.insert("tableFavourite", initialValues);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates or inserts a paper favourite. isFavPaperIdAlreadyExist and updateFavQuesPaperValue
     * match on favQuestionId only, the same as the chapter versions, so a question already
     * favourited from a chapter is updated here, not inserted again.
     */
    public void insertUpdateFavForQuesPaper(QuestionIndexModel quesModel) {
        Logging.d(TAG, "insertUpdateFavForQuesPaper()");

        if (isFavPaperIdAlreadyExist(quesModel)) {
            updateFavQuesPaperValue(quesModel);
        } else {
            insertQPaperFavouriteQuestion(quesModel);
        }

    }

    /**
     * Updates or inserts a chapter favourite keyed on favQuestionId. An existing row gets only its
     * sync status and flag changed.
     */
    public void insertUpdateFav(QuestionIndexModel quesModel) {
        Logging.d(TAG, "insertUpdateFav()");

        if (isFavIdAlreadyExist(quesModel)) {
            updateFavValue(quesModel);
        } else {
            insertFavouriteQuestion(quesModel);
        }

    }

    /**
     * Runs the same statement as updateFavValue: it sets sync status and favourite flag on every
     * row with this question id.
     */
    public void updateFavQuesPaperValue(QuestionIndexModel quesModel) {
        Logging.d(TAG, "updateFavQuesPaperValue()");
        try {

            ContentValues values = new ContentValues();
            values.put("favSyncStatus", quesModel.getSyncStatus());
            values.put("isFavColumn", quesModel.getIsFavourite());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableFavourite", values, "favQuestionId= ?", new String[]{quesModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same query as isFavIdAlreadyExist, on favQuestionId with no paper set condition.
     */
    public boolean isFavPaperIdAlreadyExist(QuestionIndexModel cModel) {
        Logging.d(TAG, "isFavPaperIdAlreadyExist()");

        boolean isExist = false;

        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableFavourite", "favQuestionId = ?", new String[]{cModel.getQuestionId()});


            if (cursor.moveToNext()) {
                isExist = true;
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }


    /**
     * Returns the unsynced favourites read through the paper-set columns. The position is fixed at
     * 0, a null favSubCount becomes 0, and only the text "1" in favSubQuesCount marks a
     * sub-question. Mark, favourite and type are still parsed with Integer.valueOf, so a null in
     * any of them ends the read in the catch.
     */
    public ArrayList<QuestionIndexModel> getFavouriteQPaperNonSyncList() {
        Logging.d(TAG, "getFavouriteQPaperNonSyncList()");
        ArrayList<QuestionIndexModel> mList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere("tableFavourite", "favSyncStatus = ?", new String[]{Constant.FAILURE_STATUS});
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String quesType = cursor.getString(cursor.getColumnIndex("favQuestionType"));
                    String quesId = cursor.getString(cursor.getColumnIndex("favQuestionId"));
                    String paperSetID = cursor.getString(cursor.getColumnIndex("favPaperSetId"));
                    String paperSetName = cursor.getString(cursor.getColumnIndex("favPaperSetName"));
                    String syncStatus = cursor.getString(cursor.getColumnIndex("favSyncStatus"));
                    String userId = cursor.getString(cursor.getColumnIndex("favUserId"));
                    String quesDesc = cursor.getString(cursor.getColumnIndex("favQuesDesc"));
                    String quesAns = cursor.getString(cursor.getColumnIndex("favAnsDesc"));
                    String quesMark = cursor.getString(cursor.getColumnIndex("favQuesMark"));
                    String isFav = cursor.getString(cursor.getColumnIndex("isFavColumn"));
                    String heading = cursor.getString(cursor.getColumnIndex("favHeading"));
                    String descrip = cursor.getString(cursor.getColumnIndex("favDescription"));
                    String subCount = cursor.getString(cursor.getColumnIndex("favSubCount"));
                    String subQueCount = cursor.getString(cursor.getColumnIndex("favSubQuesCount"));


                    int mark = Integer.valueOf(quesMark);
                    int isFavourite = Integer.valueOf(isFav);
                    boolean isSub = "1".equals(subQueCount);
                    // Example: favSubCount "3" gives 3 and null gives 0, but non-numeric text such
                    // as "x" still throws.
                    int subQuesCount = subCount == null ? 0 : Integer.valueOf(subCount);

                    QuestionIndexModel cModel = new QuestionIndexModel(paperSetID, paperSetName, quesId, quesDesc, quesAns, mark, 0, isSub, subQuesCount, isFavourite);
                    cModel.setUserId(userId);
                    cModel.setSyncStatus(syncStatus);
                    cModel.setFavInfoHeading(heading);
                    cModel.setFavInfoDesc(descrip);
                    cModel.setQuestionType(Integer.valueOf(quesType));

                    mList.add(cModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Prunes the question rows of chapters not marked downloaded. A question is deleted only when
     * its favourite flag is 0 and its sync status equals Constant.SUCCESS_STATUS ignoring case, so
     * favourites and unsynced changes survive; chapter rows are kept. Example: in a chapter with
     * isDownload 0, q1 is a favourite, q2 is not a favourite and synced, and q3 is not a favourite
     * with a failed sync. Only q2 is removed.
     */
    public void resetTbSolutionQuesList() {
        try {
            ArrayList<QuestionGridModel> solutionChapterList = getTextbookSolChapterIndexList();
            if (solutionChapterList != null && solutionChapterList.size() > 0) {
                for (int i = 0; i < solutionChapterList.size(); i++) {
                    QuestionGridModel cModel = solutionChapterList.get(i);
                    // A chapter whose isDownload is 1 keeps every one of its questions.
                    if (cModel.getIsDownloaded() != 1) {
                        List<QuestionIndexModel> quesList = cModel.getQuestions();
                        if (quesList != null && quesList.size() > 0) {
                            for (int j = 0; j < quesList.size(); j++) {
                                QuestionIndexModel quesModel = quesList.get(j);
                                if (quesModel != null) {
                                    // A null sync status throws here, and the catch then stops the
                                    // whole reset, so later chapters are left untouched. The
                                    // delete matches on question id alone, so any other row with
                                    // the same id is removed too.
                                    if (quesModel.getIsFavourite() == 0 && quesModel.getSyncStatus().equalsIgnoreCase(Constant.SUCCESS_STATUS)) {
                                        DBHelper helper = DBHelper.getInstance(context);
                                        helper.deleteWhere("tableQuestionSolutionIndexList", "QuesSolQuesId = ?", new String[]{quesModel.getQuestionId()});
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isDownload on the chapter rows with this topic id. getOfflineQuestionListByChapterId
     * and resetTbSolutionQuesList read this flag and compare it with 1.
     */
    public void updateTbQuesDownloadStatus(QuestionGridModel cModel) {
        try {
            ContentValues values = new ContentValues();
            values.put("isDownload", cModel.getIsDownloaded());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionList", values, "chapterTopicIdSolutionList= ?", new String[]{cModel.getChapterTopicId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isDownload on the paper set row. getOfflinePaperSetListByYearId filters on this flag,
     * and resetPaperSetQuesList checks it.
     */
    public void updatePaperDownloadStatus(QuestionGridModel cModel) {
        Logging.d(TAG, "updatePaperDownloadStatus()");
        try {
            ContentValues values = new ContentValues();
            values.put("isDownload", cModel.getIsDownloaded());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionList", values, "quesPaperSetId= ?", new String[]{cModel.getPaperSetId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets only isDownloadPaperSet. isDownload is not changed, so the offline paper list and the
     * paper pruning, which read isDownload, do not see this value.
     */
    public void updatePaperDownloadStatusPaper(QuestionGridModel cModel) {
        Logging.d(TAG, "updatePaperDownloadStatus()");
        try {
            ContentValues values = new ContentValues();
            values.put("isDownloadPaperSet", cModel.getIsDownLoadPaperSet());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionList", values, "quesPaperSetId= ?", new String[]{cModel.getPaperSetId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prunes paper sets not marked downloaded. Each such set row is deleted first, then those of
     * its questions that are not favourites and are synced. getPaperYearIndexList loaded the
     * question list before any delete, so deleting the set row first does not lose it. Favourite
     * and unsynced questions remain in tableQuestionSolutionIndexList even though their set row is
     * gone.
     */
    public void resetPaperSetQuesList() {
        try {
            List<QuestionGridModel> paperSetList = getPaperYearIndexList();
            if (paperSetList != null && paperSetList.size() > 0) {
                for (int i = 0; i < paperSetList.size(); i++) {
                    QuestionGridModel cModel = paperSetList.get(i);
                    if (cModel.getIsDownloaded() != 1) {
                        DBHelper helper = DBHelper.getInstance(context);
                        // Unlike resetTbSolutionQuesList, this deletes the parent row itself, not
                        // only its questions.
                        helper.deleteWhere("tableQuestionSolutionList", "quesPaperSetId = ?", new String[]{cModel.getPaperSetId()});

                        List<QuestionIndexModel> quesList = cModel.getQuestions();
                        if (quesList != null && quesList.size() > 0) {
                            for (int j = 0; j < quesList.size(); j++) {
                                QuestionIndexModel quesModel = quesList.get(j);
                                if (quesModel != null) {
                                    if (quesModel.getIsFavourite() == 0 && quesModel.getSyncStatus().equalsIgnoreCase(Constant.SUCCESS_STATUS)) {
                                        DBHelper helperQuestionInfo = DBHelper.getInstance(context);
                                        helperQuestionInfo.deleteWhere("tableQuestionSolutionIndexList", "QuesSolQuesId = ?", new String[]{quesModel.getQuestionId()});
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same statement as updateFavSyncQuestionIndex: it sets favourite flag and sync
     * status on every question row with this id.
     */
    public void updateFavSyncQuestionPaperIndex(QuestionIndexModel quesModel) {
        Logging.d(TAG, "updateFavSyncQuestionPaperIndex()");
        try {

            ContentValues values = new ContentValues();
            values.put("QuesSolIsFav", quesModel.getIsFavourite());
            values.put("SolutionSyncStatus", quesModel.getSyncStatus());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionIndexList", values, "QuesSolQuesId= ?", new String[]{quesModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes tableQuestionSolutionIndexList to the helper's delete with no try block. That table
     * holds chapter and paper questions alike, and any exception reaches the caller.
     */
    public void deletePaperSetTable() {
        DBHelper helper = DBHelper.getInstance(context);
        helper.delete("tableQuestionSolutionIndexList");
    }

    /**
     * Stores one recent search. image and cropImage both receive getImageUri, so the two columns
     * hold the same value.
     */
    public void insertRecentSearchText(RecentSearch cModel) {
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("serachtext", cModel.getRecentSerachText());
            initialValues.put("image", cModel.getImageUri());
            initialValues.put("cropImage", cModel.getImageUri());
            initialValues.put("file", cModel.getFile());
            initialValues.put("imageText", cModel.getImageText());
            initialValues.put("timeText", cModel.getTimeStamp());

            DBHelper helper = DBHelper.getInstance(context);
            helper.insert("RecentSearch", initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all recent searches in the order selectAll gives them, with no limit. The cropImage
     * column goes to setImageBitmap, which therefore receives the stored image URI text.
     */
    public ArrayList<RecentSearch> getRecentSearchLis() {
        ArrayList<RecentSearch> mList = new ArrayList<>();
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAll("RecentSearch");
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {

                do {
                    String serachTex = cursor.getString(cursor.getColumnIndex("serachtext"));
                    String imageUri = cursor.getString(cursor.getColumnIndex("image"));
                    String cropImage = cursor.getString(cursor.getColumnIndex("cropImage"));
                    String file = cursor.getString(cursor.getColumnIndex("file"));
                    String imageText = cursor.getString(cursor.getColumnIndex("imageText"));
                    String timeStamp = cursor.getString(cursor.getColumnIndex("timeText"));

                    RecentSearch model = new RecentSearch(serachTex, imageUri);
                    model.setImageBitmap(cropImage);
                    model.setFile(file);
                    model.setImageText(imageText);
                    model.setTimeStamp(timeStamp);
                    mList.add(model);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Logging.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Inserts one tblImagePath row per image. An exception stops the loop, and rows inserted
     * before it stay, since nothing here removes them. A null list throws inside the try and is
     * only printed.
     */
    public void insertImage(List<Image> imageList) {
        try {
            for (int i = 0; i < imageList.size(); i++) {
                ContentValues initialValues = new ContentValues();
                initialValues.put("image_path", imageList.get(i).getImagePath());
                DBHelper helper = DBHelper.getInstance(context);
                helper.insert("tblImagePath", initialValues);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns every stored path wrapped in a new Image. It returns an empty list when the table is
     * empty or the query fails.
     */
    public ArrayList<Image> getImages() {
        ArrayList<Image> images = new ArrayList<>();

        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAll("tblImagePath");
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex("image_path"));

                    Image model = new Image();
                    model.setImagePath(path);
                    images.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            Logging.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return images;
    }

    /**
     * Marks every question row of one chapter topic as downloaded by writing isDownload 1. After
     * that, isQuestionSolIdAlreadyExist stops refreshing those rows, so later syncs leave their
     * stored text as it is. The count of updated rows is only logged.
     */
    public void updateQuestionDownload(String chapTopicId) {
        Logging.d(TAG, "updateQuestionSolutionIndex()");
        try {
            ContentValues values = new ContentValues();
            values.put("isDownload", 1);
            DBHelper helper = DBHelper.getInstance(context);
            int rowUpdated = helper.update("tableQuestionSolutionIndexList", values, "solIndexChapterTopicId= ?", new String[]{chapTopicId});

            Logging.d("rowUpdated", "" + rowUpdated);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row is matched on quesPaperSetId inside tableQuestionSolutionList. rowUpdated is
     * logged, so a result of 0 shows that nothing matched.
     */
    public void updatePaperSetDownload(String paperSetId, int status) {
        Logging.d(TAG, "updateQuestionSolutionIndex()");
        try {
            ContentValues values = new ContentValues();
            // status is stored as given. 1 is the value getOfflinePaperSetListByYearId filters on
            // and resetPaperSetQuesList treats as downloaded; any other value lets the set be
            // pruned.
            values.put("isDownload", status);
            DBHelper helper = DBHelper.getInstance(context);
            int rowUpdated = helper.update("tableQuestionSolutionList", values, "quesPaperSetId= ?", new String[]{paperSetId});

            Logging.d("rowUpdated", "" + rowUpdated);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes topper_ans_pdf_status for one paper set. updateSolvedPaperIndex also writes this
     * column, so the next refresh replaces the value stored here with the model's.
     */
    public void updateTopperPdfDownload(String paperSetId, int status) {
        Logging.d(TAG, "updateQuestionSolutionIndex()");
        try {
            ContentValues values = new ContentValues();
            values.put("topper_ans_pdf_status", status);
            DBHelper helper = DBHelper.getInstance(context);
            int rowUpdated = helper.update("tableQuestionSolutionList", values, "quesPaperSetId= ?", new String[]{paperSetId});

            Logging.d("rowUpdated", "" + rowUpdated);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces only the question text and answer text of the rows with this question id, leaving
     * flags, order and ids untouched.
     */
    public void updateTbQuesAnswer(QuestionIndexModel cModel) {
        try {
            ContentValues values = new ContentValues();
            values.put("QuesSolAnsDesc", cModel.getQuesAns());
            values.put("QuesSolDesc", cModel.getQuesDesc());

            DBHelper helper = DBHelper.getInstance(context);
            helper.update("tableQuestionSolutionIndexList", values, "QuesSolQuesId= ?", new String[]{cModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
