/*
 * Keeps the app's single SQLite database file. It creates the tables, upgrades older schemas by
 * adding missing columns, and offers generic insert, query, update, delete and aggregate helpers
 * that take a table name. Most helpers limit rows to the current board, medium and class: they
 * append boardID, mediumID and classID conditions whose values come from the shared Preference.
 * Others, such as create, insertWithoutBMC, deleteWhereData, selectByField, selectWhere, selectAll
 * with a where clause and rawQuery, run only the caller's SQL. The scoped helpers build the WHERE
 * text and its argument array together through add, so the caller's placeholders bind first and
 * the three scope values bind last. Returned Cursors stay open for the caller to read and close,
 * while delete and the bulk clearing methods empty whole tables across every board, medium and
 * class.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;

/**
 * pattern: singleton Singleton implementation for performing database
 * operations such as create, delete, update and delete data from database
 *
 */
public class DBHelper extends SQLiteOpenHelper implements DBConstant {

    /**
     * Stored so that update and the select helpers can fetch Preference again. onUpgrade checks it
     * before running its migration steps.
     */
    private Context context;
    /**
     * Supplies the board, medium and class values that scope queries and inserts. The constructor
     * sets it, and several methods reassign it from Preference.getInstance, so every later call on
     * this helper uses whatever object that call returned.
     */
    public Preference preference;
    /**
     * The shared helper handed out by getInstance. It is built on the first call and reused
     * afterwards, so only the context passed on that first call is kept.
     */
    public static DBHelper instance = null;

    /**
     * creates the helper for the application database
     *
     * @param context
     */
    public DBHelper(Context context) {
        // Opens or creates ssvschooldb.db with the default cursor factory at schema version 30.
        // SQLiteOpenHelper calls onCreate for a new file and onUpgrade when an existing file
        // records a lower version. Raising this number is therefore what makes installed copies
        // run the migration code in onUpgrade.
        super(context, "ssvschooldb.db", null, 30);
        this.context = context;
        // Caches the Preference instance so the scoping helpers can read the current board, medium
        // and class without a context argument.
        preference = Preference.getInstance(context);
    }

    /**
     * used for database operation in difffent activity
     *
     * @param context - database context
     * @return DBHelper Object
     */
    public static DBHelper getInstance(Context context) {
        // Builds the helper lazily on first use. Later calls return that same object even when
        // they pass a different context.
        if (instance == null)
            instance = new DBHelper(context);

        return instance;
    }

