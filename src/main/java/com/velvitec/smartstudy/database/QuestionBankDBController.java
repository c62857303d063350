/*
 * Stores question-bank data in the app's local SQLite database and reads it back, working through
 * DBHelper. A single shared controller maps LstQuestionBank and TypeModel objects to ContentValues
 * for inserts and updates, and rebuilds them from Cursor rows when reading. Two question tables,
 * table_ques_answer and table_ques_type_ques_answer, each get bulk inserts, download-status and
 * favourite-flag updates, filtered list reads and reads grouped by page_index. Favourites live in
 * tableFavourite and are inserted or updated by favQuestionId, while table_question_type and
 * table_chapter_type hold per-subject lists whose isDownload flag is set to 1 later by id. Most
 * methods catch and print exceptions and return empty or partial results, but insertQuesAnswer and
 * the two delete methods let exceptions reach the caller.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.model.TypeModel;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;
import com.velvitec.smartstudy.utility.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton data-access class: every public method builds its own ContentValues or Cursor per
 * call, and the only state kept between calls is the context used to reach DBHelper.
 */
public class QuestionBankDBController implements DBConstant {

    /**
     * Prefix for the System.out trace lines that most methods print on entry; it is public and
     * mutable, so any caller can change the prefix for all later output.
     */
    public String TAG = "QuestionBankDBController ";
    /**
     * Context handed to DBHelper.getInstance on every database call; it is set once, by the first
     * getInstance call.
     */
    private Context context;
    /**
     * The one shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static QuestionBankDBController instance;

    /**
     * Private so that getInstance is the only way to obtain the controller.
     */
    private QuestionBankDBController(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared controller. Only the first call's context is stored; later calls return
     * the same object and their context argument has no effect.
     */
    public static QuestionBankDBController getInstance(Context context) {
        // The null check is unsynchronised, so it creates the instance only on the first call that
        // finds the field empty.
        if (instance == null) {
            instance = new QuestionBankDBController(context);
        }
        return instance;
    }

    /**
     * Inserts every item of the list into table_ques_answer, in list order, through
     * insertQuesAnswer.
     */
    public void insertquestionBankGridData(List<LstQuestionBank> bankQuesAnsList) {
        System.out.println(TAG + "BankQuesAnsModel()");
        // insertQuesAnswer has no try/catch, so an exception on item k ends this loop and reaches
        // the caller, leaving items 0 to k-1 already inserted and the rest not inserted.
        for (int i = 0; i < bankQuesAnsList.size(); i++) {
            insertQuesAnswer(bankQuesAnsList.get(i));
        }
    }

    /**
     * Inserts every item into table_ques_type_ques_answer through insertQuesTypeAnswer. That
     * method catches its own exceptions, so a failing item is printed and the loop goes on with
     * the next one.
     */
    public void insertUpdateQuesTypeGridData(List<LstQuestionBank> bankQuesAnsList) {
        System.out.println(TAG + "BankQuesAnsModel()");

        for (int i = 0; i < bankQuesAnsList.size(); i++) {
            insertQuesTypeAnswer(bankQuesAnsList.get(i));
        }
    }

    /**
     * Same steps as insertUpdateQuesTypeGridData: each item is inserted into
     * table_ques_type_ques_answer. Despite the name, no existing row is looked up or updated
     * first.
     */
    public void insertUpdateQuesTypeList(List<LstQuestionBank> bankQuesAnsList) {
        System.out.println(TAG + "BankQuesAnsModel()");

        for (int i = 0; i < bankQuesAnsList.size(); i++) {

            insertQuesTypeAnswer(bankQuesAnsList.get(i));
        }
    }

    /**
     * For each question in the list, refreshes the download flag, answer and description of the
     * table_ques_answer row that matches both its question id and the given page index. Other
     * columns keep their stored values.
     */
    public void updateQBIndexChapterDownloadStatus(List<LstQuestionBank> bankQuesAnsList, int pageIndex) {
        try {

            // The whole loop sits inside one try, so an exception on one item stops the updates
            // for the items after it. Items before it remain updated.
            for (int i = 0; i < bankQuesAnsList.size(); i++) {
                ContentValues contentValues = new ContentValues();
                LstQuestionBank bankQuesAns = bankQuesAnsList.get(i);

                contentValues.put("bank_is_download", bankQuesAns.getIsDownloaded());
                contentValues.put("bank_answer", bankQuesAns.getQuesAns());
                contentValues.put("bank_ques_desc", bankQuesAns.getQuesDesc());
                // Matching on page_index as well as bank_ques_id limits the update to the copy of
                // the question stored under that page. With id "Q7" and pageIndex 2, a row for Q7
                // stored under page 3 is not touched.
                DBHelper.getInstance(context).update("table_ques_answer", contentValues, "bank_ques_id= ? and page_index = ?", new String[]{bankQuesAnsList.get(i).getQuestionId(), String.valueOf(pageIndex)});
            }


        } catch (Exception e) {
            // Errors are only printed; the caller gets no signal that some rows were left
            // un-updated.
            e.printStackTrace();
        }
    }

    /**
     * Same three-column refresh as updateQBIndexChapterDownloadStatus, but matched on question id
     * alone, so every table_ques_answer row with that id is updated whatever its page_index.
     */
    public void updateQBChapterDownloadStatus(List<LstQuestionBank> bankQuesAnsList) {
        try {
            for (int i = 0; i < bankQuesAnsList.size(); i++) {
                ContentValues contentValues = new ContentValues();
                LstQuestionBank bankQuesAns = bankQuesAnsList.get(i);
                contentValues.put("bank_is_download", bankQuesAns.getIsDownloaded());
                contentValues.put("bank_answer", bankQuesAns.getQuesAns());
                contentValues.put("bank_ques_desc", bankQuesAns.getQuesDesc());
                // When no row has that id, the update changes nothing and raises no error, so this
                // method cannot add missing questions.
                DBHelper.getInstance(context).update("table_ques_answer", contentValues, "bank_ques_id= ?", new String[]{bankQuesAnsList.get(i).getQuestionId()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page-scoped refresh of the download flag, answer and description in
     * table_ques_type_ques_answer, matched by question id and page index.
     */
    public void updateQBQuesTypeDownloadStatus(List<LstQuestionBank> bankQuesAnsList, int pageIndex) {
        try {
            // One ContentValues is reused for every item. Each pass puts the same three keys
            // again, which replaces the previous item's values, so each update carries only the
            // current item's data.
            ContentValues contentValues = new ContentValues();
            for (int i = 0; i < bankQuesAnsList.size(); i++) {
                contentValues.put("bank_is_download", (bankQuesAnsList.get(i).getIsDownloaded()));
                contentValues.put("bank_answer", bankQuesAnsList.get(i).getQuesAns());
                contentValues.put("bank_ques_desc", bankQuesAnsList.get(i).getQuesDesc());
                // The where clause binds the question id to bank_ques_id and the page index,
                // turned into a string, to page_index.
                DBHelper.getInstance(context).update("table_ques_type_ques_answer", contentValues, "bank_ques_id= ?and page_index = ?", new String[]{bankQuesAnsList.get(i).getQuestionId(), String.valueOf(pageIndex)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one full row into tableFavourite from the model. It does not check for an existing
     * row; insertUpdateFavForBank does that check before choosing this method or
     * updateFavBankValue.
     */
    public void insertBankFavouriteQuestion(LstQuestionBank favouriteModel) {
        System.out.println(TAG + "insertFavouriteQuestion()");

        try {
            ContentValues contentValues = new ContentValues();
            // A null model is skipped silently, so nothing is written and no error is printed.
            if (favouriteModel != null) {
                contentValues.put("favQuestionType", favouriteModel.getQuestionTypeBank());
                contentValues.put("favQuestionId", favouriteModel.getQuestionId());
                contentValues.put("favPaperSetId", favouriteModel.getPaperSetId());
                contentValues.put("favPaperSetName", favouriteModel.getPaperSetName());
                contentValues.put("favSyncStatus", favouriteModel.getSyncStatus());
                contentValues.put("favUserId", favouriteModel.getUserId());
                contentValues.put("favQuesDesc", favouriteModel.getQuesDesc());
                contentValues.put("favAnsDesc", favouriteModel.getQuesAns());
                contentValues.put("favQuesMark", favouriteModel.getQuestionMark());
                contentValues.put("favHeading", favouriteModel.getFavInfoHeading());
                contentValues.put("favDescription", favouriteModel.getFavInfoDesc());
                contentValues.put("isFavColumn", favouriteModel.getIsFavourite());
                // favAnsDesc takes the answer text (getQuesAns) and isFavColumn takes the
                // favourite flag; getFavouriteBankNonSyncList reads these same columns back into a
                // LstQuestionBank.
                DBHelper.getInstance(context).insert("tableFavourite", contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps every stored field of the model to a column of table_ques_answer and inserts one row.
     * No existence check is made first, and exceptions are not caught here, so they reach the
     * caller.
     */
    public void insertQuesAnswer(LstQuestionBank bankQuesAns) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("bank_chapter_name", bankQuesAns.getChapterName());
        contentValues.put("bank_fav", bankQuesAns.getIsFavourite());
        contentValues.put("bank_paperset_id", bankQuesAns.getPaperSetId());
        contentValues.put("bank_paper_set_name", bankQuesAns.getPaperSetName());
        contentValues.put("bank_answer", bankQuesAns.getQuesAns());
        contentValues.put("bank_ques_desc", bankQuesAns.getQuesDesc());
        contentValues.put("bank_is_download", bankQuesAns.getIsDownloaded());
        contentValues.put("bank_ques_id", bankQuesAns.getQuestionId());
        // bank_index holds the question's position; the list reads sort on it in ascending order.
        contentValues.put("bank_index", bankQuesAns.getQuestionIndex());
        contentValues.put("bank_mark", bankQuesAns.getQuestionMark());
        contentValues.put("bank_sub_id", bankQuesAns.getSubjectId());
        contentValues.put("bank_syn_status", bankQuesAns.getSyncStatus());
        contentValues.put("bank_subject_name", bankQuesAns.getSubjectName());
        contentValues.put("bank_ques_type", bankQuesAns.getQuesType());
        contentValues.put("bank_user_id", bankQuesAns.getUserId());
        contentValues.put("bank_ques_type_name", bankQuesAns.getQuesTypeName());
        contentValues.put("star_count", bankQuesAns.getStarCount());
        contentValues.put("imp_text", bankQuesAns.getImpText());
        contentValues.put("bank_ques_is_chapter", bankQuesAns.getIsChapter());
        contentValues.put("bank_ques_chapter_id", bankQuesAns.getChapterId());
        contentValues.put("bank_ques_BookMasterID", bankQuesAns.getBookMasterID());
        contentValues.put("bank_ques_topic_id", bankQuesAns.getTopicID());
        contentValues.put("bank_ques_year_id", bankQuesAns.getYearID());
        contentValues.put("bank_ques_type_bank", bankQuesAns.getQuestionTypeBank());
        // page_index is the column the pagination reads group on and the page-scoped download
        // updates match against.
        contentValues.put("page_index",bankQuesAns.getPageNo());
        // The insert goes through DBHelper with the table name and the assembled values.
        DBHelper.getInstance(context).insert("table_ques_answer", contentValues);
    }

    /**
     * Builds the same column set as insertQuesAnswer, page_index included, and inserts into
     * table_ques_type_ques_answer. Unlike insertQuesAnswer, it catches and prints its own
     * exceptions.
     */
    public void insertQuesTypeAnswer(LstQuestionBank questionBank) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("bank_chapter_name", questionBank.getChapterName());
            contentValues.put("bank_fav", questionBank.getIsFavourite());
            contentValues.put("bank_paperset_id", questionBank.getPaperSetId());
            contentValues.put("bank_paper_set_name", questionBank.getPaperSetName());
            contentValues.put("bank_answer", questionBank.getQuesAns());
            contentValues.put("bank_ques_desc", questionBank.getQuesDesc());
            contentValues.put("bank_is_download", questionBank.getIsDownloaded());
            contentValues.put("bank_ques_id", questionBank.getQuestionId());
            contentValues.put("bank_index", questionBank.getQuestionIndex());
            contentValues.put("bank_mark", questionBank.getQuestionMark());
            contentValues.put("bank_sub_id", questionBank.getSubjectId());
            contentValues.put("bank_syn_status", questionBank.getSyncStatus());
            contentValues.put("bank_subject_name", questionBank.getSubjectName());
            contentValues.put("bank_ques_type", questionBank.getQuesType());
            contentValues.put("bank_user_id", questionBank.getUserId());
            contentValues.put("bank_ques_type_name", questionBank.getQuesTypeName());
            contentValues.put("star_count", questionBank.getStarCount());
            contentValues.put("imp_text", questionBank.getImpText());
            contentValues.put("bank_ques_is_chapter", questionBank.getIsChapter());
            contentValues.put("bank_ques_chapter_id", questionBank.getChapterId());
            contentValues.put("bank_ques_year_id", questionBank.getYearID());
            contentValues.put("bank_ques_BookMasterID", questionBank.getBookMasterID());
            contentValues.put("bank_ques_topic_id", questionBank.getTopicID());
            contentValues.put("bank_ques_type_bank", questionBank.getQuestionTypeBank());
            contentValues.put("page_index",questionBank.getPageNo());
            // No existence check precedes this insert; isQuestionBankQuesTypeExist can look a
            // question id up in this table.
            DBHelper.getInstance(context).insert("table_ques_type_ques_answer", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Insert-or-update for a favourite, keyed on favQuestionId in tableFavourite.
     */
    public void insertUpdateFavForBank(LstQuestionBank model) {
        System.out.println(TAG + "insertUpdateFav()");

        // If a row with this question id exists, only its sync status and favourite flag are
        // refreshed; otherwise a complete new favourite row is inserted. isFavIdAlreadyExist
        // returns false on a query error, so an error leads to the insert path.
        if (isFavIdAlreadyExist(model)) {
            updateFavBankValue(model);
        } else {
            insertBankFavouriteQuestion(model);
        }
    }

    /**
     * Inserts every item into table_ques_answer; it runs the same loop as
     * insertquestionBankGridData, so an exception from insertQuesAnswer stops the loop part way.
     */
    public void insertUpdateBankList(List<LstQuestionBank> termiList) {
        System.out.println(TAG + "BankQuesAnsModel()");

        for (int i = 0; i < termiList.size(); i++) {
            insertQuesAnswer(termiList.get(i));
        }
    }

    /**
     * Sets isDownload to 1 on the table_chapter_type rows whose chapter_type_id equals isDownLoad
     * and whose chapter_type_sub_id equals isAdded. The value written is the constant 1, whatever
     * the arguments hold.
     */
    public void updateDownloadStatusByChapter(String isDownLoad, String isAdded) {
        System.out.println(TAG + "updateQuestionBAnk()");

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isDownload", 1);
            // Both conditions must hold, so a chapter id shared by two subjects is flagged only
            // for the subject given.
            DBHelper.getInstance(context).update("table_chapter_type", contentValues, "chapter_type_id= ? AND chapter_type_sub_id = ?", new String[]{isDownLoad, isAdded});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one table_question_type row per TypeModel, taking the type id, solved flag, question
     * count, name and subject id. isDownload is not written here; updateDownloadStatusByType sets
     * it to 1 afterwards.
     */
    public void insertQuesType(ArrayList<TypeModel> questionTypeList) {
        try {
            // A single ContentValues serves the whole loop. Every pass overwrites the same five
            // keys before inserting, so each row gets the current item's values.
            ContentValues contentValues = new ContentValues();
            for (int i = 0; i < questionTypeList.size(); i++) {

                // The loop is inside one try, so an exception on one item stops the inserts for
                // all later items.
                contentValues.put("ques_type_id", questionTypeList.get(i).getQuestionTypeId());
                contentValues.put("ques_is_solved", questionTypeList.get(i).getIsSolved());
                contentValues.put("ques_type_total_ques_count", questionTypeList.get(i).getCount());
                contentValues.put("ques_type_name", questionTypeList.get(i).getType());
                contentValues.put("ques_type_sub_id", questionTypeList.get(i).getSubjectId());
                DBHelper.getInstance(context).insert("table_question_type", contentValues);
            }
            String.valueOf(contentValues.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one table_chapter_type row per TypeModel, using the chapter id, solved flag, count,
     * name and subject id. updateDownloadStatusByChapter later flips isDownload to 1 for a given
     * chapter and subject.
     */
    public void insertChapterType(ArrayList<TypeModel> questionTypeList) {
        try {
            ContentValues contentValues = new ContentValues();
            for (int i = 0; i < questionTypeList.size(); i++) {

                // As in insertQuesType, the shared ContentValues has all five keys replaced on
                // each pass, so no values carry over from one item to the next.
                contentValues.put("chapter_type_id", questionTypeList.get(i).getChapterId());
                contentValues.put("chap_is_solved", questionTypeList.get(i).getIsSolved());
                contentValues.put("chapter_total_ques_count", questionTypeList.get(i).getCount());
                contentValues.put("chapter_type_name", questionTypeList.get(i).getType());
                contentValues.put("chapter_type_sub_id", questionTypeList.get(i).getSubjectId());
                DBHelper.getInstance(context).insert("table_chapter_type", contentValues);
            }
            String.valueOf(contentValues.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isDownload to 1 on the table_question_type row or rows matching both the type id and
     * the subject id.
     */
    public void updateDownloadStatusByType(String typeId, String subId) {
        System.out.println(TAG + "updateQuestionBAnk()");

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isDownload", 1);
            // typeId binds to ques_type_id and subId to ques_type_sub_id, in the order of the
            // placeholders.
            DBHelper.getInstance(context).update("table_question_type", contentValues, "ques_type_id= ? AND ques_type_sub_id = ?", new String[]{typeId, subId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether tableFavourite holds any row whose favQuestionId equals the model's question
     * id.
     */
    public boolean isFavIdAlreadyExist(LstQuestionBank favouriteOb) {
        System.out.println(TAG + "isFavIdAlreadyExist()");

        boolean isAlreadyExists = false;
        try {
            // A null question id in the model would be bound as an argument; any exception raised
            // by the lookup is caught below and the method returns false.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tableFavourite", "favQuestionId = ?", new String[]{favouriteOb.getQuestionId()});
            // moveToNext on a new cursor moves to the first row, so one match is enough to return
            // true, and further matches are not read.
            if (cursor.moveToNext()) {
                isAlreadyExists = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false both when no row matches and when the query throws.
        return isAlreadyExists;
    }

    /**
     * Reports whether table_ques_type_ques_answer already holds a row with the question's id. It
     * returns false on any error, and unlike isQuestionBankAlreadyExist it changes no data.
     */
    private boolean isQuestionBankQuesTypeExist(LstQuestionBank question) {
        System.out.println(TAG + "isQuestionSolIdAlreadyExist()");

        boolean isAlreadyExists = false;
        try {
            // The lookup is by question id only; page_index is not part of the match.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("table_ques_type_ques_answer", "bank_ques_id = ?", new String[]{question.getQuestionId()});
            if (cursor.moveToNext()) {
                isAlreadyExists = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAlreadyExists;
    }

    /**
     * Reports whether table_ques_answer holds the question's id. As a side effect, it rewrites the
     * stored row from the model when the stored row is not yet marked downloaded.
     */
    private boolean isQuestionBankAlreadyExist(LstQuestionBank question) {
        System.out.println(TAG + "isQuestionSolIdAlreadyExist()");

        boolean isAlreadyExists = false;
        try {
            // Only the first matching row is examined, even when several rows share the id.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("table_ques_answer", "bank_ques_id = ?", new String[]{question.getQuestionId()});
            if (cursor.moveToNext()) {
                isAlreadyExists = true;
                // getColumnIndex resolves the column position by name, and getInt reads the stored
                // download flag from that position.
                int value = cursor.getInt(cursor.getColumnIndex("bank_is_download"));
                // Any stored value other than 1 triggers updateQuestionBank, which overwrites all
                // mapped columns of every row with this id. Rows already marked 1 are left
                // unchanged.
                if (value != 1) {
                    updateQuestionBank(question);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAlreadyExists;
    }

    /**
     * Overwrites the mapped columns of every table_ques_answer row whose bank_ques_id matches,
     * using the model's values. page_index is not in the value set, so the stored page assignment
     * is kept.
     */
    public void updateQuestionBank(LstQuestionBank questionBankAns) {
        System.out.println(TAG + "updateQuestionBAnk()");

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("bank_chapter_name", questionBankAns.getChapterName());
            contentValues.put("bank_fav", questionBankAns.getIsFavourite());
            contentValues.put("bank_paperset_id", questionBankAns.getPaperSetId());
            contentValues.put("bank_paper_set_name", questionBankAns.getPaperSetName());
            contentValues.put("bank_answer", questionBankAns.getQuesAns());
            contentValues.put("bank_ques_desc", questionBankAns.getQuesDesc());
            contentValues.put("bank_is_download", questionBankAns.getIsDownloaded());
            // The id is written back into bank_ques_id as well; since the where clause matches
            // that same id, the value stays the same.
            contentValues.put("bank_ques_id", questionBankAns.getQuestionId());
            contentValues.put("bank_index", questionBankAns.getQuestionIndex());
            contentValues.put("bank_mark", questionBankAns.getQuestionMark());
            contentValues.put("bank_sub_id", questionBankAns.getSubjectId());
            contentValues.put("bank_syn_status", questionBankAns.getSyncStatus());
            contentValues.put("bank_subject_name", questionBankAns.getSubjectName());
            contentValues.put("bank_ques_type", questionBankAns.getQuesType());
            contentValues.put("bank_user_id", questionBankAns.getUserId());
            contentValues.put("bank_ques_type_name", questionBankAns.getQuesTypeName());
            contentValues.put("bank_ques_is_chapter", questionBankAns.getIsChapter());
            contentValues.put("star_count", questionBankAns.getStarCount());
            contentValues.put("imp_text", questionBankAns.getImpText());
            contentValues.put("bank_ques_chapter_id", questionBankAns.getChapterId());
            contentValues.put("bank_ques_BookMasterID", questionBankAns.getBookMasterID());
            contentValues.put("bank_ques_topic_id", questionBankAns.getTopicID());
            contentValues.put("bank_ques_year_id", questionBankAns.getYearID());
            contentValues.put("bank_ques_type_bank", questionBankAns.getQuestionTypeBank());
            // No row is created when the id is absent; the update simply affects zero rows.
            DBHelper.getInstance(context).update("table_ques_answer", contentValues, "bank_ques_id= ?", new String[]{questionBankAns.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the mapped columns of matching table_ques_type_ques_answer rows, and also writes
     * page_index from getPageNo. The BookMasterID, topic and year columns are not in this value
     * set, so they keep their inserted values.
     */
    public void updateQuestionTypeBank(LstQuestionBank questionBankAns) {
        System.out.println(TAG + "updateQuestionBAnk()");

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("bank_chapter_name", questionBankAns.getChapterName());
            contentValues.put("bank_fav", questionBankAns.getIsFavourite());
            contentValues.put("bank_paperset_id", questionBankAns.getPaperSetId());
            contentValues.put("bank_paper_set_name", questionBankAns.getPaperSetName());
            contentValues.put("bank_answer", questionBankAns.getQuesAns());
            contentValues.put("bank_ques_desc", questionBankAns.getQuesDesc());
            contentValues.put("bank_is_download", questionBankAns.getIsDownloaded());
            contentValues.put("bank_ques_id", questionBankAns.getQuestionId());
            contentValues.put("bank_index", questionBankAns.getQuestionIndex());
            contentValues.put("bank_mark", questionBankAns.getQuestionMark());
            contentValues.put("bank_sub_id", questionBankAns.getSubjectId());
            contentValues.put("bank_syn_status", questionBankAns.getSyncStatus());
            contentValues.put("bank_subject_name", questionBankAns.getSubjectName());
            contentValues.put("bank_ques_type", questionBankAns.getQuesType());
            contentValues.put("bank_user_id", questionBankAns.getUserId());
            contentValues.put("bank_ques_type_name", questionBankAns.getQuesTypeName());
            contentValues.put("bank_ques_is_chapter", questionBankAns.getIsChapter());
            contentValues.put("star_count", questionBankAns.getStarCount());
            contentValues.put("imp_text", questionBankAns.getImpText());
            contentValues.put("bank_ques_chapter_id", questionBankAns.getChapterId());
            contentValues.put("bank_ques_type_bank", questionBankAns.getQuestionTypeBank());
            // Writing page_index moves the row to the model's page, which changes which page
            // getQuestionBankTypePagination returns it under.
            contentValues.put("page_index",questionBankAns.getPageNo());
            // Every row with this question id is updated, whatever page it currently has.
            DBHelper.getInstance(context).update("table_ques_type_ques_answer", contentValues, "bank_ques_id= ?", new String[]{questionBankAns.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only favSyncStatus and isFavColumn of the favourite whose favQuestionId matches; the
     * text, mark and heading columns keep the values written when the row was inserted.
     */
    public void updateFavBankValue(LstQuestionBank favouriteModel) {
        System.out.println(TAG + "updateFavValue()");

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("favSyncStatus", favouriteModel.getSyncStatus());
            contentValues.put("isFavColumn", favouriteModel.getIsFavourite());
            // Matched on question id alone, so every favourite row with that id is changed.
            DBHelper.getInstance(context).update("tableFavourite", contentValues, "favQuestionId= ?", new String[]{favouriteModel.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the model's favourite flag and sync status onto every table_ques_answer row with that
     * question id, across all pages.
     */
    public void updateFavSyncBankIndex(LstQuestionBank questionOb) {
        System.out.println(TAG + "updateFavSyncQuestionIndex()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("bank_fav", questionOb.getIsFavourite());
            contentValues.put("bank_syn_status", questionOb.getSyncStatus());
            // An id with no stored row leaves the table unchanged and does not raise an error.
            DBHelper.getInstance(context).update("table_ques_answer", contentValues, "bank_ques_id= ?", new String[]{questionOb.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same two-column favourite and sync update as updateFavSyncBankIndex, applied to
     * table_ques_type_ques_answer.
     */
    public void updateFavQuesTypeSyncBankIndex(LstQuestionBank questionBankAns) {
        System.out.println(TAG + "updateFavSyncQuestionIndex()");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("bank_fav", questionBankAns.getIsFavourite());
            contentValues.put("bank_syn_status", questionBankAns.getSyncStatus());
            // The question id is the only filter, so copies of the question under several pages
            // are updated together.
            DBHelper.getInstance(context).update("table_ques_type_ques_answer", contentValues, "bank_ques_id= ?", new String[]{questionBankAns.getQuestionId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads matching table_ques_answer rows in bank_index order and rebuilds a LstQuestionBank for
     * each row, page number included.
     */
    public List<LstQuestionBank> getQuestionBank(String subjectId, String quesType, String isChapter) {
        List<LstQuestionBank> bankAnsList = new ArrayList<>();
        try {
            // Placeholders bind by position: quesType fills bank_ques_is_chapter, isChapter fills
            // bank_sub_id and subjectId fills bank_ques_chapter_id. A caller must pass values in
            // that order for the filter to match.
            Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy("table_ques_answer", "bank_ques_is_chapter = ? and bank_sub_id = ? and bank_ques_chapter_id = ?", new String[]{quesType, isChapter, subjectId}, "bank_index ASC");
            // An empty result skips the do-while loop, so the method returns an empty list rather
            // than null.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    LstQuestionBank bankModel = new LstQuestionBank();
                    bankModel.setChapterName(cursor.getString(cursor.getColumnIndex("bank_chapter_name")));
                    // bank_fav, bank_is_download, bank_mark and bank_ques_type_bank are read as
                    // strings and parsed with Integer.valueOf. A NULL or non-numeric value throws
                    // NumberFormatException, and the catch then returns only the rows added before
                    // that one.
                    bankModel.setIsFavourite(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_fav"))));
                    bankModel.setPaperSetId(cursor.getString(cursor.getColumnIndex("bank_paperset_id")));
                    bankModel.setPaperSetName(cursor.getString(cursor.getColumnIndex("bank_paper_set_name")));
                    bankModel.setQuesDesc(cursor.getString(cursor.getColumnIndex("bank_ques_desc")));
                    bankModel.setIsDownloaded(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_is_download"))));
                    bankModel.setQuestionId(cursor.getString(cursor.getColumnIndex("bank_ques_id")));
                    bankModel.setQuestionIndex(cursor.getInt(cursor.getColumnIndex("bank_index")));
                    bankModel.setQuestionMark(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_mark"))));
                    bankModel.setSubjectId(cursor.getString(cursor.getColumnIndex("bank_sub_id")));
                    bankModel.setSubjectName(cursor.getString(cursor.getColumnIndex("bank_subject_name")));
                    bankModel.setSyncStatus(cursor.getString(cursor.getColumnIndex("bank_syn_status")));
                    bankModel.setQuesTypeName(cursor.getString(cursor.getColumnIndex("bank_ques_type_name")));
                    bankModel.setQuesType(cursor.getString(cursor.getColumnIndex("bank_ques_type")));
                    bankModel.setQuesAns(cursor.getString(cursor.getColumnIndex("bank_answer")));
                    bankModel.setUserId(cursor.getString(cursor.getColumnIndex("bank_user_id")));
                    bankModel.setIsChapter(cursor.getString(cursor.getColumnIndex("bank_ques_is_chapter")));
                    bankModel.setChapterId(cursor.getString(cursor.getColumnIndex("bank_ques_chapter_id")));
                    bankModel.setTopicID(cursor.getString(cursor.getColumnIndex("bank_ques_topic_id")));
                    bankModel.setBookMasterID(cursor.getString(cursor.getColumnIndex("bank_ques_BookMasterID")));
                    bankModel.setYearID(cursor.getString(cursor.getColumnIndex("bank_ques_year_id")));
                    // bank_ques_type_bank is stored from getQuestionTypeBank and parsed back to an
                    // Integer here.
                    bankModel.setQuestionTypeBank(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_ques_type_bank"))));
                    bankModel.setStarCount(cursor.getInt(cursor.getColumnIndex("star_count")));
                    bankModel.setImpText(cursor.getString(cursor.getColumnIndex("imp_text")));
                    // page_index is read with getInt, so the model keeps the page it was stored
                    // under.
                    bankModel.setPageNo(cursor.getInt(cursor.getColumnIndex("page_index")));
                    bankAnsList.add(bankModel);

                }
                while (cursor.moveToNext());
            }
            // Reached only when every row converts cleanly; an exception jumps straight to the
            // catch.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller gets a list that may be empty or partial, and never null.
        return bankAnsList;
    }

    // Groups the questions by page index, from min up to max inclusive; empty pages are skipped
    public HashMap<Integer, ArrayList<LstQuestionBank>> getQuestionBankPagination(int max, int min, String subjectId, String quesType, String isChapter) {
        // Working copies of the bounds; min1 steps through each page number. If min is greater
        // than max, the loop never runs and an empty map is returned.
        int min1 = min;
        int maxValues = max;
        HashMap<Integer, ArrayList<LstQuestionBank>> hashMap = new HashMap<Integer, ArrayList<LstQuestionBank>>();

        DBHelper.getInstance(context);
        // One query per page number. With min 1 and max 3, where only pages 1 and 3 have matching
        // rows, three queries run and the map ends up with keys 1 and 3.
        while (min1 <= maxValues) {
        ArrayList<LstQuestionBank> coursesListData = new ArrayList<>();

        try {
            // Placeholders bind in order: the page number to page_index, subjectId to
            // bank_ques_is_chapter, quesType to bank_sub_id and isChapter to bank_ques_chapter_id.
            // This order is not the same as the one getQuestionBank uses for its arguments.
            Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy("table_ques_answer", "page_index = ? and bank_ques_is_chapter = ? and bank_sub_id = ? and bank_ques_chapter_id = ?", new String[]{String.valueOf(min1),subjectId, quesType, isChapter}, "bank_index ASC");
            // Rows within a page come back in ascending bank_index order. Page number is not set
            // on the models here; the map key carries it.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {

                do {
                    LstQuestionBank bankModel = new LstQuestionBank();
                    bankModel.setChapterName(cursor.getString(cursor.getColumnIndex("bank_chapter_name")));
                    bankModel.setIsFavourite(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_fav"))));
                    bankModel.setPaperSetId(cursor.getString(cursor.getColumnIndex("bank_paperset_id")));
                    bankModel.setPaperSetName(cursor.getString(cursor.getColumnIndex("bank_paper_set_name")));
                    bankModel.setQuesDesc(cursor.getString(cursor.getColumnIndex("bank_ques_desc")));
                    bankModel.setIsDownloaded(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_is_download"))));
                    bankModel.setQuestionId(cursor.getString(cursor.getColumnIndex("bank_ques_id")));
                    bankModel.setQuestionIndex(cursor.getInt(cursor.getColumnIndex("bank_index")));
                    bankModel.setQuestionMark(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_mark"))));
                    bankModel.setSubjectId(cursor.getString(cursor.getColumnIndex("bank_sub_id")));
                    bankModel.setSubjectName(cursor.getString(cursor.getColumnIndex("bank_subject_name")));
                    bankModel.setSyncStatus(cursor.getString(cursor.getColumnIndex("bank_syn_status")));
                    bankModel.setQuesTypeName(cursor.getString(cursor.getColumnIndex("bank_ques_type_name")));
                    bankModel.setQuesType(cursor.getString(cursor.getColumnIndex("bank_ques_type")));
                    bankModel.setQuesAns(cursor.getString(cursor.getColumnIndex("bank_answer")));
                    bankModel.setUserId(cursor.getString(cursor.getColumnIndex("bank_user_id")));
                    bankModel.setIsChapter(cursor.getString(cursor.getColumnIndex("bank_ques_is_chapter")));
                    bankModel.setChapterId(cursor.getString(cursor.getColumnIndex("bank_ques_chapter_id")));
                    // The same Integer.valueOf parsing as in getQuestionBank applies: a NULL in a
                    // parsed column ends this page early, and the rows already read for that page
                    // are kept.
                    bankModel.setQuestionTypeBank(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_ques_type_bank"))));
                    bankModel.setStarCount(cursor.getInt(cursor.getColumnIndex("star_count")));
                    bankModel.setStarCount(cursor.getInt(cursor.getColumnIndex("star_count")));
                    bankModel.setImpText(cursor.getString(cursor.getColumnIndex("imp_text")));
                    bankModel.setChapterId(cursor.getString(cursor.getColumnIndex("bank_ques_chapter_id")));
                    bankModel.setBookMasterID(cursor.getString(cursor.getColumnIndex("bank_ques_BookMasterID")));
                    bankModel.setYearID(cursor.getString(cursor.getColumnIndex("bank_ques_year_id")));
                    bankModel.setTopicID(cursor.getString(cursor.getColumnIndex("bank_ques_topic_id")));
                    coursesListData.add(bankModel);

                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
            // Only pages with at least one row are added, so the caller should test key presence
            // rather than expect every number from min to max.
            if(coursesListData.size()>0){
                hashMap.put(min1 ,coursesListData);

            }
            // The increment sits outside the try, so a failing page does not stop the following
            // pages from being queried.
            min1++;


    }

        // The map is a HashMap, so iterating it gives no guaranteed page order; look pages up by
        // key.
        return hashMap;
    }
    /**
     * Collects the favourites whose favSyncStatus equals Constant.FAILURE_STATUS, rebuilt as
     * LstQuestionBank objects, ready for another sync attempt.
     */
    public ArrayList<LstQuestionBank> getFavouriteBankNonSyncList() {
        System.out.println(TAG + "getFavouriteNonSyncList()");

        ArrayList<LstQuestionBank> favList = new ArrayList<>();
        try {
            // Only the sync-status column filters the rows; all users' favourites in the table are
            // included.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("tableFavourite", "favSyncStatus = ?", new String[]{Constant.FAILURE_STATUS});
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    String favQType = cursor.getString(cursor.getColumnIndex("favQuestionType"));
                    String favQId = cursor.getString(cursor.getColumnIndex("favQuestionId"));
                    String favPId = cursor.getString(cursor.getColumnIndex("favPaperSetId"));
                    String favPaperName = cursor.getString(cursor.getColumnIndex("favPaperSetName"));
                    String favSync = cursor.getString(cursor.getColumnIndex("favSyncStatus"));
                    String favUID = cursor.getString(cursor.getColumnIndex("favUserId"));
                    String favQuesDesc = cursor.getString(cursor.getColumnIndex("favQuesDesc"));
                    String favQuesAnsDesc = cursor.getString(cursor.getColumnIndex("favAnsDesc"));
                    String favQuesMarkDesc = cursor.getString(cursor.getColumnIndex("favQuesMark"));
                    // The value read from isFavColumn becomes the model's favourite flag, and
                    // favAnsDesc becomes its answer; these are the reverse of the mapping in
                    // insertBankFavouriteQuestion.
                    String favQuesInfoDesc = cursor.getString(cursor.getColumnIndex("isFavColumn"));
                    String favInfoHeading = cursor.getString(cursor.getColumnIndex("favHeading"));
                    String favInfoDescription = cursor.getString(cursor.getColumnIndex("favDescription"));


                    LstQuestionBank bankModel = new LstQuestionBank();
                    bankModel.setUserId(favUID);
                    bankModel.setSyncStatus(favSync);
                    bankModel.setQuestionId(favQId);
                    bankModel.setPaperSetName(favPaperName);
                    bankModel.setPaperSetId(favPId);
                    bankModel.setQuesDesc(favQuesDesc);
                    bankModel.setQuesAns(favQuesAnsDesc);
                    // isFavColumn, favQuesMark and favQuestionType are parsed with
                    // Integer.valueOf; a NULL or non-numeric value ends the read, and the rows
                    // collected so far are returned.
                    bankModel.setIsFavourite(Integer.valueOf(favQuesInfoDesc));
                    bankModel.setQuestionMark(Integer.valueOf(favQuesMarkDesc));
                    bankModel.setFavInfoHeading(favInfoHeading);
                    bankModel.setFavInfoDesc(favInfoDescription);
                    bankModel.setQuestionTypeBank(Integer.valueOf(favQType));
                    favList.add(bankModel);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty list when no favourite is waiting for sync or when the query fails.
        return favList;
    }

    /**
     * Reads matching table_ques_type_ques_answer rows in bank_index order, including the page
     * number of each.
     */
    public List<LstQuestionBank> getQuestionBankType(String subjectId, String quesType, String isChapter) {
        List<LstQuestionBank> bankAnsList = new ArrayList<>();
        try {
            // Binding is positional: quesType fills bank_ques_is_chapter, isChapter fills
            // bank_sub_id and subjectId fills bank_ques_type_name, so the last filter is on the
            // type name and not on an id.
            Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy("table_ques_type_ques_answer", "bank_ques_is_chapter = ? and bank_sub_id = ? and bank_ques_type_name = ?", new String[]{quesType, isChapter, subjectId}, "bank_index ASC");
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    LstQuestionBank bankModel = new LstQuestionBank();
                    bankModel.setChapterName(cursor.getString(cursor.getColumnIndex("bank_chapter_name")));
                    bankModel.setIsFavourite(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_fav"))));
                    bankModel.setPaperSetId(cursor.getString(cursor.getColumnIndex("bank_paperset_id")));
                    bankModel.setPaperSetName(cursor.getString(cursor.getColumnIndex("bank_paper_set_name")));
                    bankModel.setQuesDesc(cursor.getString(cursor.getColumnIndex("bank_ques_desc")));
                    bankModel.setIsDownloaded(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_is_download"))));
                    bankModel.setQuestionId(cursor.getString(cursor.getColumnIndex("bank_ques_id")));
                    bankModel.setQuestionIndex(cursor.getInt(cursor.getColumnIndex("bank_index")));
                    bankModel.setQuestionMark(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_mark"))));
                    bankModel.setSubjectId(cursor.getString(cursor.getColumnIndex("bank_sub_id")));
                    bankModel.setSubjectName(cursor.getString(cursor.getColumnIndex("bank_subject_name")));
                    bankModel.setSyncStatus(cursor.getString(cursor.getColumnIndex("bank_syn_status")));
                    bankModel.setQuesTypeName(cursor.getString(cursor.getColumnIndex("bank_ques_type_name")));
                    bankModel.setStarCount(cursor.getInt(cursor.getColumnIndex("star_count")));
                    bankModel.setImpText(cursor.getString(cursor.getColumnIndex("imp_text")));
                    bankModel.setQuesType(cursor.getString(cursor.getColumnIndex("bank_ques_type")));
                    bankModel.setQuesAns(cursor.getString(cursor.getColumnIndex("bank_answer")));
                    bankModel.setUserId(cursor.getString(cursor.getColumnIndex("bank_user_id")));
                    bankModel.setIsChapter(cursor.getString(cursor.getColumnIndex("bank_ques_is_chapter")));
                    bankModel.setChapterId(cursor.getString(cursor.getColumnIndex("bank_ques_chapter_id")));
                    bankModel.setBookMasterID(cursor.getString(cursor.getColumnIndex("bank_ques_BookMasterID")));
                    bankModel.setYearID(cursor.getString(cursor.getColumnIndex("bank_ques_year_id")));
                    bankModel.setTopicID(cursor.getString(cursor.getColumnIndex("bank_ques_topic_id")));
                    bankModel.setQuestionTypeBank(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_ques_type_bank"))));
                    // page_index comes back through setPageNo; updateQuestionTypeBank can change
                    // the stored value.
                    bankModel.setPageNo(cursor.getInt(cursor.getColumnIndex("page_index")));
                    bankAnsList.add(bankModel);

                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bankAnsList;
    }

    // Groups the questions by page index, from min up to max inclusive; empty pages are skipped
    public HashMap<Integer, ArrayList<LstQuestionBank>> getQuestionBankTypePagination(int max, int min, String subjectId, String quesType, String isChapter) {
        // Page loop over table_ques_type_ques_answer with the same bounds handling as
        // getQuestionBankPagination: min greater than max yields an empty map.
        int min1 = min;
        int maxValues = max;
        HashMap<Integer, ArrayList<LstQuestionBank>> hashMap = new HashMap<Integer, ArrayList<LstQuestionBank>>();

        DBHelper.getInstance(context);
        // Runs one query per page number from min to max inclusive; a page that throws is printed
        // and the loop goes on to the next page.
        while (min1 <= maxValues) {
            ArrayList<LstQuestionBank> coursesListData = new ArrayList<>();

            try {
                // Placeholders bind as the page number to page_index, subjectId to
                // bank_ques_is_chapter, quesType to bank_sub_id and isChapter to bank_ques_type.
                // The last filter is the type column, not the type name used by
                // getQuestionBankType.
                Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy("table_ques_type_ques_answer", "page_index = ? and bank_ques_is_chapter = ? and bank_sub_id = ? and bank_ques_type = ?", new String[]{String.valueOf(min1),subjectId, quesType, isChapter}, "bank_index ASC");
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        LstQuestionBank bankModel = new LstQuestionBank();
                        bankModel.setChapterName(cursor.getString(cursor.getColumnIndex("bank_chapter_name")));
                        bankModel.setIsFavourite(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_fav"))));
                        bankModel.setPaperSetId(cursor.getString(cursor.getColumnIndex("bank_paperset_id")));
                        bankModel.setPaperSetName(cursor.getString(cursor.getColumnIndex("bank_paper_set_name")));
                        bankModel.setQuesDesc(cursor.getString(cursor.getColumnIndex("bank_ques_desc")));
                        bankModel.setIsDownloaded(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_is_download"))));
                        bankModel.setQuestionId(cursor.getString(cursor.getColumnIndex("bank_ques_id")));
                        bankModel.setQuestionIndex(cursor.getInt(cursor.getColumnIndex("bank_index")));
                        bankModel.setQuestionMark(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_mark"))));
                        bankModel.setSubjectId(cursor.getString(cursor.getColumnIndex("bank_sub_id")));
                        bankModel.setSubjectName(cursor.getString(cursor.getColumnIndex("bank_subject_name")));
                        bankModel.setSyncStatus(cursor.getString(cursor.getColumnIndex("bank_syn_status")));
                        bankModel.setQuesTypeName(cursor.getString(cursor.getColumnIndex("bank_ques_type_name")));
                        bankModel.setStarCount(cursor.getInt(cursor.getColumnIndex("star_count")));
                        bankModel.setImpText(cursor.getString(cursor.getColumnIndex("imp_text")));
                        bankModel.setQuesType(cursor.getString(cursor.getColumnIndex("bank_ques_type")));
                        bankModel.setQuesAns(cursor.getString(cursor.getColumnIndex("bank_answer")));
                        bankModel.setUserId(cursor.getString(cursor.getColumnIndex("bank_user_id")));
                        bankModel.setIsChapter(cursor.getString(cursor.getColumnIndex("bank_ques_is_chapter")));
                        bankModel.setChapterId(cursor.getString(cursor.getColumnIndex("bank_ques_chapter_id")));
                        bankModel.setQuestionTypeBank(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_ques_type_bank"))));
                        // Unlike the table_ques_answer pagination, this read also sets the page
                        // number on each model.
                        bankModel.setPageNo(cursor.getInt(cursor.getColumnIndex("page_index")));
                        bankModel.setChapterId(cursor.getString(cursor.getColumnIndex("bank_ques_chapter_id")));
                        bankModel.setBookMasterID(cursor.getString(cursor.getColumnIndex("bank_ques_BookMasterID")));
                        bankModel.setYearID(cursor.getString(cursor.getColumnIndex("bank_ques_year_id")));
                        bankModel.setTopicID(cursor.getString(cursor.getColumnIndex("bank_ques_topic_id")));
                        coursesListData.add(bankModel);

                    }
                    while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Empty pages get no entry; with min 2 and max 4 and rows only on page 4, the map
            // holds the single key 4.
            if(coursesListData.size()>0){
                hashMap.put(min1 ,coursesListData);

            }
            min1++;


        }

        return hashMap;
    }

    /**
     * Returns every row of table_ques_answer with no filter and no ORDER BY, so the row order is
     * whatever the query returns. page_index is not read into the models.
     */
    public List<LstQuestionBank> getQuesBankData() {
        List<LstQuestionBank> bankAnsList = new ArrayList<>();
        try {
            // Reading the whole table scales with table size; resetQuesBankList and
            // resetQuesBankListData both start from this full list.
            Cursor cursor = DBHelper.getInstance(context).selectAll("table_ques_answer");
            // An empty table returns an empty list without entering the loop.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    LstQuestionBank bankModel = new LstQuestionBank();
                    bankModel.setChapterName(cursor.getString(cursor.getColumnIndex("bank_chapter_name")));
                    bankModel.setIsFavourite(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_fav"))));
                    bankModel.setPaperSetId(cursor.getString(cursor.getColumnIndex("bank_paperset_id")));
                    bankModel.setPaperSetName(cursor.getString(cursor.getColumnIndex("bank_paper_set_name")));
                    bankModel.setQuesDesc(cursor.getString(cursor.getColumnIndex("bank_ques_desc")));
                    bankModel.setIsDownloaded(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_is_download"))));
                    bankModel.setQuestionId(cursor.getString(cursor.getColumnIndex("bank_ques_id")));
                    bankModel.setQuestionIndex(cursor.getInt(cursor.getColumnIndex("bank_index")));
                    bankModel.setQuestionMark(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_mark"))));
                    bankModel.setSubjectId(cursor.getString(cursor.getColumnIndex("bank_sub_id")));
                    bankModel.setSubjectName(cursor.getString(cursor.getColumnIndex("bank_subject_name")));
                    bankModel.setSyncStatus(cursor.getString(cursor.getColumnIndex("bank_syn_status")));
                    bankModel.setQuesTypeName(cursor.getString(cursor.getColumnIndex("bank_ques_type_name")));
                    bankModel.setQuesType(cursor.getString(cursor.getColumnIndex("bank_ques_type")));
                    bankModel.setQuesAns(cursor.getString(cursor.getColumnIndex("bank_answer")));
                    bankModel.setUserId(cursor.getString(cursor.getColumnIndex("bank_user_id")));
                    bankModel.setIsChapter(cursor.getString(cursor.getColumnIndex("bank_ques_is_chapter")));
                    bankModel.setChapterId(cursor.getString(cursor.getColumnIndex("bank_ques_chapter_id")));
                    bankModel.setBookMasterID(cursor.getString(cursor.getColumnIndex("bank_ques_BookMasterID")));
                    bankModel.setYearID(cursor.getString(cursor.getColumnIndex("bank_ques_year_id")));
                    bankModel.setTopicID(cursor.getString(cursor.getColumnIndex("bank_ques_topic_id")));
                    // A NULL or non-numeric value in one of the Integer.valueOf columns stops the
                    // read, and the caller gets only the earlier rows.
                    bankModel.setQuestionTypeBank(Integer.valueOf(cursor.getString(cursor.getColumnIndex("bank_ques_type_bank"))));
                    bankModel.setStarCount(cursor.getInt(cursor.getColumnIndex("star_count")));
                    bankModel.setImpText(cursor.getString(cursor.getColumnIndex("imp_text")));
                    bankAnsList.add(bankModel);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bankAnsList;
    }

    /**
     * For each question not marked downloaded, it deletes the rows sharing its bank_ques_type that
     * are not marked downloaded. The list is a snapshot taken before any delete, so later repeats
     * for the same type simply match no rows.
     */
    public void resetQuesBankList() {
        try {
            // Trace for the stored rows A(type X, not downloaded), B(type X, downloaded) and
            // C(type Y, not downloaded): A deletes A, B is skipped, C deletes C, and only B is
            // left.
            List<LstQuestionBank> bankAnsList = getQuesBankData();
            for (int i = 0; i < bankAnsList.size(); i++) {
                LstQuestionBank bankModel = bankAnsList.get(i);
                // Downloaded questions are skipped here, and the delete filter below also spares
                // downloaded rows, so a downloaded row is not removed.
                if (bankModel.getIsDownloaded() != 1) {
                    // bank_ques_type is matched against the question's type string and
                    // bank_is_download is compared with the string "1".
                    DBHelper.getInstance(context).deleteWhere("table_ques_answer", "bank_ques_type = ? AND bank_is_download != ?", new String[]{bankModel.getQuesType(), "1"});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same steps as resetQuesBankList: for each non-downloaded question in a snapshot of
     * the table, delete the non-downloaded table_ques_answer rows of its bank_ques_type.
     */
    public void resetQuesBankListData() {
        try {
            // The list is taken once before deleting, so later entries may name rows already
            // removed; those deletes match nothing.
            List<LstQuestionBank> bankAnsList = getQuesBankData();
            for (int i = 0; i < bankAnsList.size(); i++) {
                LstQuestionBank bankModel = bankAnsList.get(i);
                if (bankModel.getIsDownloaded() != 1) {
                    DBHelper.getInstance(context).deleteWhere("table_ques_answer", "bank_ques_type = ? AND bank_is_download != ?", new String[]{bankModel.getQuesType(), "1"});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the table_question_type rows for one subject as TypeModel objects, with the download
     * flag written by updateDownloadStatusByType.
     */
    public ArrayList<TypeModel> getQuesTypeList(String subjectId) {
        ArrayList<TypeModel> quesTypeLists = new ArrayList<>();
        try {
            // subjectId filters on ques_type_sub_id; a subject with no stored types returns an
            // empty list.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("table_question_type", "ques_type_sub_id = ?", new String[]{subjectId});
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    TypeModel typeModel = new TypeModel();
                    typeModel.setQuestionTypeId(cursor.getString(cursor.getColumnIndex("ques_type_id")));
                    // ques_is_solved and ques_type_total_ques_count are parsed with
                    // Integer.valueOf, so a NULL in either ends the read, and the types collected
                    // so far are returned.
                    typeModel.setIsSolved(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ques_is_solved"))));
                    typeModel.setType(cursor.getString(cursor.getColumnIndex("ques_type_name")));
                    typeModel.setSubjectId(cursor.getString(cursor.getColumnIndex("ques_type_sub_id")));
                    // isDownload is not written by insertQuesType, so its value here comes from
                    // the table's stored default or from updateDownloadStatusByType.
                    typeModel.setIsDownload(cursor.getInt(cursor.getColumnIndex("isDownload")));
                    typeModel.setCount(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ques_type_total_ques_count"))));
                    quesTypeLists.add(typeModel);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return quesTypeLists;
    }

    /**
     * Lists the table_chapter_type rows for one subject as TypeModel objects, with the chapter id
     * in place of a type id.
     */
    public ArrayList<TypeModel> getChapterTypeList(String subjectId) {
        ArrayList<TypeModel> chapterTypeList = new ArrayList<>();
        try {
            // Filters on chapter_type_sub_id. The trailing space inside the clause does not change
            // the SQL.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("table_chapter_type", "chapter_type_sub_id = ? ", new String[]{subjectId});
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    TypeModel typeModel = new TypeModel();
                    typeModel.setChapterId(cursor.getString(cursor.getColumnIndex("chapter_type_id")));
                    typeModel.setIsSolved(Integer.valueOf(cursor.getString(cursor.getColumnIndex("chap_is_solved"))));
                    typeModel.setType(cursor.getString(cursor.getColumnIndex("chapter_type_name")));
                    typeModel.setSubjectId(cursor.getString(cursor.getColumnIndex("chapter_type_sub_id")));
                    // The isDownload value read here is the one updateDownloadStatusByChapter sets
                    // to 1.
                    typeModel.setIsDownload(cursor.getInt(cursor.getColumnIndex("isDownload")));
                    typeModel.setCount(Integer.valueOf(cursor.getString(cursor.getColumnIndex("chapter_total_ques_count"))));
                    chapterTypeList.add(typeModel);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chapterTypeList;
    }

    /**
     * Returns the integer in the first column of the first row of DBHelper's countMaxValues
     * cursor, or 0 when the cursor is null or empty or the call throws.
     */
    public int getMaxValues(String subjectId,String isChapter) {
        int count = 0;
        try {
            // The subject and chapter-flag strings are passed straight through; the query itself
            // is defined in DBHelper.
            Cursor cursor = DBHelper.getInstance(context).countMaxValues(subjectId,isChapter);
            if (cursor != null && cursor.moveToFirst()) {
                // Only column 0 of the first row is read; any further rows or columns are ignored.
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A result of 0 cannot be told apart from an error or an empty result.
        return count;
    }

    /**
     * Same single-value read as getMaxValues, using countMinValues, and it falls back to 0 when
     * there is no row.
     */
    public int getMinValues(String subjectId,String isChapter) {
        int count = 0;
        try {
            Cursor cursor = DBHelper.getInstance(context).countMinValues(subjectId,isChapter);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
    /**
     * Reads one integer from countMaxValuesByChapterID, passing the five strings in the same order
     * they arrive, and returns 0 when no row comes back or an exception is thrown.
     */
    public int getMaxValuesByChapterIDandSubjectID(String subjectId,String isChapter,String subID,String  chapID,String BMID) {
        int count = 0;
        try {
            Cursor cursor = DBHelper.getInstance(context).countMaxValuesByChapterID(subjectId,isChapter,subID,chapID,BMID);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Same single-value read as getMaxValuesByChapterIDandSubjectID, using
     * countMaxValuesByQuestionTypeID with the arguments unchanged in order.
     */
    public int getMaxValuesByQuestionIDandSubjectID(String subjectId,String isChapter,String subID,String  chapID,String BMID) {
        int count = 0;
        try {
            Cursor cursor = DBHelper.getInstance(context).countMaxValuesByQuestionTypeID(subjectId,isChapter,subID,chapID,BMID);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns one integer from countMaxPagesValues, or 0 on null, empty or error.
     */
    public int getMaxPagesValues(String chapterTypeId,String subjectId,int createdCount,String BMID,String isDownload,String isChapter) {
        int count = 0;
        try {
            // The arguments are reordered for DBHelper: isChapter and isDownload are moved ahead
            // of BMID, and createdCount goes last, unlike this method's own parameter order.
            Cursor cursor = DBHelper.getInstance(context).countMaxPagesValues(chapterTypeId,subjectId,isChapter,isDownload,BMID,createdCount);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Reads one integer from countMaxPagesValuesByChapterID; here createdCount is a string and the
     * five arguments are forwarded in their given order.
     */
    public int getMaxPagesValuesByChapterIDandSubjectID(String chapterTypeId,String subjectId,String createdCount,String BMID,String isDownload) {
        int count = 0;
        try {
            // No isChapter value is involved in this variant, unlike getMaxPagesValues.
            Cursor cursor = DBHelper.getInstance(context).countMaxPagesValuesByChapterID(chapterTypeId,subjectId,createdCount,BMID,isDownload);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Same single-value read using countMaxPagesValuesQuestionTypeID, with the arguments forwarded
     * in order and 0 returned when nothing is read.
     */
    public int getMaxPagesValuesByQuestionandSubjectID(String chapterTypeId,String subjectId,String createdCount,String BMID,String isDownload) {
        int count = 0;
        try {
            Cursor cursor = DBHelper.getInstance(context).countMaxPagesValuesQuestionTypeID(chapterTypeId,subjectId,createdCount,BMID,isDownload);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Question-type version of getMaxPagesValues, returning 0 when there is no row or the call
     * fails.
     */
    public int getMaxPagesValuesQuestionType(String chapterTypeId,String subjectId,int createdCount,String BMID,String isDownload,String isChapter) {
        int count = 0;
        try {
            // Applies the same reordering as getMaxPagesValues: isChapter and isDownload come
            // before BMID, and createdCount is passed last.
            Cursor cursor = DBHelper.getInstance(context).countMaxPagesValuesQuestionType(chapterTypeId,subjectId,isChapter,isDownload,BMID,createdCount);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Deletes all table_question_type rows of one subject. There is no try/catch, so a database
     * error reaches the caller. Running it before insertQuesType for the same subject keeps old
     * and new type lists from both being stored.
     */
    public void deleteQuesTypeList(String subId) {
        DBHelper.getInstance(context).deleteWhere("table_question_type", "ques_type_sub_id = ?", new String[]{subId});
    }

    /**
     * Deletes all table_chapter_type rows of one subject, letting exceptions propagate; it is the
     * chapter-list counterpart of deleteQuesTypeList.
     */
    public void deleteChapterTypeList(String subId) {
        DBHelper.getInstance(context).deleteWhere("table_chapter_type", "chapter_type_sub_id = ?", new String[]{subId});
    }
}