    /**
     * used for create databasetable, called by system if table is not present
     *
     * @param db - SQLiteDatabase Object
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so running onCreate on a database that already has
        // some tables adds only the missing ones; onUpgrade relies on this by calling it first.
        // Nearly every table has boardID, mediumID and classID text columns that the scoped
        // helpers filter on. tblModuleStatus, tblSubjectStatus, tblChapterStatus and
        // tblDownloadData have none of them, so only the unscoped helpers can read or write those
        // four.
        db.execSQL(" CREATE TABLE IF NOT EXISTS StudySolutionList( Id integer primary key autoincrement, TextBookID text, TextBookCount text, displayIndex integer, boardID text, mediumID text, classID text, SystemDateTimeFormat text, YearCodeDisp text, TextBookMirrorFor integer, TextBookName text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS StudySolutionChapterList( Id integer primary key autoincrement, chapterID text, chapterName text, TextBookID text, boardID text, mediumID text, classID text, displayIndex integer, numberExercises text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tableTextbookList( Id integer primary key autoincrement, tbId text, tbName text, tbCount text, tbPdf text, tbDesc text, tbSize text, boardID text, mediumID text, classID text, tbDownload text, tbAdobe text, displayIndex integer, TextBookPdfMirrorFor integer, tbImage text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tableSyllabusList( Id integer primary key autoincrement, syllabusId text, syllabusNameDisplay text, syllabusName text, syllabusTablePdf text, syllabusListImage text, subjectCode text, boardID text, mediumID text, classID text, syllabusSubjectStatusDownlaod text, syllabusDownloadStatus text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tableVideoStudyList( Id integer primary key autoincrement, videoStudyId text, boardID text, mediumID text, classID text, videoStudySubjectId text, studyVideoCount text, studyVideoSubName text, studyVideoImage text); ");
        // The three download flags default to 0. A row inserted without them reads 0 in those
        // columns until update sets them.
        db.execSQL(" CREATE TABLE IF NOT EXISTS tableQuestionSolutionList( Id integer primary key autoincrement, chapterTopicIdSolutionList text, chapterID text, isDownload integer default 0, topper_ans_pdf_status integer default 0, isDownloadPaperSet integer default 0, QuesSolExerciseName text, quesPaperSetId text, quesPaperSetName text, topper_ans_pdf text, paper_que_pdf text, boardID text, mediumID text, classID text, completeAnswer text, paper_subject_id text, yearId text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tableQuestionSolutionIndexList( Id integer primary key autoincrement, solIndexChapterTopicId text, SolIndexChapterExerciseName text, chapterTopicIdIndexList text, QuesSolQuesId text, QuesSolDesc text, QuesSolAnsDesc text, QuesSolIsAnswered text, QuesSolMark text, QuesSolIndex integer, displayIndex text, QuesSolType text, QuesSolSubDisplay text, QuesSolIsFav text, SolutionSyncStatus text, questionSolUserId text, SolutionSubID text, solutionPageNumber text, paperSetIdIndex text, paperSetNameIndex text, paperIsSubQuestion text, boardID text, mediumID text, classID text, paper_chapter_id text, paper_year_id text, paper_topic_id text, paper_BookMasterID text, isDownload integer default 0, paperIndexSubQuesCount text, IsToShowQuestion text, PaperUserId text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tableFavourite( Id integer primary key autoincrement, favChapterTopicId text, favChapterExerciseName text, favQuestionType text, favQuestionId text, boardID text, mediumID text, classID text, favSyncStatus text, favUserId text, favQuesDesc text, favAnsDesc text, favQuesMark text, favChapterTopicName text, favSubId text, favColSubName text, favHeading text, favSubHeading text, favDescription text, isFavColumn text, favPaperSetId text, favPaperSetName text, favSubQuesCount text, favSubCount text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tablePaperYear( Id integer primary key autoincrement, paperSetId text, setName text, yearSubId text, paperTotalMarks text, paperYear text, boardID text, mediumID text, classID text, yearId text, yearSubject text); ");
        // Price columns default to 0.0 and isBuy to 0. A catalog row inserted without price or
        // purchase values still reads numeric zeros rather than NULL.
        db.execSQL(" CREATE TABLE IF NOT EXISTS tablePaperTable( Id integer primary key autoincrement, paperSubjectId text, paperSubjectName text, paperSubjectImage text, paperYearCount text, priceInr double default 0.0, priceUsd double default 0.0, priceInrMarket double default 0.0, priceUsdMarket double default 0.0, isBuy boolean default 0,boardID text, mediumID text, classID text, inrCurrencyID text ,usdCurrencyID text ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tableQuesBank( Id integer primary key autoincrement, quesChapCount text, quesTypeName text, questionId text, quesSubjectName text, subjectCode text, quesTotal text, priceInr double default 0.0, priceUsd double default 0.0, priceInrMarket double default 0.0, priceUsdMarket double default 0.0, boardID text, mediumID text, classID text, isBuy boolean default 0, inrCurrencyID text ,usdCurrencyID text ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS tablePaperYearTable( Id integer primary key autoincrement, paperSubjectId text, chapterCount integer, yearCount integer, paperSubjectName text, paperSubjectImage text, priceInr double default 0.0, priceUsd double default 0.0, priceInrMarket double default 0.0, priceUsdMarket double default 0.0, boardID text, mediumID text, classID text, isBuy boolean default 0, inrCurrencyID text ,usdCurrencyID text ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS table_paper_set( id integer primary key autoincrement, PaperSet integer, SubjectID text, boardID text, mediumID text, classID text, SubjectNameDisp text, Type text, YearCodeDisp text, yearId text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS GraphTable( Id integer primary key autoincrement, masterQuestionChapterId text, YearId text, ChapterName text, YearCode text, questionCount integer, questionMark integer, boardID text, mediumID text, classID text, subjectId text, userID text ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS table_chapter_type( id integer primary key autoincrement, chapter_type_id text, chap_is_solved text, chapter_total_ques_count text, chapter_type_name text, boardID text, mediumID text, classID text, isDownload integer default 0, chapter_type_sub_id text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS table_question_type( id integer primary key autoincrement, ques_type_id text, ques_is_solved text, ques_type_total_ques_count text, ques_type_name text, boardID text, mediumID text, classID text, isDownload integer default 0, ques_type_sub_id text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS table_ques_answer( id integer primary key autoincrement, bank_chapter_name text, bank_fav text, bank_is_download text, bank_paperset_id text, bank_paper_set_name text, bank_answer text, bank_ques_desc text, bank_ques_id text, bank_index integer, bank_mark text, bank_sub_id text, bank_subject_name text, bank_syn_status text, bank_ques_type text, bank_user_id text, bank_ques_type_bank text, bank_ques_is_chapter text, bank_ques_chapter_id text, bank_ques_year_id text, bank_ques_topic_id text, bank_ques_BookMasterID text, imp_text text, boardID text, mediumID text, classID text, star_count integer, page_index integer, bank_ques_type_name text); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS table_ques_type_ques_answer( id integer primary key autoincrement, bank_chapter_name text, bank_fav text, bank_is_download text, bank_paperset_id text, bank_paper_set_name text, bank_answer text, bank_ques_desc text, bank_ques_id text, bank_index integer, bank_mark text, bank_sub_id text, bank_subject_name text, bank_syn_status text, bank_ques_type text, bank_user_id text, bank_ques_type_bank text, bank_ques_is_chapter text, bank_ques_chapter_id text, bank_ques_year_id text, boardID text, mediumID text, classID text, bank_ques_topic_id text, bank_ques_BookMasterID text, imp_text text, star_count integer, page_index integer, bank_ques_type_name text); ");
        // Unlike most tables, ExerciseList has no primary key and Id is plain text. Inserting the
        // same Id twice keeps two rows, and deleteWhere or update with an Id condition then
        // touches both.
        db.execSQL(" CREATE TABLE IF NOT EXISTS ExerciseList( Id text, exercise_name text, chapterID text, TextBookID text, isDownload integer default 0, displayIndex integer, boardID text, mediumID text, classID text, exercise_page_no text); ");
        db.execSQL("  CREATE TABLE if not exists FCM( Id integer primary key autoincrement, Title text, Desc text, Messageid text, image text, boardID text, mediumID text, classID text, UserID text, isRead integer ); ");
        db.execSQL(" CREATE TABLE if not exists Questioncount( Id integer primary key autoincrement, QuestionID text, UserID text, boardID text, mediumID text, classID text, Type text ); ");
        db.execSQL(" CREATE TABLE if not exists TblCart( Id integer primary key autoincrement, Price double, Currency text, Subject text, SubjectId text, boardID text, mediumID text, classID text, Section text ); ");
        // tblFirebase has no key column. Every insert adds a new row, and its counters start at 0
        // unless the ContentValues supply them.
        db.execSQL(" CREATE TABLE if not exists tblFirebase( total_QuestionView int default 0, total_Session int default 0, videos_Watched int default 0, tb_DownLoad int default 0, tb_Question_View int default 0, pre_paper_Question_view int default 0, question_Bank_View int default 0, boardID text, mediumID text, classID text, important_Question_view int default 0, syllbus_DownLoad int default 0, question_search int default 0, favorite_mark int default 0, date text ); ");
        db.execSQL(" CREATE TABLE if not exists tblImagePath( moduleCode text, boardID text, mediumID text, classID text  ); ");
        db.execSQL(" CREATE TABLE if not exists RecentSearch( Id integer primary key autoincrement, serachtext text, cropImage text, file text, imageText text, timeText text, boardID text, mediumID text, classID text, image text ); ");
        db.execSQL(" CREATE TABLE if not exists chapter_video( Id integer primary key autoincrement, video_chapter text, chapter_subject_id text, boardID text, mediumID text, classID text, video_chapter_id text ); ");
        db.execSQL(" CREATE TABLE if not exists chapter_video_list( Id integer primary key autoincrement, VideoMasterID text, boardID text, mediumID text, classID text, subjectID text, chapterID text, videoGroupID text, videoTitle text, video_chapter text, description text, videoURLPath text, videoThumb text, videoURLID text, videoCount integer, SubjectName text, viewCount integer, likeCount integer, disLikeCount integer, isLikedByCurrentUser integer, disDisLikedByCurrentUser integer, disLikeCountYubtube integer, likeCountYubtube integer, viewCountYubtube integer, isFavouriteByCurrentUser text ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS samplePaper( Id integer primary key autoincrement, SubjectName text, SubjectID text, SubjectCode text, QuestionCount integer, boardID text, mediumID text, classID text, SamplePaperCount integer, priceInr double default 0.0, priceUsd double default 0.0, priceInrMarket double default 0.0, priceUsdMarket double default 0.0, isBuy boolean default 0, inrCurrencyID text ,Type text ,usdCurrencyID text ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS samplePapersData1( Id integer primary key autoincrement, SubjectID text, samplePaperID text , isSolved boolean, isDownloaded boolean, paperName text, totalMarks integer, ansStatus integer default 0 , passingMarks integer, paperCode text, duration text, boardID text, mediumID text, classID text, chapterCount integer, paperUrl text, ansUrl text, type_module text, isInstitutePaper boolean, queCount integer ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS samplePaperQueAns( id integer primary key autoincrement, chapterName text, isFAv boolean, paperSetId text, paperSetName text, answer text, description text, isDownload boolean, questionId text, topicId integer, yearId text, year integer, quesIndex integer, boardID text, mediumID text, classID text, TextBookID text, queMark text, SubjectID text, syncStatus text, subjectName text, questionType text, user_id text, quesTypeName text, sampleID text, isSamplePaper boolean, imp_text text, star_count integer, chapterID text); ");
        db.execSQL(" CREATE TABLE if not exists series_video_table( Id integer primary key autoincrement, series_name text, groubID text, chapter_subject_id text, boardID text, mediumID text, classID text, video_chapter_id text ); ");
        // tblDownloadData lacks the scope columns. Inserting through insert would add boardID,
        // mediumID and classID keys the table does not have, so rows must go in through create or
        // insertWithoutBMC.
        db.execSQL(" CREATE TABLE if not exists tblDownloadData( id text, title text, downloadPath text, staus text, type text ); ");
        db.execSQL(" CREATE TABLE if not exists series_video_list( Id integer primary key autoincrement, boardID text, mediumID text, classID text, VideoMasterID text, subjectID text, chapterID text, videoGroupID text, videoTitle text, chapterName text, description text, videoURLPath text, videoThumb text, videoURLID text, SubjectName text, videoCount text, videoSeriesName text, viewCount integer, likeCount integer, disLikeCount integer, isLikedByCurrentUser integer, disDisLikedByCurrentUser integer, disLikeCountYoutube integer, likeCountYoutube integer, viewCountYoutube integer, isFavouriteByCurrentUser text ); ");
        db.execSQL(" CREATE TABLE if not exists tblModuleStatus( moduleCode text, moduleStatus int ); ");
        db.execSQL(" CREATE TABLE if not exists tblSubjectStatus( moduleCode text, subjectStatus int, SubjectID text ); ");
        db.execSQL(" CREATE TABLE if not exists tblChapterStatus( moduleCode text, chapterStatus int, chapterID text, SubjectID text ); ");
        // tblSync stores datetime with a default of 0. A row inserted without a time reads 0
        // there.
        db.execSQL(" CREATE TABLE if not exists tblSync( id text, boardID text, mediumID text, classID text, apiName text, datetime long default 0 ); ");
        db.execSQL(" CREATE TABLE if not exists table_popular_search( boardID text, mediumID text, classID text, popular_question text, popular_answer text, popular_subject_name text, search_count text, popular_page_no integer, popular_page_index text ); ");
    }

    /**
     * used to inset data into database
     *
     * @param TABLE - table name which data to insert
     * @param input - ContentValues Object for key value pair
     * @return result
     */
    public long insert(String TABLE, ContentValues input) {
        // Writes the current board, medium and class into the caller's ContentValues, replacing
        // any values already under those keys. The caller's object itself is changed, so reusing
        // it for another insert carries these three keys along.
        input.put("boardID", preference.getBoardId());
        input.put("mediumID", preference.getMediumId());
        input.put("classID", preference.getClassId());

        SQLiteDatabase db = this.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
        // when the table has no boardID, mediumID or classID column.
        long rowId = db.insert(TABLE, null, input); // insert value using key(column name) and value
        return rowId;
    }
    /**
     * Returns the largest bank_is_download among question-bank rows for one chapter flag, subject,
     * chapter and page in the current scope; bankQuestionIssue is the value compared with
     * page_index. tableName is pasted into the SQL text, so it must be one of the question-bank
     * tables that has these columns.
     */
    public Cursor countMaxPagesValues(String tableName, String column,String isChapter, String subID, String chapterID,int bankQuestionIssue) {
        SQLiteDatabase db = this.getReadableDatabase();
        // An aggregate without GROUP BY always yields exactly one row, and that row holds NULL
        // when no row matches. Worked example: matching rows with bank_is_download "0" and "1"
        // give "1". With no match the caller gets a single NULL cell rather than an empty cursor.
        Cursor c = db.rawQuery("SELECT max(bank_is_download) FROM " + tableName + " WHERE bank_ques_is_chapter =  ? and bank_sub_id= ? and bank_ques_chapter_id = ? and page_index = ? AND boardID= ? AND mediumID= ? AND classID= ?",
                new String[]{String.valueOf(isChapter), String.valueOf(subID), String.valueOf(chapterID), String.valueOf(bankQuestionIssue), String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }

    /**
     * Returns the highest page_index stored for one chapter of one subject in the current scope.
     * For example, rows on pages 1, 1 and 3 give 3, and no rows give NULL.
     */
    public Cursor countMaxPagesValuesByChapterID(String tableName, String column,String isChapter, String subID,String chapterID) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The result is a single aggregate row, so the trailing ORDER BY does not change what the
        // caller reads.
        Cursor c = db.rawQuery("SELECT max(page_index) FROM " + tableName + " WHERE bank_ques_is_chapter =  ? and bank_sub_id= ? and bank_ques_chapter_id = ? AND boardID= ? AND mediumID= ? AND classID= ?   order by page_index desc",
                new String[]{String.valueOf(isChapter), String.valueOf(subID), String.valueOf(chapterID), String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }

    /**
     * Same lookup as countMaxPagesValues, but it matches the question type in bank_ques_type
     * instead of the chapter in bank_ques_chapter_id.
     */
    public Cursor countMaxPagesValuesQuestionType(String tableName, String column,String isChapter, String subID, String questionTypeID,int bankQuestionIssue) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT max(bank_is_download) FROM " + tableName + " WHERE bank_ques_is_chapter =  ? and bank_sub_id= ? and bank_ques_type = ? and page_index = ? AND boardID= ? AND mediumID= ? AND classID= ?",
                new String[]{String.valueOf(isChapter), String.valueOf(subID), String.valueOf(questionTypeID), String.valueOf(bankQuestionIssue), String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }

    /**
     * Highest page_index for one question type. The argument named chapterID is bound to
     * bank_ques_type, so callers pass a question type id here.
     */
    public Cursor countMaxPagesValuesQuestionTypeID(String tableName, String column,String isChapter, String subID,String chapterID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT max(page_index) FROM " + tableName + " WHERE bank_ques_is_chapter =  ? and bank_sub_id= ? and bank_ques_type = ? AND boardID= ? AND mediumID= ? AND classID= ?   order by page_index desc",
                new String[]{String.valueOf(isChapter), String.valueOf(subID), String.valueOf(chapterID), String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }
    /**
     * Returns the largest bank_index for one chapter of a subject in the current scope. For
     * example, indexes 1, 2 and 5 give 5; with no rows the single result cell is NULL.
     */
    public Cursor countMaxValuesByChapterID(String tableName, String column,String isChapter, String subID,String chapterID ) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT max(bank_index) FROM " + tableName + " WHERE bank_ques_is_chapter =  ? and bank_sub_id= ? and bank_ques_chapter_id = ? AND boardID= ? AND mediumID= ? AND classID= ?  order by bank_index desc",
                new String[]{String.valueOf(isChapter), String.valueOf(subID), String.valueOf(chapterID), String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;

    }
    /**
     * Same as countMaxValuesByChapterID, but it filters on bank_ques_type, so the maximum index is
     * taken per question type.
     */
    public Cursor countMaxValuesByQuestionTypeID(String tableName, String column,String isChapter, String subID,String questionTypeID ) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT max(bank_index) FROM " + tableName + " WHERE bank_ques_is_chapter =  ? and bank_sub_id= ? and bank_ques_type = ? AND boardID= ? AND mediumID= ? AND classID= ?   order by bank_index desc",
                new String[]{String.valueOf(isChapter), String.valueOf(subID), String.valueOf(questionTypeID), String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;

    }

    /**
     * used for count total number of records from database
     *
     * @param TABLE - table name
     * @return Cursor Object
     */
    public Cursor count(String TABLE) {
        // Counts only the rows of the current board, medium and class. The cursor has one row and
        // one column; the caller must move to the first row, read column 0, and close the cursor.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("select count(*) from " + TABLE + " where boardID= ? AND mediumID= ? AND classID= ?",
                new String[]{String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }

    public Cursor countMaxValues(String TABLE, String column) {
        SQLiteDatabase db = this.getReadableDatabase();
        // column and TABLE are pasted into the SQL text, while only the scope values are bound.
        // With no matching rows, MAX returns one row holding NULL.
        Cursor c = db.rawQuery("SELECT MAX(" + column + ") FROM " + TABLE + " where boardID= ? AND mediumID= ? AND classID= ?",
                new String[]{String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }

    public Cursor countMinValues(String TABLE, String column) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Mirror of countMaxValues using MIN over the same scoped rows.
        Cursor c = db.rawQuery("SELECT MIN(" + column + ") FROM " + TABLE + " where boardID= ? AND mediumID= ? AND classID= ?",
                new String[]{String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }

    /**
     * used for delete all records of a table
     *
     * @param TABLE - table name
     * @return result
     */
    public long delete(String TABLE) {

        // The delete passes no WHERE clause, so it removes every row of the table for every board,
        // medium and class, not just the current scope.
        SQLiteDatabase db = this.getWritableDatabase();


        long rowId = db.delete(TABLE, null, null);

        return rowId;
    }

    /**
     * used for delete records from database table with whare condition
     *
     * @param TABLE - table name
     * @return result
     */
    public long deleteWhere(String TABLE, String where, String[] args) {
        // Builds the scoped condition by appending the three scope placeholders. For example,
        // "chapterID = ?" with args {"12"} becomes "chapterID = ? AND boardID= ? AND mediumID = ?
        // AND classID = ?" with args {"12", board, medium, class}. SQL's AND binds tighter than
        // OR, so a caller clause that uses OR must be wrapped in parentheses for the scope to
        // cover all of it.
        if (where == null || where.isEmpty())
            where = "boardID= ? AND mediumID = ? AND classID = ?";
        else
            where = where + " AND boardID= ? AND mediumID = ? AND classID = ?";

        // add needs a real array to copy from, so a null args becomes an empty one. With no caller
        // clause the three scope values are then the only bound arguments.
        if (args == null)
            args = new String[0];

        // The order must match the placeholders: the caller's values come first, then board,
        // medium and class.
        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());

        SQLiteDatabase db = this.getWritableDatabase();


        // Returns the number of rows removed. Only rows of the current scope that also meet the
        // caller's condition are deleted.
        long rowId = db.delete(TABLE, where, args);

        return rowId;
    }

    /**
     * used for update records
     *
     * @param TABLE - table name
     * @param input - ContentValues Object for key value pair
     * @param where - condition string
     * @param args  - condition value
     * @return result
     */
    public int update(String TABLE, ContentValues input, String where, String[] args) {
        // Fetches Preference again before reading the scope values, so the filter uses whatever
        // instance getInstance returns at this moment.
        preference = Preference.getInstance(context);
        if (where == null || where.isEmpty())
            where = "boardID= ? AND mediumID = ? AND classID = ?";
        else
            where = where + " AND boardID= ? AND mediumID = ? AND classID = ?";
        if (args == null)
            args = new String[0];

        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());


        SQLiteDatabase db = this.getWritableDatabase();

        // SQLiteDatabase.update returns how many rows changed. Rows of other boards, mediums or
        // classes are never touched, and 0 means nothing in the current scope matched.
        int rowId = db.update(TABLE, input, where, args);
        return rowId;
    }

    /**
     * used for get all records data with some condition
     *
     * @param TABLE - table name
     * @param where - condition string
     * @param args  - condition value
     * @return Cursor Object
     */
    public Cursor selectAllWhere(String TABLE, String where, String[] args) {
        // Fetches Preference again so the scope values appended below are read at call time.
        preference = Preference.getInstance(context);
        if (where == null || where.isEmpty())
            where = "boardID= ? AND mediumID = ? AND classID = ?";
        else
            where = where + " AND boardID= ? AND mediumID = ? AND classID = ?";
        if (args == null)
            args = new String[0];

        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());

        SQLiteDatabase db = this.getReadableDatabase();

        // A null column list returns every column. There is no grouping or ordering, so the order
        // of rows is whatever SQLite produces.
        Cursor c = db.query(TABLE, null, where, args, null, null, null);
        return c; // return cursor object
    }

    /**
     * used for get all records data with some condition
     *
     * @param TABLE - table name
     * @param where - condition string
     * @param args  - condition value
     * @return Cursor Object
     */
    public Cursor selectAllWhereColumn(String TABLE, String where, String[] args) {
        // Builds the same scoped query as selectAllWhere and also returns every column.
        preference = Preference.getInstance(context);
        if (where == null || where.isEmpty())
            where = "boardID= ? AND mediumID = ? AND classID = ?";
        else
            where = where + " AND boardID= ? AND mediumID = ? AND classID = ?";
        if (args == null)
            args = new String[0];

        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.query(TABLE, null, where, args, null, null, null);
        return c; // return cursor object
    }

    /**
     * used for get records data between condition
     *
     * @param table   - table name
     * @param where   - condition string
     * @param args    - condition value
     * @param orderBy -
     * @return Cursor Object
     */
    public Cursor selectWhereOrderBy(String table, String where, String[] args, String orderBy) {
        // Fetches Preference again so the scope is current before the condition is built.
        preference = Preference.getInstance(context);
        if (where == null || where.isEmpty())
            where = "boardID= ? AND mediumID = ? AND classID = ?";
        else
            where = where + " AND boardID= ? AND mediumID = ? AND classID = ?";
        if (args == null)
            args = new String[0];

        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());

        SQLiteDatabase db = this.getReadableDatabase();
        // orderBy is passed through as raw SQL, such as "displayIndex ASC". With null the rows
        // come back in no guaranteed order.
        Cursor c = db.query(table, null, where, args, null, null, orderBy);
        return c;
    }

    /**
     * used for delete records of cart
     */
    public void clearCart() {
        // Empties the cart for every board, medium and class. deleteSection, by contrast, removes
        // one section within the current scope.
        delete("TblCart");
    }

    /**
     * update table when upgrading and database version of apk
     *
     * @param db         - SQLiteDatabase Object
     * @param oldVersion - old version of databse
     * @param newVersion - new version of database
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Runs onCreate first so that every table in the current schema exists. Its IF NOT EXISTS
        // statements leave tables that already exist, and their rows, as they were.
        onCreate(db);
        // The migration steps below run only when the helper was built with a non-null context.
        if (context != null) {
            db.execSQL(" CREATE TABLE if not exists TblCart( Id integer primary key autoincrement, Price double, Currency text, Subject text, SubjectId text, boardID text, mediumID text, classID text, Section text ); ");
            db.execSQL(" CREATE TABLE if not exists RecentSearch( Id integer primary key autoincrement, serachtext text, cropImage text, file text, imageText text, timeText text, boardID text, mediumID text, classID text, image text ); ");
            db.execSQL(" CREATE TABLE if not exists tblFirebase( total_QuestionView int default 0, total_Session int default 0, videos_Watched int default 0, tb_DownLoad int default 0, tb_Question_View int default 0, pre_paper_Question_view int default 0, question_Bank_View int default 0, boardID text, mediumID text, classID text, important_Question_view int default 0, syllbus_DownLoad int default 0, question_search int default 0, favorite_mark int default 0, date text ); ");
            // CREATE TABLE IF NOT EXISTS never changes a table that already exists, so older
            // tables still lack newer columns at this point. alterTable appends each listed column
            // only when it is missing, so this list can run from any earlier version, or more than
            // once, and each column is added at most once.
            alterTable(db, "tableQuesBank", "priceInr", " double default 0.0");
            alterTable(db, "tableQuesBank", "priceUsd", " double default 0.0");
            alterTable(db, "tableQuesBank", "isBuy", " boolean default 0");
            alterTable(db, "tableQuesBank", "inrCurrencyID", " text");
            alterTable(db, "tableQuesBank", "usdCurrencyID", " text");
            db.execSQL(" CREATE TABLE IF NOT EXISTS GraphTable( Id integer primary key autoincrement, masterQuestionChapterId text, YearId text, ChapterName text, YearCode text, questionCount integer, questionMark integer, boardID text, mediumID text, classID text, subjectId text, userID text ); ");
            alterTable(db, "tablePaperTable", "priceInr", " double default 0.0");
            alterTable(db, "tablePaperTable", "priceUsd", " double default 0.0");
            alterTable(db, "tablePaperTable", "isBuy", " boolean default 0");
            alterTable(db, "tablePaperTable", "inrCurrencyID", " text");
            alterTable(db, "tablePaperTable", "usdCurrencyID", " text");
            alterTable(db, "tablePaperYearTable", "priceInr", " double default 0.0");
            alterTable(db, "tablePaperYearTable", "priceUsd", " double default 0.0");
            alterTable(db, "tablePaperYearTable", "isBuy", " boolean default 0");
            alterTable(db, "tablePaperYearTable", "inrCurrencyID", " text");
            alterTable(db, "tablePaperYearTable", "usdCurrencyID", " text");
            alterTable(db, "tableQuestionSolutionIndexList", "paper_topic_id", " text");
            alterTable(db, "tableQuestionSolutionIndexList", "paper_BookMasterID", " text");
            alterTable(db, "tableQuestionSolutionIndexList", "paper_year_id", " text");
            alterTable(db, "tableQuestionSolutionIndexList", "paper_chapter_id", " text");
            alterTable(db, "table_ques_answer", "bank_ques_BookMasterID", " text");
            alterTable(db, "table_ques_answer", "bank_ques_year_id", " text");
            alterTable(db, "table_ques_answer", "bank_ques_topic_id", " text");
            alterTable(db, "table_ques_type_ques_answer", "bank_ques_BookMasterID", " text");
            alterTable(db, "table_ques_type_ques_answer", "bank_ques_year_id", " text");
            alterTable(db, "table_ques_type_ques_answer", "bank_ques_topic_id", " text");
            // When ADD COLUMN has a default, SQLite fills existing rows with it. Question rows
            // stored before this column existed therefore read page_index 1.
            alterTable(db, "table_ques_answer", "page_index", " integer default 1");
            alterTable(db, "table_ques_type_ques_answer", "page_index", " integer default 1");

            db.execSQL(" CREATE TABLE if not exists series_video_table( Id integer primary key autoincrement, series_name text, groubID text, chapter_subject_id text, boardID text, mediumID text, classID text, video_chapter_id text ); ");
            db.execSQL(" CREATE TABLE if not exists series_video_list( Id integer primary key autoincrement, boardID text, mediumID text, classID text, VideoMasterID text, subjectID text, chapterID text, videoGroupID text, videoTitle text, chapterName text, description text, videoURLPath text, videoThumb text, videoURLID text, SubjectName text, videoCount text, videoSeriesName text, viewCount integer, likeCount integer, disLikeCount integer, isLikedByCurrentUser integer, disDisLikedByCurrentUser integer, disLikeCountYoutube integer, likeCountYoutube integer, viewCountYoutube integer, isFavouriteByCurrentUser text ); ");

            // Tables that gain the scope columns here leave them NULL in rows that already
            // existed. The scoped helpers compare with "=", and NULL never equals a bound value,
            // so those older rows drop out of every scoped query, count, update and deleteWhere.
            alterTable(db, "StudySolutionList", "boardID", " text");
            alterTable(db, "StudySolutionList", "mediumID", " text");
            alterTable(db, "StudySolutionList", "classID", " text");

            alterTable(db, "StudySolutionChapterList", "boardID", " text");
            alterTable(db, "StudySolutionChapterList", "mediumID", " text");
            alterTable(db, "StudySolutionChapterList", "classID", " text");

            alterTable(db, "tableTextbookList", "boardID", " text");
            alterTable(db, "tableTextbookList", "mediumID", " text");
            alterTable(db, "tableTextbookList", "classID", " text");

            alterTable(db, "tableSyllabusList", "boardID", " text");
            alterTable(db, "tableSyllabusList", "mediumID", " text");
            alterTable(db, "tableSyllabusList", "classID", " text");

            alterTable(db, "tableVideoStudyList", "boardID", " text");
            alterTable(db, "tableVideoStudyList", "mediumID", " text");
            alterTable(db, "tableVideoStudyList", "classID", " text");

            alterTable(db, "tableQuestionSolutionList", "boardID", " text");
            alterTable(db, "tableQuestionSolutionList", "mediumID", " text");
            alterTable(db, "tableQuestionSolutionList", "classID", " text");

            alterTable(db, "tableQuestionSolutionIndexList", "boardID", " text");
            alterTable(db, "tableQuestionSolutionIndexList", "mediumID", " text");
            alterTable(db, "tableQuestionSolutionIndexList", "classID", " text");

            alterTable(db, "tableFavourite", "boardID", " text");
            alterTable(db, "tableFavourite", "mediumID", " text");
            alterTable(db, "tableFavourite", "classID", " text");

            alterTable(db, "tablePaperYear", "boardID", " text");
            alterTable(db, "tablePaperYear", "mediumID", " text");
            alterTable(db, "tablePaperYear", "classID", " text");

            alterTable(db, "tableQuesBank", "boardID", " text");
            alterTable(db, "tableQuesBank", "mediumID", " text");
            alterTable(db, "tableQuesBank", "classID", " text");

            alterTable(db, "tablePaperYearTable", "boardID", " text");
            alterTable(db, "tablePaperYearTable", "mediumID", " text");
            alterTable(db, "tablePaperYearTable", "classID", " text");

            alterTable(db, "tablePaperTable", "boardID", " text");
            alterTable(db, "tablePaperTable", "mediumID", " text");
            alterTable(db, "tablePaperTable", "classID", " text");

            alterTable(db, "table_paper_set", "boardID", " text");
            alterTable(db, "table_paper_set", "mediumID", " text");
            alterTable(db, "table_paper_set", "classID", " text");

            alterTable(db, "table_chapter_type", "boardID", " text");
            alterTable(db, "table_chapter_type", "mediumID", " text");
            alterTable(db, "table_chapter_type", "classID", " text");

            alterTable(db, "table_question_type", "boardID", " text");
            alterTable(db, "table_question_type", "mediumID", " text");
            alterTable(db, "table_question_type", "classID", " text");

            alterTable(db, "table_ques_answer", "boardID", " text");
            alterTable(db, "table_ques_answer", "mediumID", " text");
            alterTable(db, "table_ques_answer", "classID", " text");

            alterTable(db, "table_ques_type_ques_answer", "boardID", " text");
            alterTable(db, "table_ques_type_ques_answer", "mediumID", " text");
            alterTable(db, "table_ques_type_ques_answer", "classID", " text");

            alterTable(db, "ExerciseList", "boardID", " text");
            alterTable(db, "ExerciseList", "mediumID", " text");
            alterTable(db, "ExerciseList", "classID", " text");

            alterTable(db, "FCM", "boardID", " text");
            alterTable(db, "FCM", "mediumID", " text");
            alterTable(db, "FCM", "classID", " text");

            alterTable(db, "Questioncount", "boardID", " text");
            alterTable(db, "Questioncount", "mediumID", " text");
            alterTable(db, "Questioncount", "classID", " text");

            alterTable(db, "TblCart", "boardID", " text");
            alterTable(db, "TblCart", "mediumID", " text");
            alterTable(db, "TblCart", "classID", " text");

            alterTable(db, "RecentSearch", "boardID", " text");
            alterTable(db, "RecentSearch", "mediumID", " text");
            alterTable(db, "RecentSearch", "classID", " text");

            alterTable(db, "chapter_video", "boardID", " text");
            alterTable(db, "chapter_video", "mediumID", " text");
            alterTable(db, "chapter_video", "classID", " text");

            alterTable(db, "samplePaper", "boardID", " text");
            alterTable(db, "samplePaper", "mediumID", " text");
            alterTable(db, "samplePaper", "classID", " text");

            alterTable(db, "samplePapersData1", "boardID", " text");
            alterTable(db, "samplePapersData1", "mediumID", " text");
            alterTable(db, "samplePapersData1", "classID", " text");

            alterTable(db, "samplePaperQueAns", "boardID", " text");
            alterTable(db, "samplePaperQueAns", "mediumID", " text");
            alterTable(db, "samplePaperQueAns", "classID", " text");

            alterTable(db, "series_video_table", "boardID", " text");
            alterTable(db, "series_video_table", "mediumID", " text");
            alterTable(db, "series_video_table", "classID", " text");

            alterTable(db, "samplePapersData1", "paperUrl", " text");
            alterTable(db, "samplePapersData1", "ansUrl", " text");

            db.execSQL(" CREATE TABLE if not exists tblModuleStatus( moduleCode text, moduleStatus int ); ");
            db.execSQL(" CREATE TABLE if not exists tblSubjectStatus( moduleCode text, subjectStatus int, SubjectID text ); ");
            db.execSQL(" CREATE TABLE if not exists tblChapterStatus( moduleCode text, chapterStatus int, chapterID text, SubjectID text ); ");
            db.execSQL(" CREATE TABLE if not exists tblDownloadData( id text, title text, downloadPath text, staus text, type text ); ");


            db.execSQL(" CREATE TABLE if not exists tblModuleStatus( moduleCode text, moduleStatus int ); ");
            db.execSQL(" CREATE TABLE if not exists tblSubjectStatus( moduleCode text, subjectStatus int, SubjectID text ); ");
            db.execSQL(" CREATE TABLE if not exists tblChapterStatus( moduleCode text, chapterStatus int, chapterID text, SubjectID text ); ");
            db.execSQL(" CREATE TABLE if not exists tblSync( id text, boardID text, mediumID text, classID text, apiName text, datetime long default 0 ); ");
            // Existing textbook rows take the default 1 in these new columns.
            alterTable(db, "StudySolutionList", "TextBookMirrorFor", " integer default 1");
            alterTable(db, "tableTextbookList", "TextBookPdfMirrorFor", " integer default 1");
            alterTable(db, "tableQuestionSolutionList", "topper_ans_pdf", " text");
            alterTable(db, "tableQuestionSolutionList", "paper_que_pdf", " text");
            // Existing question-solution rows start with topper_ans_pdf_status 0, while the two
            // new pdf columns are NULL.
            alterTable(db, "tableQuestionSolutionList", "topper_ans_pdf_status", " integer default 0");
            alterTable(db, "samplePapersData1", "ansStatus", " integer default 0");
            alterTable(db, "samplePapersData1", "isInstitutePaper", " boolean default 0");
            alterTable(db, "samplePapersData1", "type_module", " text");
            alterTable(db, "samplePaper", "Type", " text");
            // GraphTable is dropped and created again empty, so its rows do not survive any
            // upgrade that reaches this point.
            db.execSQL("DROP TABLE IF EXISTS 'GraphTable'");
            db.execSQL(" CREATE TABLE IF NOT EXISTS GraphTable( Id integer primary key autoincrement, masterQuestionChapterId text, YearId text, ChapterName text, YearCode text, questionCount integer, questionMark integer, boardID text, mediumID text, classID text, subjectId text, userID text ); ");
            // samplePaper is dropped here and recreated a few statements later with the current
            // column list. Its rows are lost on every upgrade that reaches this step.
            db.execSQL("DROP TABLE IF EXISTS 'samplePaper'");
            db.execSQL("DROP TABLE IF EXISTS ' CREATE TABLE IF NOT EXISTS samplePapersData1( Id integer primary key autoincrement, SubjectID text, samplePaperID text , isSolved boolean, isDownloaded boolean, paperName text, totalMarks integer, ansStatus integer default 0 , passingMarks integer, paperCode text, duration text, boardID text, mediumID text, classID text, chapterCount integer, paperUrl text, ansUrl text, type_module text, isInstitutePaper boolean, queCount integer ); '");
            db.execSQL("DROP TABLE IF EXISTS ' CREATE TABLE IF NOT EXISTS samplePaperQueAns( id integer primary key autoincrement, chapterName text, isFAv boolean, paperSetId text, paperSetName text, answer text, description text, isDownload boolean, questionId text, topicId integer, yearId text, year integer, quesIndex integer, boardID text, mediumID text, classID text, TextBookID text, queMark text, SubjectID text, syncStatus text, subjectName text, questionType text, user_id text, quesTypeName text, sampleID text, isSamplePaper boolean, imp_text text, star_count integer, chapterID text); '");

            db.execSQL(" CREATE TABLE if not exists tblImagePath( moduleCode text boardID text, mediumID text, classID text  ); ");
            // Recreates samplePaper, which was dropped above. This brings back the price, isBuy
            // and Type columns with their defaults.
            db.execSQL(" CREATE TABLE IF NOT EXISTS samplePaper( Id integer primary key autoincrement, SubjectName text, SubjectID text, SubjectCode text, QuestionCount integer, boardID text, mediumID text, classID text, SamplePaperCount integer, priceInr double default 0.0, priceUsd double default 0.0, priceInrMarket double default 0.0, priceUsdMarket double default 0.0, isBuy boolean default 0, inrCurrencyID text ,Type text ,usdCurrencyID text ); ");
            db.execSQL(" CREATE TABLE IF NOT EXISTS samplePapersData1( Id integer primary key autoincrement, SubjectID text, samplePaperID text , isSolved boolean, isDownloaded boolean, paperName text, totalMarks integer, ansStatus integer default 0 , passingMarks integer, paperCode text, duration text, boardID text, mediumID text, classID text, chapterCount integer, paperUrl text, ansUrl text, type_module text, isInstitutePaper boolean, queCount integer ); ");
            db.execSQL(" CREATE TABLE IF NOT EXISTS samplePaperQueAns( id integer primary key autoincrement, chapterName text, isFAv boolean, paperSetId text, paperSetName text, answer text, description text, isDownload boolean, questionId text, topicId integer, yearId text, year integer, quesIndex integer, boardID text, mediumID text, classID text, TextBookID text, queMark text, SubjectID text, syncStatus text, subjectName text, questionType text, user_id text, quesTypeName text, sampleID text, isSamplePaper boolean, imp_text text, star_count integer, chapterID text); ");


        }
    }

    /**
     * used for alter old table when upgrading application version
     *
     * @param db       - SQLiteDatabase Object
     * @param tableName - table name to alter
     * @param fieldName - column name to add in old table
     * @param fieldType - data type of column
     */
    private void alterTable(SQLiteDatabase db, String tableName,
                            String fieldName, String fieldType) {
        // The column is checked first because SQLite raises an error when ADD COLUMN names a
        // column the table already has. With the check, each migration step is a no-op when
        // repeated.
        if (!columnExistsInTable(db, tableName, fieldName)) {
            // SQLite can only append a column here. The caller's type text follows the name; for
            // example, " text" becomes "ADD COLUMN classID  text".
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                    + fieldName + " " + fieldType);
        }
    }

    /**
     * used for check column is present or not in table
     *
     * @param db    - SQLiteDatabase Object
     * @param fieldName  - column to check is present or not
     * @param tableName - table name which contain column
     * @return boolean
     */
    public static boolean columnExistsInTable(SQLiteDatabase db, String tableName, String fieldName) {
        Cursor c = null;
        int columnIndex;

        try {
            // LIMIT 0 fetches no rows, but the cursor still reports the table's column names. That
            // is enough to look up the column without reading any data.
            String checkQuery = "SELECT * FROM " + tableName + " LIMIT 0";
            c = db.rawQuery(checkQuery, null);
            // getColumnIndex returns -1 when the cursor has no column by that name.
            columnIndex = c.getColumnIndex(fieldName);
            if (columnIndex != -1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Logging.d("DBHelper", "Exception: "+e.getMessage());
        } finally {
            // The finally block closes the cursor on every path, including the early returns
            // inside the try.
            if (c != null)
                c.close();
        }
        return false;
    }

    /**
     * used for clear all table records(user data) from database
     */
    public void clearAllTableRecord() {
        // Empties the content, favourite, question, cart, search, video and sync tables for every
        // board, medium and class. It leaves FCM, Questioncount, tblFirebase, tblImagePath, the
        // status tables, tblDownloadData and table_popular_search as they are.
        delete("StudySolutionList");
        delete("StudySolutionChapterList");
        delete("tableTextbookList");
        delete("tableSyllabusList");
        delete("tableVideoStudyList");
        delete("tableQuestionSolutionList");
        delete("tableQuestionSolutionIndexList");
        delete("tableFavourite");
        delete("tablePaperYear");
        delete("tablePaperTable");
        delete("tableQuesBank");
        delete("tablePaperYearTable");
        delete("table_paper_set");
        delete("GraphTable");
        delete("table_chapter_type");
        delete("table_question_type");
        delete("table_ques_answer");
        delete("table_ques_type_ques_answer");
        delete("ExerciseList");
        delete("TblCart");
        delete("RecentSearch");
        delete("samplePaper");
        delete("samplePapersData1");
        delete("samplePaperQueAns");
        delete("series_video_table");

        delete("series_video_list");
        delete("chapter_video_list");
        delete("chapter_video");

        // Clearing tblSync also removes every stored sync time along with the content.
        delete("tblSync");
    }

    public void deleteTableAfter24hrs() {
        // Empties the catalog-style tables for all scopes. It keeps tableQuestionSolutionList,
        // tableQuestionSolutionIndexList, tableFavourite, both question-answer tables, TblCart and
        // FCM.
        delete("StudySolutionList");
        delete("tableVideoStudyList");
        delete("tableTextbookList");
        delete("tableSyllabusList");
        delete("tablePaperTable");
        delete("tableQuesBank");
        delete("tablePaperYearTable");
        delete("tablePaperYear");
        delete("tblSync");
        delete("StudySolutionChapterList");
        delete("table_paper_set");
        delete("GraphTable");
        delete("table_chapter_type");
        delete("table_question_type");
        delete("ExerciseList");
        delete("RecentSearch");
        // If any delete in this block throws, the remaining deletes in the block are skipped.
        // Execution then continues with the video tables below, which are still cleared.
        try {
            delete("samplePaper");
            delete("samplePapersData1");
            delete("samplePaperQueAns");
            delete("table_popular_search");

        } catch (Exception e) {
            //ignore
        }
        delete("series_video_list");
        delete("chapter_video_list");

        delete("series_video_table");
        delete("chapter_video");
    }

    /**
     * Empties only the paper, question-bank and graph listing tables for every scope; textbook,
     * video, favourite and answer tables are left alone.
     */
    public void clearPracticeData() {
        delete("tablePaperTable");
        delete("tableQuesBank");
        delete("tablePaperYearTable");
        delete("tablePaperYear");
        delete("table_paper_set");
        delete("GraphTable");
        delete("table_chapter_type");
        delete("table_question_type");
    }

    /**
     * static function to add string into string array
     *
     * @param array
     * @param element
     * @return new array object
     */
    public static String[] add(String[] array, String element) {
        // Returns a new array one element longer and never changes the original. For example,
        // {"12"} plus "B1" gives {"12", "B1"}. array must not be null, because its length is read
        // at once.
        String[] newArray = new String[array.length + 1];

        // copy the elements
        for (int counter = 0; counter < array.length; counter++)
            newArray[counter] = array[counter];

        // add new element
        newArray[newArray.length - 1] = element;

        return newArray;
    }

    /**
     * Runs the caller's SQL unchanged with no bound arguments and no scope filter. The caller owns
     * the cursor and must close it.
     */
    public Cursor rawQuery(String query) {
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(query, null);
    }

    public void deletePaperYearList() {
        // Empties table_paper_set for every board, medium and class.
        delete("table_paper_set");
    }

    public void deteteQuestionBankTable() {
        // Empties both question-answer tables for every scope.
        delete("table_ques_answer");
        delete("table_ques_type_ques_answer");
    }

    public Cursor countWhere(String table, String field) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns every scoped row whose field compares above the text '0'. For example, a value
        // of "3" is kept, while "0" and NULL are not. table and field are pasted into the SQL
        // text.
        Cursor c = db.rawQuery("select * from " + table + " where " + field + " > '0' AND boardID= ? AND mediumID= ? AND classID= ?",
                new String[]{String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }
    public Cursor countWhereWorksheetAndSample(String table, String field,String type) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same as countWhere but also requires Type to equal the given type, so only tables with a
        // Type column fit here. The cursor holds the rows themselves, so getCount gives the total.
        Cursor c = db.rawQuery("select * from " + table + " where " + field + " > '0' AND boardID= ? AND mediumID= ? AND classID= ? AND Type= ?",
                new String[]{String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId()), String.valueOf(type)});
        return c;
    }

    /**
     * Inserts the values exactly as given, without adding board, medium or class. Use it for
     * tables without those columns or for rows that carry their own scope. Returns the row id, or
     * -1 on failure.
     */
    public long create(String table, ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        long rowId = db.insert(table, null, values);
        return rowId;
    }

    /**
     * Does the same as create: a plain insert with no scope columns added.
     */
    public long insertWithoutBMC(String table, ContentValues values) {

        SQLiteDatabase db = this.getWritableDatabase();
        long rowId = db.insert(table, null, values);
        return rowId;
    }

    public long deleteWhereData(String table, String where, String[] args) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Uses the caller's condition alone. A null where removes every row in the table, for
        // every board, medium and class.
        long rowId = db.delete(table, where, args);
        return rowId;
    }

    public Cursor selectByField(String table, String where, String[] args) {

        SQLiteDatabase db = this.getReadableDatabase();

        // Queries with the caller's condition alone, so rows of every board, medium and class can
        // match. A null where returns the whole table.
        Cursor c = db.query(table, null, where, args, null, null, null);
        return c; // return cursor object
    }

    public Cursor selectAllOrderBy(String table, String field,
                                   String order) {
        // Fetches Preference again so the scope values below are current.
        preference = Preference.getInstance(context);

        String[] args = new String[0];
        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());

        // The sort text is field and order joined with nothing in between. order must start with a
        // space: "displayIndex" plus " ASC" gives "displayIndex ASC", while "ASC" without the
        // space would give "displayIndexASC".
        String orderBy = field + order;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query(table, null, "boardID= ? AND mediumID = ? AND classID = ?", args, null, null, orderBy);
        return c;
    }

    /**
     * Overload of selectWhereOrderBy that takes the sort as two parts. It scopes the condition the
     * same way and then joins field and order as in selectAllOrderBy.
     */
    public Cursor selectWhereOrderBy(String table, String where, String[] args,
                                     String field, String order) {
        preference = Preference.getInstance(context);
        if (where == null || where.isEmpty())
            where = "boardID= ? AND mediumID = ? AND classID = ?";
        else
            where = where + " AND boardID= ? AND mediumID = ? AND classID = ?";
        if (args == null)
            args = new String[0];

        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());

        // As in selectAllOrderBy, order must begin with a space, or the column name and direction
        // run together.
        String orderBy = field + order;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db
                .query(table, null, where, args, null, null, orderBy);
        return c;
    }

    public Cursor deleteVideoChapterTableRow(String chapter_subject_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // rawQuery with a DELETE statement does not run until the cursor is first read.
        // moveToFirst makes the delete happen here. The delete matches on chapter_subject_id
        // alone, so matching rows of every board, medium and class are removed.
        Cursor c = db.rawQuery("delete from chapter_video where chapter_subject_id = ?", new String[]{String.valueOf(chapter_subject_id)});
        c.moveToFirst();
        return c;
    }


    public Cursor selectAllOrderBySample(String TABLE, String type,
                                         String field, String order) {
        preference = Preference.getInstance(context);
        // Adds the Type value to the usual scope; its placeholder is last, so type is appended
        // after the three scope values.
        final String where = "boardID= ? AND mediumID = ? AND classID = ? AND Type = ?";
        String[] args = new String[0];

        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());
        args = add(args, type);

        // field and order are joined with no space between them, as in selectAllOrderBy.
        field = field + order;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query(TABLE, null, where, args, null, null, field);
        return c;
    }

    /**
     * Uses the caller's condition unchanged. The Preference refresh below does not add any scope
     * filter to this query.
     */
    public Cursor selectAll(String TABLE, String where, String[] args) {
        preference = Preference.getInstance(context);

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.query(TABLE, null, where, args, null, null, null);
        return c; // return cursor object
    }

    public Cursor selectAll(String TABLE) {
        preference = Preference.getInstance(context);

        // With no caller condition, this returns every column of every row in the current scope.
        final String where = "boardID= ? AND mediumID = ? AND classID = ?";
        String[] args = new String[0];

        args = add(args, preference.getBoardId());
        args = add(args, preference.getMediumId());
        args = add(args, preference.getClassId());

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.query(TABLE, null, where, args, null, null, null);
        return c; // return cursor object
    }

    public Cursor selectWhere(String table, String[] fields, String field, String[] args) {
        SQLiteDatabase db = this.getReadableDatabase();
        // fields chooses the columns returned (null means all), and the parameter named field is
        // the WHERE clause. No scope filter is added.
        Cursor c = db.query(table, fields, field, args, null, null, null);
        return c;
    }

    public Cursor countSection(String sectionName) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts the cart rows of one section in the current scope. The single row holds the count
        // in column 0.
        Cursor c = db.rawQuery("select count(*) from TblCart where Section = ? AND boardID= ? AND mediumID= ? AND classID= ?",
                new String[]{String.valueOf(sectionName), String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())});
        return c;
    }

    public Cursor deleteSection(String sectionName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The same argument array feeds both the count and the delete, so the number reported
        // covers exactly the rows that are removed.
        String[] args = new String[]{String.valueOf(sectionName), String.valueOf(preference.getBoardId()), String.valueOf(preference.getMediumId()), String.valueOf(preference.getClassId())};
        Cursor c = db.rawQuery("select count(*) from TblCart where Section = ? AND boardID= ? AND mediumID= ? AND classID= ?", args);
        // The count is read before the rows go, so the cursor gives the number deleted.
        c.moveToFirst();
        db.delete("TblCart", "Section = ? AND boardID= ? AND mediumID= ? AND classID= ?", args);
        return c;
    }

}
