/*
 * Holds the names of the local SQL tables and their columns, plus a CREATE TABLE statement for
 * each table, built by joining those names with SQL type words. Every statement uses IF NOT
 * EXISTS, so running it against a database that already has the table changes nothing; a column
 * added or renamed here only appears where the table is created fresh. Most tables repeat the same
 * boardID, mediumID and classID text columns. Several constants with different names hold the same
 * string, so they address the same column. All members are compile-time constants, so the
 * concatenations are folded when compiling.
 */
package com.velvitec.smartstudy.database;

/**
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers on
 * some lines and their absence on others make no difference. Any class can read them as
 * DBConstant.NAME or inherit them by implementing the interface. Constant values are copied into
 * the classes that use them, so editing a value here reaches a caller only once that caller is
 * recompiled.
 */
public interface DBConstant {

    // tables name
    public static final String TABLE_CART = "TblCart";
    public static final String TABLE_FCM = "FCM";
    public static final String TABLE_MODULE_STATUS = "tblModuleStatus";
    public static final String TABLE_SUBJECT_STATUS = "tblSubjectStatus";
    public static final String TABLE_CHAPTER_STATUS = "tblChapterStatus";
    public static final String TABLE_GRAPH = "GraphTable";
    public static final String TABLE_QUESTION_SOLUTION_LIST = "tableQuestionSolutionList";
    public static final String TABLE_QUESTION_INDEX_LIST = "tableQuestionSolutionIndexList";
    public static final String TABLE_EXERCISE_LIST = "ExerciseList";
    public static final String TABLE_CHAPTER_BY_VIDEO = "chapter_video";
    public static final String TABLE_CHAPTER_BY_VIDEO_LIST = "chapter_video_list";
    public static final String TABLE_STUDY_SOLUTION_LIST = "StudySolutionList";
    public static final String TABLE_STUDY_CHAPTER_LIST = "StudySolutionChapterList";
    public static final String TABLE_DOWNLOAD_DATA = "tblDownloadData";
    /**
     * The table named here, "tablePaperTable", is created by CREATE_TABLE_PAPER_YEAR and holds
     * per-subject prices and a year count. CREATE_TABLE_PAPER creates TABLE_PAPER_YEAR instead.
     * Pick the statement by the table string it concatenates, not by the suffix of its constant
     * name.
     */
    public static final String TABLE_PAPER = "tablePaperTable";
    public static final String TABLE_PAPER_YEAR = "tablePaperYear";
    public static final String TABLE_QUESTION_TYPE = "table_question_type";
    public static final String TABLE_BANK_CHAPTER_QUES_ANSWER = "table_ques_answer";
    public static final String TABLE_BANK_QUES_TYPE_QUES_ANSWER = "table_ques_type_ques_answer";
    public static final String TABLE_PAPER_SET = "table_paper_set";
    public static final String TABLE_QUESTION_BANK = "tableQuesBank";
    public static final String TABLE_SYLLABUS_LIST = "tableSyllabusList";
    public static final String TABLE_FAVOURITE = "tableFavourite";
    public static final String TABLE_SERIES_VIDEO_MAIN = "series_video_table";
    public static final String TABLE_CHAPTER_BY_SERIES_VIDEO_LIST = "series_video_list";
    public static final String TABLE_TEXTBOOK_LIST = "tableTextbookList";
    public static final String TABLE_VIDEO_STUDY_LIST = "tableVideoStudyList";
    public static final String TABLE_QUESTIONCOUNT = "Questioncount";
    public static final String TABLE_CHAPTER_TYPE = "table_chapter_type";
    public static final String TABLE_POPULAR_SEARCH = "table_popular_search";
    /**
     * Created by CREATE_TABLE_EXAM_ANALYSIS. Its value "tablePaperYearTable" differs from
     * TABLE_PAPER_YEAR's "tablePaperYear" only by a suffix, yet the two are separate tables with
     * different column sets.
     */
    public static final String TABLE_ANALYSIS = "tablePaperYearTable";
    public static final String TABLE_RECENT_SEARCH = "RecentSearch";

    //Sample paper
    public static final String TABLE_SAMPLE_PAPER = "samplePaper";
    /**
     * The trailing digit is part of the stored table name, so queries must use this constant for
     * the name to match exactly.
     */
    public static final String TABLE_SAMPLE_PAPER_DATA = "samplePapersData1";
    public static final String TABLE_SAMPLE_PAPER_QUE_ANS = "samplePaperQueAns";


    /**
     * Created by CREATE_TBL_IMAGE_PATH, which holds a moduleCode and the board, medium and class
     * columns. It declares no key, so inserting the same values twice leaves two rows.
     */
    public static final String TBL_IMAGE_PATH = "tblImagePath";
    public static final String IMAGE_PATH = "image_path";

    //Firebase data
    public static final String TBL_FIREBASEDATA = "tblFirebase";
    /**
     * These name the counter columns of tblFirebase. CREATE_TBL_FIREBASEDATA gives each counter
     * "int default 0", so an insert that sets only some counters leaves the others at zero rather
     * than null.
     */
    public static final String TOTAL_QUESTION_VIEW = "total_QuestionView";
    public static final String TOTAL_SESSION = "total_Session";
    public static final String VIDEO_WATCHED = "videos_Watched";
    public static final String TB_DOWNLOADS = "tb_DownLoad";
    public static final String TB_QUESTION_VIEW = "tb_Question_View";
    public static final String QUESTION_SEARCH = "question_search";
    public static final String FAVORITE_MARK = "favorite_mark";
    public static final String PP_QUESTION_VIEW = "pre_paper_Question_view";
    public static final String QB_QUESTION_VIEW = "question_Bank_View";
    public static final String IQ_QUESTION_VIEW = "important_Question_view";
    public static final String SYLLABUS_DOWNLOAD = "syllbus_DownLoad";
    /**
     * Stored as text with no default, so a row inserted without it holds null. Apart from the
     * board, medium and class columns, it is the only non-counter column of tblFirebase, which has
     * no declared key.
     */
    public static final String CURRENT_DATE = "date";


    //tblpaperset
    public static final String COLUMN_PAPER_SET_AUTO_ID = "id";
    public static final String COLUMN_PAPER_SET = "PaperSet";
    /**
     * In tblDownloadData and tblSync this is a text column with no key constraint. Duplicate id
     * values are accepted there, and an update keyed on id touches every matching row.
     */
    public static final String COLUMN_ID = "id";


    /**
     * Created by CREATE_TBL_SYNC, which stores an apiName and a datetime per board, medium and
     * class. The table declares no key, so keeping one row per api relies on updating an existing
     * row rather than inserting a new one.
     */
    public static final String TABLE_SYNC = "tblSync";
    public static final String COLUMN_APINAME = "apiName";
    /**
     * Declared "long default 0" in tblSync. Under SQLite's affinity rules a type name containing
     * none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB gets numeric affinity. A value such
     * as 12345 is therefore kept as an integer, and a row inserted without this column reads 0.
     */
    public static final String COLUMN_DATETIME = "datetime";


    /**
     * Declared without modifiers, but still public static final like every interface field. "Id"
     * is an autoincrement integer primary key in StudySolutionList, StudySolutionChapterList,
     * tableTextbookList and tableVideoStudyList. In ExerciseList it is a plain text column, so the
     * same constant does not mean the same column type.
     */
    String COLUMN_AUTO_INCREMENT_ID = "Id";
    String COLUMN_EXERCISE_NAME = "exercise_name";
    /**
     * "chapterID" is a text column in ExerciseList, StudySolutionChapterList, tblChapterStatus,
     * tableQuestionSolutionList and samplePaperQueAns. It is also the string held by
     * COLUMN_VIDEO_CHAPTERLIST_ID and COLUMN_SERIES_VIDEO_CHAPTERLIST_ID.
     */
    String COLUMN_CHAPTER_ID = "chapterID";
    /**
     * Declared as text wherever it appears: ExerciseList, StudySolutionList,
     * StudySolutionChapterList and samplePaperQueAns.
     */
    String COLUMN_TEXTBOOK_ID = "TextBookID";
    /**
     * Same string as COLUMN_DISPLAY_INDEX. It is declared integer in ExerciseList, so ordering
     * there is numeric. In tableQuestionSolutionIndexList it is text, so ordering compares
     * characters and "10" sorts before "9".
     */
    String COLUMN_SOL_DISPLAY_INDEX = "displayIndex";
    /**
     * Identical to COLUMN_AUTO_INCREMENT_ID. In ExerciseList it is the first column but not a
     * generated key, so its values are whatever the inserting code supplies.
     */
    String COLUMN_EXERCISE_ID = "Id";
    /**
     * Declared "integer default 0" in ExerciseList, tableQuestionSolutionList,
     * tableQuestionSolutionIndexList, table_question_type and table_chapter_type, so a fresh row
     * there starts at 0. samplePaperQueAns declares it boolean with no default, so rows there
     * start as null.
     */
    String COLUMN_IS_DOWNLOAD = "isDownload";

    //information column

    String COLUMN_DESC = "description";

    /**
     * The stored column name is exactly "staus", as used in tblDownloadData. That table's columns
     * are id, title, downloadPath, staus and type, so only this string matches the column.
     */
    String COLUMN_STATUS = "staus";
    String COLUMN_TYPE = "type";
    /**
     * The board, medium and class constants are text columns in most tables. Changing one of these
     * three values renames that column in nearly every CREATE statement at once. tblDownloadData
     * and the module, subject and chapter status tables do not have them.
     */
    String COLUMN_BOARDID = "boardID";
    String COLUMN_MEDIUMID = "mediumID";
    String COLUMN_CLASSID = "classID";
    /**
     * Stored as text in StudySolutionChapterList, so arithmetic or numeric sorting on it needs a
     * cast.
     */
    String COLUMN_NUM_OF_EXERCISES = "numberExercises";


    /**
     * COLUMN_SERIES_VIDEO_CHAPTER_NAME holds this same string. COLUMN_GRAPH_CHAPTER_NAME's
     * "ChapterName" differs only in case, which SQLite ignores for column names. Used in
     * StudySolutionChapterList and samplePaperQueAns.
     */
    public static final String COLUMN_CHAPTER_NAME = "chapterName";
    /**
     * Both are columns of table_popular_search. The page number is declared integer and the page
     * index text, so they sort differently even when they hold the same digits.
     */
    public static final String COLUMN_POPULAR__PAGE_NO = "popular_page_no";
    public static final String COLUMN_POPULAR__PAGE_INDEX = "popular_page_index";
    //Chapter
    public static final String COLUMN_DISPLAY_INDEX = "displayIndex";

    /**
     * Same string as COLUMN_SAMPLE_DATA_CHAPTER_COUNT. It is an integer column in both
     * tablePaperYearTable and samplePapersData1.
     */
    public static final String COLUMN_CHAPTER_COUNT = "chapterCount";
    /**
     * The integer status column of tblChapterStatus, stored next to moduleCode, chapterID and
     * SubjectID. No key is declared, so the same chapter can have several rows.
     */
    public static final String COLUMN_CHAPTER_STATUS = "chapterStatus";


    // Column names TABLE_DOWNLOAD
    public static final String COLUMN_DOWNLOAD_PATH = "downloadPath";


    // tblModule Status table - Column names
    public static final String COLUMN_MODULE_CODE = "moduleCode";
    public static final String COLUMN_MODULE_STATUS = "moduleStatus";

    // SubjectStatus / ChapterStatus table - Column names
    public static final String COLUMN_SUBJECT_STATUS = "subjectStatus";
    /**
     * COLUMN_SAMPLE_SUBJECT_ID and COLUMN_SAMPLE_DATA_SUBJECT_ID hold the same "SubjectID" string.
     * It is the subject column of tblSubjectStatus, tblChapterStatus, table_paper_set,
     * samplePaper, samplePapersData1 and samplePaperQueAns.
     */
    public static final String COLUMN_SUBJECT_ID = "SubjectID";

    // tblGraph  table Column names

    public static final String COLUMN_GRAPH_AUTO_ID = "Id";
    public static final String COLUMN_GRAPH_USERID = "userID";
    public static final String COLUMN_GRAPH_CHAPTER_NAME = "ChapterName";
    public static final String COLUMN_GRAPH_QUESTION_COUNT = "questionCount";
    public static final String COLUMN_GRAPH_QUESTION_MARK = "questionMark";
    public static final String COLUMN_GRPAH_MASTER_QUESTION_CHAPTER_ID = "masterQuestionChapterId";
    public static final String COLUMN_GRAPH_YEARID = "YearId";
    public static final String COLUMN_GRAPH_YEAR_CODE = "YearCode";
    /**
     * "subjectId" differs from COLUMN_SUBJECT_ID's "SubjectID" only in case. SQLite treats them as
     * the same column name, but Java's String.equals treats them as different strings.
     */
    public static final String COLUMN_GRAPH_SUBJECTID = "subjectId";

    // FCM table  columns names
    public static final String COLUMN_FCM_AUTO_ID = "Id";
    public static final String COLUMN_FCM_TITLE = "Title";
    public static final String COLUIMN_FCM_DESC = "Desc";
    public static final String COLUMN_NOTIFICATION_Messageid = "Messageid";
    /**
     * Same "image" string as COLUMN_IMAGE, which names the last column of RecentSearch.
     */
    public static final String COLUMN_FCM_IMAGE_PATH = "image";
    public static final String COLUMN_NOTIFICATION_USERID = "UserID";
    public static final String COLUMN_FCM_ISREAD = "isRead";


    // Cart table

    public static final String COLUMN_CART_AUTO_ID = "Id";
    public static final String COLUMN_PRICE = "Price";
    public static final String COLUMN_CURRENCY = "Currency";
    public static final String COLUMN_SUBJECT = "Subject";
    /**
     * Matches "SubjectID" only up to case. TblCart also has a separate "Subject" text column,
     * which is a distinct column.
     */
    public static final String COLUMN_SUBJECTID = "SubjectId";
    public static final String COLUMN_SECTION = "Section";


    //table_question_solution_list

    public static final String COLUMN_CHAPTER_TOPIC_ID = "chapterTopicIdSolutionList";
    public static final String COLUMN_ANSWER = "answer";
    public static final String COLUMN_COMPLETE_ANSWER = "completeAnswer";
    /**
     * "quesIndex" is an integer column of samplePaperQueAns, so question order there sorts
     * numerically.
     */
    public static final String COLUMN_INDDEX = "quesIndex";
    /**
     * A text column in tableQuesBank and samplePaperQueAns.
     */
    public static final String COLUMN_QUES_ID = "questionId";

    /**
     * Most constants from here through COLUMN_SOL_PAGE_NUMBER name text columns of
     * tableQuestionSolutionIndexList. QuesSolIndex is the one declared integer.
     * COLUMN_QUESTION_SOLUTION_EXERCISE_NAME belongs to tableQuestionSolutionList instead.
     */
    public static final String COLUMN_QUES_SOL_CHAP_TOP_NAME = "chapterTopicIdIndexList";
    public static final String COLUMN_QUES_SOL_ID = "QuesSolQuesId";
    public static final String COLUMN_SOL_QUES_DESC = "QuesSolDesc";
    public static final String COLUMN_SOL_ANS_DESC = "QuesSolAnsDesc";
    /**
     * QuesSolIsAnswered and QuesSolIsFav are text, not integer flags. The stored form of true or
     * false is whatever string the inserting code writes, and queries must match that exact
     * string.
     */
    public static final String COLUMN_SOL_IS_ANSWERED = "QuesSolIsAnswered";
    public static final String COLUMN_SOL_QUES_MARK = "QuesSolMark";
    public static final String COLUMN_SOL_QUES_INDEX = "QuesSolIndex";
    public static final String COLUMN_SOL_QUES_TYPE = "QuesSolType";
    public static final String COLUMN_SOL_SUB_NAME_DISPLAY = "QuesSolSubDisplay";
    public static final String COLUMN_SOL_IS_FAV = "QuesSolIsFav";
    /**
     * A text column. tableFavourite (favSyncStatus), the two bank tables (bank_syn_status) and
     * samplePaperQueAns (syncStatus) each keep their own sync column under a different name.
     */
    public static final String COLUMN_SOL_SYNC_STATUS = "SolutionSyncStatus";
    public static final String COLUMN_QUES_INDEX_TOPIC_ID = "solIndexChapterTopicId";
    public static final String COLUMN_SOL_USER_ID = "questionSolUserId";
    public static final String COLUMN_SOL_SUB_ID = "SolutionSubID";
    public static final String COLUMN_QUESTION_SOLUTION_EXERCISE_NAME = "QuesSolExerciseName";
    public static final String COLUMN_SOL_PAGE_NUMBER = "solutionPageNumber";
    /**
     * paperSubjectId, paperSubjectName and paperSubjectImage equal COLUMN_ANALYSIS_ID,
     * COLUMN_ANALYSIS_NAME and COLUMN_ANALYSIS_IMAGE. tablePaperYearTable and tablePaperTable both
     * declare these three columns through the analysis constants.
     */
    public static final String COLUMN_PAPER_SUB_ID = "paperSubjectId";
    public static final String COLUMN_PAPER_SUB_NAME = "paperSubjectName";
    public static final String COLUMN_PAPER_SUB_IMAGE = "paperSubjectImage";
    public static final String COLUMN_QUES_SOl_INDEX_EXERCISE_NAME = "SolIndexChapterExerciseName";
    public static final String COLUMN_QUES_SOl_INDEX_AUTO_ID = "Id";
    /**
     * paperSetId and setName are columns of tablePaperYear. paperSetId is also in
     * samplePaperQueAns, whose paper name column is paperSetName (COLUMN_PAPER_NAME), not setName.
     */
    public static final String COLUMN_PAPER_SET_ID = "paperSetId";
    public static final String COLUMN_PAPER_SET_NAME = "setName";
    /**
     * quesPaperSetId and quesPaperSetName are text columns of tableQuestionSolutionList.
     */
    public static final String COLUMN_QUES_PAPER_SET_ID = "quesPaperSetId";
    public static final String COLUMN_QUES_PAPER_SET_NAME = "quesPaperSetName";
    /**
     * topper_ans_pdf is text. Its status column is "integer default 0" in
     * tableQuestionSolutionList, so a new row reads 0 until it is updated. paper_que_pdf is a
     * separate text column of the same table.
     */
    public static final String COLUMN_TOPPER_ANS_PDF = "topper_ans_pdf";
    public static final String COLUMN_TOPPER_ANS_PDF_STATUS = "topper_ans_pdf_status";
    public static final String COLUMN_PAPER_QUES_PDF = "paper_que_pdf";
    /**
     * "yearId" is a text column of tableQuestionSolutionList, tablePaperYear, table_paper_set and
     * samplePaperQueAns. paper_year_id and bank_ques_year_id are different columns.
     */
    public static final String COLUMN_YEAR_ID = "yearId";
    public static final String COLUMN_PAPER_YEAR = "paperYear";
    /**
     * paperSetIdIndex and paperSetNameIndex are the paper-set columns of
     * tableQuestionSolutionIndexList. They are separate from quesPaperSetId in the solution list.
     */
    public static final String COLUMN_INDEX_PAPER_ID = "paperSetIdIndex";
    public static final String COLUMN_INDEX_PAPER_NAME = "paperSetNameIndex";
    public static final String COLUMN_PAPER_IS_SUB_QUES = "paperIsSubQuestion";
    /**
     * questionType is a text column of samplePaperQueAns. quesTypeName is a text column of both
     * tableQuesBank and samplePaperQueAns.
     */
    public static final String COLUMN_QUES_TYPE = "questionType";
    public static final String COLUMN_QUES_TYPE_NAME = "quesTypeName";
    /**
     * From here through paper_BookMasterID, the paper_* columns exist only in
     * tableQuestionSolutionIndexList. The exception is paper_subject_id, which is a column of
     * tableQuestionSolutionList.
     */
    public static final String COLUMN_PAPER_CHAPTER_ID = "paper_chapter_id";
    public static final String COLUMN_PAPER_SUBJECT_ID = "paper_subject_id";
    public static final String COLUMN_PAPER_YEAR_ID = "paper_year_id";
    public static final String COLUMN_PAPER_TOPIC_ID = "paper_topic_id";
    public static final String COLUMN_PAPER_BookMasterID = "paper_BookMasterID";
    /**
     * Declared integer in both bank tables and in samplePaperQueAns, so it compares and sums
     * numerically.
     */
    public static final String COLUMN_STAR_COUNT = "star_count";
    /**
     * quesTotal and quesChapCount are text columns of tableQuesBank, so numeric use needs a cast.
     */
    public static final String COLUMN_QUES_TOTAL = "quesTotal";
    public static final String COLUMN_QUES_CHAP_COUNT = "quesChapCount";
    public static final String COLUMN_QUES_SUB_NAME = "quesSubjectName";
    /**
     * "integer default 0" in tableQuestionSolutionList, next to isDownload, so both flags start at
     * 0 on insert.
     */
    public static final String COLUMN_IS_DOWNLOAD_PAPER_SET = "isDownloadPaperSet";
    public static final String COLUMN_PAPER_USER_ID = "PaperUserId";
    /**
     * The stored name is "serachtext". RecentSearch holds it with cropImage, file, imageText,
     * timeText and image, all text, under an autoincrement key.
     */
    public static final String COLUMN_RECENT_SEARCH_TEXT = "serachtext";
    public static final String COLUMN_RECENT_SEARCH_AUTO_ID = "Id";
    public static final String COLUMN_RECENT_CROPBITMAP = "cropImage";
    public static final String COLUMN_RECENT_FILE = "file";
    /**
     * timeText is text, so ordering by it compares characters. It yields time order only if the
     * inserted strings sort that way.
     */
    public static final String COLUMN_TIME_STAMP = "timeText";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_RECENT_IMAGE_TEXT = "imageText";
    /**
     * paperIndexSubQuesCount and IsToShowQuestion are text columns near the end of
     * tableQuestionSolutionIndexList.
     */
    public static final String COLUMN_PAPER_SUB_COUNT = "paperIndexSubQuesCount";
    public static final String COLUMN_IS_SHOW_QUESTION = "IsToShowQuestion";


    // Column Name table Exam Analysis
    public static final String COLUMN_ANALYSIS_AUTO_ID = "Id";
    public static final String COLUMN_ANALYSIS_ID = "paperSubjectId";

    public static final String COLUMN_ANALYSIS_IMAGE = "paperSubjectImage";
    public static final String COLUMN_ANALYSIS_NAME = "paperSubjectName";
    public static final String COLUMN_YEAR_COUNT = "yearCount";
    /**
     * The four price columns are "double default 0.0" in tablePaperYearTable, tablePaperTable,
     * tableQuesBank and samplePaper, so a row inserted without prices reads 0.0 rather than null.
     * Each Inr and Usd price pair comes with its own currency id column.
     */
    public static final String COLUMN_PRICE_INR = "priceInr";
    public static final String COLUMN_PRICE_USD = "priceUsd";
    public static final String COLUMN_MARKET_PRICE_INR = "priceInrMarket";
    public static final String COLUMN_MARKET_PRICE_USD = "priceUsdMarket";
    /**
     * Both currency id columns are text and close the column lists of the four priced tables.
     * samplePaper places its "Type" column between them.
     */
    public static final String COLUMN_INR_CURRENCY_ID = "inrCurrencyID";
    public static final String COLUMN_USD_CURRENCY_ID = "usdCurrencyID";


    //Column Name table tablePaperYear
    public static final String COLUMN_PAPER_YEAR_AUTO_ID = "Id";
    public static final String COLUMN_PAPER_YEAR_SUB_NAME = "yearSubject";
    /**
     * paperYearCount is text in tablePaperTable, unlike the integer yearCount of
     * tablePaperYearTable.
     */
    public static final String COLUMN_PAPER_YEAR_COUNT = "paperYearCount";
    /**
     * yearSubId and yearSubject are text columns of tablePaperYear.
     */
    public static final String COLUMN_PAPER_YEAR_SUBJECT_ID = "yearSubId";
    /**
     * "isFAv" is a boolean column of samplePaperQueAns with no default, so it is null until set.
     */
    public static final String COLUMN_IS_fAV = "isFAv";
    public static final String COLUMN_USER_ID = "user_id";

    public static final String COLUMN_PAPER_TOTAL_MARKS = "paperTotalMarks";
    /**
     * "year" is an integer in samplePaperQueAns, separate from that table's text yearId column.
     */
    public static final String COLUMN_YAER = "year";
    /**
     * Same string as COLUMN_YEAR_CODE. StudySolutionList declares it through this constant and
     * table_paper_set through the other.
     */
    public static final String COLUMN_YEAR_CODE_DISP = "YearCodeDisp";


    // column name tablePaperTable
    public static final String COLUMN_PAPER_NAME = "paperSetName";
    /**
     * "boolean default 0" in the four priced tables. SQLite gives a boolean type numeric affinity,
     * so the column holds integers and a new row reads 0 until updated.
     */
    public static final String COLUMN_IS_BY_ALREADY = "isBuy";

    //Question type table
    public static final String COLUMN_QUESTION_TYPE_AUTO_ID = "id";
    public static final String COLUMN_QUESTION_TYPE_NAME = "ques_type_name";
    public static final String COLUMN_QUES_TYPE_ID = "ques_type_id";
    /**
     * Both columns are text, so a solved-to-total ratio must convert them first. As text, "3"
     * compares greater than "12".
     */
    public static final String COLUMN_QUES_TYPE_SOLVED = "ques_is_solved";
    public static final String COLUMN_QUES_TYPE_TOTAL_QUES = "ques_type_total_ques_count";

    public static final String COLUMN_QUES_TYPE_SUB_ID = "ques_type_sub_id";


    // column /column name table_ques_answer
    public static final String COLUMN_BANK_QUES_ANSWER_AUTO_ID = "id";
    /**
     * bank_index is an integer, as is page_index further down, so both sort numerically.
     */
    public static final String COLUMN_BANK_QUES_INDEX = "bank_index";
    public static final String COLUMN_BANK_QUES_ID = "bank_ques_id";
    public static final String COLUMN_BANK_SUBJECT_ID = "bank_sub_id";
    public static final String COLUMN_BANK_PAPER_SET_ID = "bank_paperset_id";
    public static final String COLUMN_BANK_PAPER_NAME = "bank_paper_set_name";
    public static final String COLUMN_BANK_SUBJECT_NAME = "bank_subject_name";
    public static final String COLUMN_BANK_CHAPTER_NAME = "bank_chapter_name";
    public static final String COLUMN_BANK_QUES_TYPE = "bank_ques_type";
    /**
     * bank_ques_type, bank_ques_type_bank and bank_ques_type_name are three separate text columns
     * in each bank table.
     */
    public static final String COLUMN_BANK_QUES_TYPE_BANK = "bank_ques_type_bank";
    public static final String COLUMN_BANK_ANSWER = "bank_answer";
    public static final String COLUMN_BANK_DESC = "bank_ques_desc";
    public static final String COLUMN_BANK_QUES_MARK = "bank_mark";
    public static final String COLUMN_BANK_SYNC_STATUS = "bank_syn_status";
    /**
     * bank_fav and bank_is_download are text. They are not the integer isDownload used by the
     * solution and type tables.
     */
    public static final String COLUMN_BANK_IS_fAV = "bank_fav";
    public static final String COLUMN_BANK_IS_DOWNLOAD = "bank_is_download";
    public static final String COLUMN_BANK_USER_ID = "bank_user_id";
    public static final String COLUMN_BANK_CHAPTER_ID = "bank_ques_chapter_id";
    public static final String COLUMN_BANK_YEAR_ID = "bank_ques_year_id";
    public static final String COLUMN_BANK_TOPIC_ID = "bank_ques_topic_id";
    public static final String COLUMN_BANK_BookMasterID = "bank_ques_BookMasterID";
    /**
     * imp_text is a text column of both bank tables and samplePaperQueAns.
     */
    public static final String COLUMN_IMP_TEXT = "imp_text";
    public static final String COLUMN_PAGE_IDEX = "page_index";
    /**
     * search_count is text in table_popular_search. Ordering by popularity needs a numeric cast,
     * because as text "100" sorts before "9".
     */
    public static final String COLUMN_POPULAR__SEARCH_COUNT = "search_count";
    public static final String COLUMN_POPULAR_QUESTION = "popular_question";
    public static final String COLUMN_POPULAR__ANSWER = "popular_answer";
    public static final String COLUMN_POPULAR__SUBJECT_NAME = "popular_subject_name";


    /**
     * bank_ques_is_chapter is a text column in both bank tables.
     */
    public static final String COLUMN_BANK_IS_CHAPTER = "bank_ques_is_chapter";
    public static final String COLUMN_BANK_QUES_TYPE_NAME = "bank_ques_type_name";


    // column name table paper set

    public static final String COLUMN_SUBJECT_NAME_DISP = "SubjectNameDisp";
    public static final String COLUMN_YEAR_CODE = "YearCodeDisp";


    // column name table Question Bank
    public static final String COLUMN_SUBJECT_CODE = "subjectCode";


    // table Synabus List
    public static final String COLUMN_SYLLABUS_IMAGE = "syllabusListImage";
    public static final String COLUMN_SYLLABUS_PDF = "syllabusTablePdf";
    public static final String COLUMN_SYLLABUS_SUB_ID = "syllabusId";
    public static final String COLUMN_SYLLABUS_SUB_NAME = "syllabusName";
    public static final String COLUMN_SYLLABUS_SUB_NAME_DISP = "syllabusNameDisplay";
    public static final String COLUMN_SYLLABUS_SUBJECT_STATUS = "syllabusSubjectStatusDownlaod";
    public static final String COLUMN_SYLLABUS_DOWNLOAD_STATUS = "syllabusDownloadStatus";

    //Table Fvaourite columns
    public static final String COLUMN_FAVOURITE_AUTO_ID = "Id";
    public static final String COLUMN_FAV_CHAPTER_TOPIC_ID = "favChapterTopicId";
    public static final String COLUMN_FAV_EXERCISE_NAME = "favChapterExerciseName";
    public static final String COLUMN_FAV_QUESTION_TYPE = "favQuestionType";
    public static final String COLUMN_FAV_QUESTION_ID = "favQuestionId";
    public static final String COLUMN_FAV_SYNC_STATUS = "favSyncStatus";
    public static final String COLUMN_FAV_USER_ID = "favUserId";
    public static final String COLUMN_FAV_QUES_DESC = "favQuesDesc";
    public static final String COLUMN_FAV_ANS_DESC = "favAnsDesc";
    public static final String COLUMN_FAV_MARK = "favQuesMark";
    public static final String COLUMN_FAV_TOPIC_NAME = "favChapterTopicName";
    public static final String COLUMN_FAV_SUB_ID = "favSubId";
    public static final String COLUMN_FAV_SUB_NAME = "favColSubName";
    public static final String COLUMN_FAV_INFO_HEADING = "favHeading";
    public static final String COLUMN_FAV_INFO_SUB_HEADING = "favSubHeading";
    public static final String COLUMN_FAV_INFO_DESCRIPTION = "favDescription";
    public static final String COLUMN_FAV_IS_FAV = "isFavColumn";
    public static final String COLUMN_FAV_PAPER_SET_ID = "favPaperSetId";
    public static final String COLUMN_FAV_PAPER_SET_NAME = "favPaperSetName";
    public static final String COLUMN_FAV_SUB_QUES_COUNT = "favSubQuesCount";
    public static final String COLUMN_FAV_PAPER_IS_SUB_COUNT = "favSubCount";
    // Column name Table videoStudy

    public static final String COLUMN_VIDEO_ID = "videoStudyId";
    public static final String COLUMN_VIDEO_COUNT = "studyVideoCount";
    public static final String COLUMN_VIDEO_STUDY_SUB_ID = "videoStudySubjectId";
    public static final String COLUMN_VIDEO_STUDY_IMAGE = "studyVideoImage";
    public static final String COLUMN_VIDEO_STUDY_SUB_NAME = "studyVideoSubName";
    /**
     * exercise_page_no is the last column of ExerciseList and is stored as text.
     */
    public static final String COLUMN_EXERCISE_PAGE_NO = "exercise_page_no";


    // column /column name table Series Video MAin Table
    public static final String COLUMN_SERIES_VIDEO_AUTO_ID = "Id";
    public static final String COLUMN_SERIES_VIDEO_SERIES_NAME = "series_name";
    public static final String COLUMN_SERIES_VIDEO_GROUBE = "groubID";
    public static final String COLUMN_SERIES_VIDEO_SUBJECT_ID = "chapter_subject_id";
    public static final String COLUMN_SERIES_VIDEO_CHAPTER_ID = "video_chapter_id";


    // column /column name table Series Video Chapter list Table

    public static final String COLUMN_CHAPTER_BY_SERESVIDEO_LIST_AUTO_ID = "Id";
    public static final String COLUMN_SERIES_VIDEOLIST_SERIES_NAME = "videoSeriesName";
    /**
     * "subjectID" is also held by COLUMN_VIDEO_SUBJECT_ID, so both video list tables share this
     * column name.
     */
    public static final String COLUMN_SERIES_LISTVIDEO_SUBJECT_ID = "subjectID";
    public static final String COLUMN_SERIES_VIDEO_CHAPTERLIST_ID = "chapterID";
    /**
     * videoCount is text in series_video_list. In chapter_video_list, COLUMN_VIDEO_LIST_COUNT
     * holds the same string but is declared integer.
     */
    public static final String COLUMN_SERIES_VIDEO_LIST_COUNT = "videoCount";
    public static final String COLUMN_SERIES_VIDEO_MEDIUM_ID = "mediumID";
    public static final String COLUMN_SERIES_VIDEO_GROUPID = "videoGroupID";
    public static final String COLUMN_SERIES_VIDEO_TITLE = "videoTitle";
    public static final String COLUMN_SERIES_VIDEO_CHAPTER_NAME = "chapterName";
    public static final String COLUMN_SERIES_VIDEO_DECSRIPTION = "description";
    public static final String COLUMN_SERIES_VIDEO_URL_PATH = "videoURLPath";
    public static final String COLUMN_SERIES_VIDEO_THUMBNAIL = "videoThumb";
    public static final String COLUMN_SERIES_VIDEO_URL_ID = "videoURLID";
    public static final String COLUMN_SERIES_VIDEO_SUBJECT_NAME = "SubjectName";
    public static final String COLUMN_SERIES_VIDEO_BoardID = "boardID";
    public static final String COLUMN_SERIES_VIDEO_CLASS_ID = "classID";
    /**
     * In series_video_list the view, like and dislike counts and both current-user like flags are
     * integers. The favourite flag at the end is text.
     */
    public static final String COLUMN_SERIES_VIDEO_VIEWCOUNT = "viewCount";
    public static final String COLUMN_SERIES_VIDEO_LIKE_COUNT = "likeCount";
    public static final String COLUMN_SERIES_VIDEO_DISLIKE_COUNT = "disLikeCount";
    public static final String COLUMN_SERIES_VIDEO_ISLIKE_BYCURRENT_USER = "isLikedByCurrentUser";
    public static final String COLUMN_SERIES_VIDEO_ISDISLIKE_BYCURRENT_USER = "disDisLikedByCurrentUser";
    /**
     * These three counters are stored with the "Youtube" spelling. chapter_video_list spells its
     * counterparts "Yubtube", so each table must be read with its own constants.
     */
    public static final String COLUMN_SERIES_VIDEO_DISLIKE_COUNT_YOUTUBE = "disLikeCountYoutube";
    public static final String COLUMN_SERIES_VIDEO_LIKE_COUNT_YOUTUBE = "likeCountYoutube";
    public static final String COLUMN_SERIES_VIDEO_VIEWCOUNT_YOUTUBE = "viewCountYoutube";
    public static final String COLUMN_SERIES_VIDEO_IS_FAVORITE_BY_CURRENT_USER = "isFavouriteByCurrentUser";


    // column /column name table Video Chapter list Table

    public static final String COLUMN_CHAPTER_BY_VIDEO_LIST_AUTO_ID = "Id";
    /**
     * chapter_video_list's key is "Id", which COLUMN_CHAPTER_BY_VIDEO_LIST_AUTO_ID also holds.
     * CREATE_TABLE_VIDEO_CHAPTER_LIST uses this constant for it.
     */
    public static final String COLUMN_VIDEO_AUTO_ID = "Id";
    /**
     * VideoMasterID is a text column in both video list tables; series_video_list also declares it
     * through this constant.
     */
    public static final String COLUMN_VIDEO_MASETER_ID = "VideoMasterID";
    public static final String COLUMN_VIDEO_GROUPID = "videoGroupID";
    public static final String COLUMN_VIDEO_TITLE = "videoTitle";
    /**
     * "video_chapter" names the chapter column in both chapter_video and chapter_video_list.
     */
    public static final String COLUMN_VIDEO_CHAPTER_NAME = "video_chapter";
    public static final String COLUMN_VIDEO_CHAPTER_SUBJECT_ID = "chapter_subject_id";
    public static final String COLUMN_VIDEO_DECSRIPTION = "description";
    public static final String COLUMN_VIDEO_URL_PATH = "videoURLPath";
    public static final String COLUMN_VIDEO_THUMBNAIL = "videoThumb";
    public static final String COLUMN_VIDEO_URL_ID = "videoURLID";
    /**
     * Declared integer here, unlike the text videoCount of series_video_list.
     */
    public static final String COLUMN_VIDEO_LIST_COUNT = "videoCount";
    public static final String COLUMN_VIDEO_SUBJECT_NAME = "SubjectName";
    public static final String COLUMN_VIDEO_SUBJECT_ID = "subjectID";
    public static final String COLUMN_VIDEO_CHAPTERLIST_ID = "chapterID";
    public static final String COLUMN_VIDEO_CHAPTER_ID = "video_chapter_id";
    public static final String COLUMN_VIDEO_MEDIUM_ID = "mediumID";
    public static final String COLUMN_VIDEO_BoardID = "boardID";
    public static final String COLUMN_VIDEO_CLASS_ID = "classID";
    public static final String COLUMN_VIDEO_VIEWCOUNT = "viewCount";
    public static final String COLUMN_VIDEO_LIKE_COUNT = "likeCount";
    public static final String COLUMN_VIDEO_DISLIKE_COUNT = "disLikeCount";
    public static final String COLUMN_VIDEO_ISLIKE_BYCURRENT_USER = "isLikedByCurrentUser";
    public static final String COLUMN_VIDEO_ISDISLIKE_BYCURRENT_USER = "disDisLikedByCurrentUser";
    /**
     * Stored as disLikeCountYubtube, likeCountYubtube and viewCountYubtube. A query against
     * series_video_list needs the "Youtube" names instead.
     */
    public static final String COLUMN_VIDEO_DISLIKE_COUNT_YUBTUBE = "disLikeCountYubtube";
    public static final String COLUMN_VIDEO_LIKE_COUNT_YUBTUBE = "likeCountYubtube";
    public static final String COLUMN_VIDEO_VIEWCOUNT_YUBTUBE = "viewCountYubtube";
    public static final String COLUMN_VIDEO_IS_FAVORITE_BY_CURRENT_USER = "isFavouriteByCurrentUser";


    // column /column name table Textbook
    public static final String COLUMN_TEXTBOOK_SIZE = "tbSize";
    public static final String COLUMN_TEXTBOOK_IMAGE= "tbImage";
    public static final String COLUMN_TEXTBOOK_LIST_ID = "tbId";
    public static final String COLUMN_TEXTBOOK_LIST_NAME = "tbName";
    public static final String COLUMN_TEXTBOOK_LIST_COUNT = "tbCount";
    public static final String COLUMN_TEXTBOOK_PDF_LINK = "tbPdf";
    public static final String COLUMN_TEXTBOOK_DESC = "tbDesc";
    public static final String COLUMN_TEXTBOOK_DOWNLOAD = "tbDownload";
    public static final String COLUMN_TEXTBOOK_ADOBE = "tbAdobe";
    /**
     * TextBookPdfMirrorFor is an integer in tableTextbookList. StudySolutionList has a separate
     * integer column, TextBookMirrorFor.
     */
    public static final String COLUMN_TEXTBOOK_PDF_MIRRORE_FOR = "TextBookPdfMirrorFor";

    // column name table Study Solution
    public static final String COLUMN_TEXTBOOK_COUNT = "TextBookCount";
    public static final String COLUMN_TEXTBOOK_NAME = "TextBookName";
    public static final String COLUMN_TEXTBOOK_SOLUTION_MIRRORE_FOR = "TextBookMirrorFor";
    /**
     * SystemDateTimeFormat is a text column of StudySolutionList.
     */
    public static final String COLUMN_DATE_FORMAT = "SystemDateTimeFormat";


    public static final String COLUMN_QUESTION_SOLUTION_AUTO_ID = "Id";
    public static final String COLUMN_QUESTION_AUTO_ID = "Id";


    //Column Name Table Questioncount

    public static final String COLUMN_QUESTIONCOUNT_AUTO_ID = "Id";
    public static final String COLUMN_QUESTIONCOUNT_QUESID = "QuestionID";
    public static final String COLUMN_QUESTIONCOUNT_USERID = "UserID";
    public static final String COLUMN_QUESTIONCOUNT_TYPE = "Type";


    // column names table chapter type
    public static final String COLUMN_CHAPTER_TYPE_AUTO_ID = "id";
    public static final String COLUMN_CHAPTER_TYPE_ID = "chapter_type_id";
    public static final String COLUMN_CHAPTER_TYPE_SOLVED = "chap_is_solved";
    public static final String COLUMN_CHAPTER_TYPE_TOTAL_QUES = "chapter_total_ques_count";
    public static final String COLUMN_CHAPTER_TYPE_NAME = "chapter_type_name";
    public static final String COLUMN_CHAPTER_TYPE_SUB_ID = "chapter_type_sub_id";


    //Column Name Sample Paper

    public static final String COLUMN_SAMPLE_PAPER_AUTO_ID = "Id";
    public static final String COLUMN_SAMPLE_SUBJECT_NAME = "SubjectName";
    public static final String COLUMN_SAMPLE_SUBJECT_ID = "SubjectID";
    public static final String COLUMN_SAMPLE_SUBJECT_CODE = "SubjectCode";
    public static final String COLUMN_SAMPLE_QUE_COUNT = "QuestionCount";
    public static final String COLUMN_SAMPLE_PAPER_COUNT = "SamplePaperCount";
    /**
     * "Type" is a column of samplePaper and table_paper_set. Questioncount declares "Type" through
     * its own constant.
     */
    public static final String COLUMN_SAMPLE_PAPER_AND_WORKSHEET_TYPE = "Type";
    /**
     * type_module is a text column of samplePapersData1.
     */
    public static final String COLUMN_SAMPLE_WORKSHEET_TYPE = "type_module";


    //Column Name Sample Paper Data
    public static final String COLUMN_SAMPLE_DATA_QUE_COUNT = "queCount";
    public static final String COLUMN_SAMPLE_DATA_CHAPTER_COUNT = "chapterCount";
    /**
     * sampleID is a column of samplePaperQueAns. samplePapersData1 names its paper id
     * samplePaperID, a different column.
     */
    public static final String COLUMN_SAMPLE_PAPER_ID = "sampleID";
    public static final String COLUMN_SAMPLE_DATA_NAME = "paperName";

    /**
     * totalMarks and passingMarks are integers in samplePapersData1, while duration and paperCode
     * are text.
     */
    public static final String COLUMN_SAMPLE_DATA_TOTAL_MARKS = "totalMarks";
    public static final String COLUMN_SAMPLE_DATA_DURATION = "duration";
    public static final String COLUMN_SAMPLE_DATA_PAPER_CODE = "paperCode";
    public static final String COLUMN_SAMPLE_DATA_PASSING_MARKS = "passingMarks";
    public static final String COLUMN_SAMPLE_DATA_SUBJECT_ID = "SubjectID";
    public static final String COLUMN_SAMPLE_DATA_SAMPLE_PAPER_ID = "samplePaperID";
    public static final String COLUMN_SAMPLE_PAPER_URL = "paperUrl";
    public static final String COLUMN_SAMPLE_PAPER_ANS_URL = "ansUrl";
    /**
     * ansStatus is "integer default 0", so a new paper row reads 0 until updated.
     */
    public static final String COLUMN_SAMPLE_PAPER_ANS_STATUS = "ansStatus";
    /**
     * isSolved, isDownloaded and isInstitutePaper are booleans with no default in
     * samplePapersData1, so they read null until set.
     */
    public static final String COLUMN_SAMPLE_DATA_IS_SOLVED = "isSolved";
    public static final String COLUMN_SAMPLE_DATA_IS_DOWNLOAD = "isDownloaded";
    public static final String COLUMN_IS_SAMPLE_PAPER = "isSamplePaper";
    public static final String COLUMN_IS_INSTITUDE_PAPER = "isInstitutePaper";


    //Column Name Sample paper Que Ans

    public static final String COLUMN_QUES_ANSWER_AUTO_ID = "id";
    /**
     * topicId is an integer in samplePaperQueAns, while the other topic id columns in these tables
     * are text.
     */
    public static final String COLUMN_TOPIC_ID = "topicId";
    /**
     * queMark is text in samplePaperQueAns, as are the mark columns of the bank and index tables.
     */
    public static final String COLUMN_QUES_MARK = "queMark";
    public static final String COLUMN_SYNC_STATUS = "syncStatus";
    public static final String COLUMN_SUBJECT_NAME = "subjectName";


    // table creation

    public static final String CRATE_TABLE_DOWNLOAD_DATA = " CREATE TABLE if not exists " + TABLE_DOWNLOAD_DATA + "( "

            + COLUMN_ID + " text, "
            + COLUMN_TITLE + " text, "
            + COLUMN_DOWNLOAD_PATH + " text, "
            + COLUMN_STATUS + " text, "
            + COLUMN_TYPE + " text"
            + " ); ";

    /**
     * ExerciseList declares "Id" as text without a primary key, so SQLite adds its implicit rowid
     * and Id values may repeat. isDownload defaults to 0 and displayIndex is an integer, so
     * ordering by it is numeric.
     */
    public static final String CREATE_TABLE_EXERCISE = " CREATE TABLE IF NOT EXISTS " + TABLE_EXERCISE_LIST + "( "
            + COLUMN_AUTO_INCREMENT_ID + " text, "
            + COLUMN_EXERCISE_NAME + " text, "
            + COLUMN_CHAPTER_ID + " text, "
            + COLUMN_TEXTBOOK_ID + " text, "
            + COLUMN_IS_DOWNLOAD + " integer default 0, "
            + COLUMN_SOL_DISPLAY_INDEX + " integer, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_EXERCISE_PAGE_NO + " text"
            + "); ";


    //CREATE TABLE TBLSYNC
    public static final String CREATE_TBL_SYNC = " CREATE TABLE if not exists "+TABLE_SYNC+"( "
            +COLUMN_ID+" text, "
            +COLUMN_BOARDID+" text, "
            +COLUMN_MEDIUMID+" text, "
            +COLUMN_CLASSID+" text, "
            +COLUMN_APINAME+" text, "
            + COLUMN_DATETIME + " long default 0 "
            +"); ";


    //CREATE TABLE TBLFirebase
    public static final String CREATE_TBL_FIREBASEDATA = " CREATE TABLE if not exists "+TBL_FIREBASEDATA+"( "
            +TOTAL_QUESTION_VIEW+" int default 0, "
            +TOTAL_SESSION+" int default 0, "
            +VIDEO_WATCHED+" int default 0, "
            +TB_DOWNLOADS+" int default 0, "
            +TB_QUESTION_VIEW+" int default 0, "
            +PP_QUESTION_VIEW+" int default 0, "
            +QB_QUESTION_VIEW+" int default 0, "
            +COLUMN_BOARDID+" text, "
            +COLUMN_MEDIUMID+" text, "
            +COLUMN_CLASSID+" text, "
            +IQ_QUESTION_VIEW+" int default 0, "
            +SYLLABUS_DOWNLOAD+" int default 0, "
            +QUESTION_SEARCH+" int default 0, "
            +FAVORITE_MARK+" int default 0, "
            +CURRENT_DATE+" text"
            +" ); ";


    /**
     * StudySolutionList's "Id" is an autoincrement integer primary key. SQLite assigns increasing
     * values and does not reuse the ids of deleted rows. TextBookCount stays text while the mirror
     * column is an integer.
     */
    public static final String CREATE_TABLE_STUDY_SOLUTION = " CREATE TABLE IF NOT EXISTS " + TABLE_STUDY_SOLUTION_LIST + "( "
            + COLUMN_AUTO_INCREMENT_ID + " integer primary key autoincrement, "
            + COLUMN_TEXTBOOK_ID + " text, "
            + COLUMN_TEXTBOOK_COUNT + " text, "
            + COLUMN_DISPLAY_INDEX + " integer, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_DATE_FORMAT + " text, "
            + COLUMN_YEAR_CODE_DISP + " text, "
            + COLUMN_TEXTBOOK_SOLUTION_MIRRORE_FOR + " integer, "
            + COLUMN_TEXTBOOK_NAME + " text"
            + "); ";


    // Table_STUDY_SOLUTION_CHAPTER_LIST
    public static final String CREATE_TABLE_SOLUTION_CHAPTER = " CREATE TABLE IF NOT EXISTS " + TABLE_STUDY_CHAPTER_LIST + "( "

            + COLUMN_AUTO_INCREMENT_ID + " integer primary key autoincrement, "
            + COLUMN_CHAPTER_ID + " text, "
            + COLUMN_CHAPTER_NAME + " text, "
            + COLUMN_TEXTBOOK_ID + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_DISPLAY_INDEX + " integer, "
            + COLUMN_NUM_OF_EXERCISES + " text"
            + "); ";


    //Create TableModule_Status
    public static final String CREATE_TABLE_MODULE_STATUS = " CREATE TABLE if not exists " + TABLE_MODULE_STATUS + "( "
            + COLUMN_MODULE_CODE + " text, "
            + COLUMN_MODULE_STATUS + " int"
            + " ); ";

    //Create SubjectStatus Table
    public static final String CREATE_TABLE_SUBJECT_STATUS = " CREATE TABLE if not exists " + TABLE_SUBJECT_STATUS + "( "
            + COLUMN_MODULE_CODE + " text, "
            + COLUMN_SUBJECT_STATUS + " int, "
            + COLUMN_SUBJECT_ID + " text"
            + " ); ";

    //Create ChapterStatus table
    public static final String CREATE_TABLE_CHAPTER_STATUS = " CREATE TABLE if not exists " + TABLE_CHAPTER_STATUS + "( "
            + COLUMN_MODULE_CODE + " text, "
            + COLUMN_CHAPTER_STATUS + " int, "
            + COLUMN_CHAPTER_ID + " text, "
            + COLUMN_SUBJECT_ID + " text"
            + " ); ";

    //CREATE TABLE GRAPH

    public static final String CREATE_TABLE_GRAPH = " CREATE TABLE IF NOT EXISTS " + TABLE_GRAPH + "( "

            + COLUMN_GRAPH_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_GRPAH_MASTER_QUESTION_CHAPTER_ID + " text, "
            + COLUMN_GRAPH_YEARID + " text, "
            + COLUMN_GRAPH_CHAPTER_NAME + " text, "
            + COLUMN_GRAPH_YEAR_CODE + " text, "
            + COLUMN_GRAPH_QUESTION_COUNT + " integer, "
            + COLUMN_GRAPH_QUESTION_MARK + " integer, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_GRAPH_SUBJECTID + " text, "
            + COLUMN_GRAPH_USERID + " text"
            + " ); ";

    // FCM table create

    public static final String CREATE_TABLE_FCM = "  CREATE TABLE if not exists " + TABLE_FCM + "( " +

            COLUMN_FCM_AUTO_ID + " integer primary key autoincrement, " +
            COLUMN_FCM_TITLE + " text, " +
            COLUIMN_FCM_DESC + " text, " +
            COLUMN_NOTIFICATION_Messageid + " text, " +
            COLUMN_FCM_IMAGE_PATH + " text, " +
            COLUMN_BOARDID + " text, " +
            COLUMN_MEDIUMID + " text, " +
            COLUMN_CLASSID + " text, " +
            COLUMN_NOTIFICATION_USERID + " text, " +
            COLUMN_FCM_ISREAD + " integer" +
            " ); ";


    // TBlcart
    public static final String CREATE_TABLE_CART = " CREATE TABLE if not exists " + TABLE_CART + "( " +
            COLUMN_CART_AUTO_ID + " integer primary key autoincrement, " +
            COLUMN_PRICE + " double, " +
            COLUMN_CURRENCY + " text, " +
            COLUMN_SUBJECT + " text, " +
            COLUMN_SUBJECTID + " text, " +
            COLUMN_BOARDID + " text, " +
            COLUMN_MEDIUMID + " text, " +
            COLUMN_CLASSID + " text, " +
            COLUMN_SECTION + " text" +
            " ); ";


    /**
     * tableQuestionSolutionList has three integer flags defaulting to 0: isDownload,
     * topper_ans_pdf_status and isDownloadPaperSet. A row inserted with only ids and text fields
     * therefore reads 0 for all three.
     */
    public static final String CREATE_TABLE_QUESTION_SOLUTION_LIST = " CREATE TABLE IF NOT EXISTS " + TABLE_QUESTION_SOLUTION_LIST + "( "
            + COLUMN_QUESTION_SOLUTION_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_CHAPTER_TOPIC_ID + " text, "
            + COLUMN_CHAPTER_ID + " text, "
            + COLUMN_IS_DOWNLOAD + " integer default 0, "
            + COLUMN_TOPPER_ANS_PDF_STATUS + " integer default 0, "
            + COLUMN_IS_DOWNLOAD_PAPER_SET + " integer default 0, "
            + COLUMN_QUESTION_SOLUTION_EXERCISE_NAME + " text, "
            + COLUMN_QUES_PAPER_SET_ID + " text, "
            + COLUMN_QUES_PAPER_SET_NAME + " text, "
            + COLUMN_TOPPER_ANS_PDF + " text, "
            + COLUMN_PAPER_QUES_PDF + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_COMPLETE_ANSWER + " text, "
            + COLUMN_PAPER_SUBJECT_ID + " text, "
            + COLUMN_YEAR_ID + " text"
            + "); ";

    //CREATE TABLE_QUESTION_INDEX_LIST

    public static final String CREATE_TABLE_QUESTION_INDEX_lIST = " CREATE TABLE IF NOT EXISTS " + TABLE_QUESTION_INDEX_LIST + "( "
            + COLUMN_QUES_SOl_INDEX_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_QUES_INDEX_TOPIC_ID + " text, "
            + COLUMN_QUES_SOl_INDEX_EXERCISE_NAME + " text, "
            + COLUMN_QUES_SOL_CHAP_TOP_NAME + " text, "
            + COLUMN_QUES_SOL_ID + " text, "
            + COLUMN_SOL_QUES_DESC + " text, "
            + COLUMN_SOL_ANS_DESC + " text, "
            + COLUMN_SOL_IS_ANSWERED + " text, "
            + COLUMN_SOL_QUES_MARK + " text, "
            + COLUMN_SOL_QUES_INDEX + " integer, "
            + COLUMN_SOL_DISPLAY_INDEX + " text, "
            + COLUMN_SOL_QUES_TYPE + " text, "
            + COLUMN_SOL_SUB_NAME_DISPLAY + " text, "
            + COLUMN_SOL_IS_FAV + " text, "
            + COLUMN_SOL_SYNC_STATUS + " text, "
            + COLUMN_SOL_USER_ID + " text, "
            + COLUMN_SOL_SUB_ID + " text, "
            + COLUMN_SOL_PAGE_NUMBER + " text, "
            + COLUMN_INDEX_PAPER_ID + " text, "
            + COLUMN_INDEX_PAPER_NAME + " text, "
            + COLUMN_PAPER_IS_SUB_QUES + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_PAPER_CHAPTER_ID + " text, "
            + COLUMN_PAPER_YEAR_ID + " text, "
            + COLUMN_PAPER_TOPIC_ID + " text, "
            + COLUMN_PAPER_BookMasterID + " text, "
            + COLUMN_IS_DOWNLOAD + " integer default 0, "
            + COLUMN_PAPER_SUB_COUNT + " text, " +
            COLUMN_IS_SHOW_QUESTION + " text, " +
            COLUMN_PAPER_USER_ID + " text" +
            "); ";


    //Table Exam Analysis
    public static final String CREATE_TABLE_EXAM_ANALYSIS = " CREATE TABLE IF NOT EXISTS " + TABLE_ANALYSIS + "( "
            + COLUMN_ANALYSIS_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_ANALYSIS_ID + " text, "
            + COLUMN_CHAPTER_COUNT + " integer, "
            + COLUMN_YEAR_COUNT + " integer, "
            + COLUMN_ANALYSIS_NAME + " text, "
            + COLUMN_ANALYSIS_IMAGE + " text, "
            + COLUMN_PRICE_INR + " double default 0.0, "
            + COLUMN_PRICE_USD + " double default 0.0, "
            + COLUMN_MARKET_PRICE_INR + " double default 0.0, "
            + COLUMN_MARKET_PRICE_USD + " double default 0.0, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_IS_BY_ALREADY + " boolean default 0, "
            + COLUMN_INR_CURRENCY_ID + " text ," +
            COLUMN_USD_CURRENCY_ID + " text " +
            "); ";


    /**
     * Creates TABLE_PAPER_YEAR ("tablePaperYear"), despite the constant's name, with paper set id
     * and name, year subject, total marks, year, yearId and the board, medium and class columns.
     */
    public static final String CREATE_TABLE_PAPER = " CREATE TABLE IF NOT EXISTS " + TABLE_PAPER_YEAR + "( "
            + COLUMN_ANALYSIS_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_PAPER_SET_ID + " text, "
            + COLUMN_PAPER_SET_NAME + " text, "
            + COLUMN_PAPER_YEAR_SUBJECT_ID + " text, "
            + COLUMN_PAPER_TOTAL_MARKS + " text, "
            + COLUMN_PAPER_YEAR + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_YEAR_ID + " text, "
            + COLUMN_PAPER_YEAR_SUB_NAME + " text"
            + "); ";


    /**
     * Creates TABLE_PAPER ("tablePaperTable"). The "boolean default 0," fragment joins directly to
     * "boardID", which SQL accepts because whitespace after the comma is optional.
     */
    public static final String CREATE_TABLE_PAPER_YEAR = " CREATE TABLE IF NOT EXISTS " + TABLE_PAPER + "( "
            + COLUMN_PAPER_YEAR_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_ANALYSIS_ID + " text, "
            + COLUMN_ANALYSIS_NAME + " text, "
            + COLUMN_ANALYSIS_IMAGE + " text, "
            + COLUMN_PAPER_YEAR_COUNT + " text, "
            + COLUMN_PRICE_INR + " double default 0.0, "
            + COLUMN_PRICE_USD + " double default 0.0, "
            + COLUMN_MARKET_PRICE_INR + " double default 0.0, "
            + COLUMN_MARKET_PRICE_USD + " double default 0.0, "
            + COLUMN_IS_BY_ALREADY + " boolean default 0,"
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_INR_CURRENCY_ID + " text ," +
            COLUMN_USD_CURRENCY_ID + " text " +
            "); ";


    /**
     * Since IF NOT EXISTS leaves an existing table_question_type untouched, a column added to this
     * string only appears in databases created after the change.
     */
    public static final String CREATE_TABLE_QUESTION_TYPE = " CREATE TABLE IF NOT EXISTS " + TABLE_QUESTION_TYPE + "( "
            + COLUMN_QUESTION_TYPE_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_QUES_TYPE_ID + " text, "
            + COLUMN_QUES_TYPE_SOLVED + " text, "
            + COLUMN_QUES_TYPE_TOTAL_QUES + " text, "
            + COLUMN_QUESTION_TYPE_NAME + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_IS_DOWNLOAD + " integer default 0, "
            + COLUMN_QUES_TYPE_SUB_ID + " text"
            + "); ";


    /**
     * table_ques_answer lists the same columns as table_ques_type_ques_answer in a different
     * order. Code reading by column name works on both, but an INSERT or SELECT relying on column
     * position would not line up between them.
     */
    public static final String CREATE_BANK_CHAPTER_TYPE_QUES_ANSWER = " CREATE TABLE IF NOT EXISTS " + TABLE_BANK_CHAPTER_QUES_ANSWER + "( "
            + COLUMN_BANK_QUES_ANSWER_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_BANK_CHAPTER_NAME + " text, "
            + COLUMN_BANK_IS_fAV + " text, "
            + COLUMN_BANK_IS_DOWNLOAD + " text, "
            + COLUMN_BANK_PAPER_SET_ID + " text, "
            + COLUMN_BANK_PAPER_NAME + " text, "
            + COLUMN_BANK_ANSWER + " text, "
            + COLUMN_BANK_DESC + " text, "
            + COLUMN_BANK_QUES_ID + " text, "
            + COLUMN_BANK_QUES_INDEX + " integer, "
            + COLUMN_BANK_QUES_MARK + " text, "
            + COLUMN_BANK_SUBJECT_ID + " text, "
            + COLUMN_BANK_SUBJECT_NAME + " text, "
            + COLUMN_BANK_SYNC_STATUS + " text, "
            + COLUMN_BANK_QUES_TYPE + " text, "
            + COLUMN_BANK_USER_ID + " text, "
            + COLUMN_BANK_QUES_TYPE_BANK + " text, "
            + COLUMN_BANK_IS_CHAPTER + " text, "
            + COLUMN_BANK_CHAPTER_ID + " text, "
            + COLUMN_BANK_YEAR_ID + " text, "
            + COLUMN_BANK_TOPIC_ID + " text, "
            + COLUMN_BANK_BookMasterID + " text, "
            + COLUMN_IMP_TEXT + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_STAR_COUNT + " integer, "
            + COLUMN_PAGE_IDEX + " integer, " +
            COLUMN_BANK_QUES_TYPE_NAME + " text" +
            "); ";

    //Search Bank table creation
    public static final String CREATE_BANK_QUESTION_TYPE_QUES_ANSWER = " CREATE TABLE IF NOT EXISTS " + TABLE_BANK_QUES_TYPE_QUES_ANSWER + "( "
            + COLUMN_BANK_QUES_ANSWER_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_BANK_CHAPTER_NAME + " text, "
            + COLUMN_BANK_IS_fAV + " text, "
            + COLUMN_BANK_IS_DOWNLOAD + " text, "
            + COLUMN_BANK_PAPER_SET_ID + " text, "
            + COLUMN_BANK_PAPER_NAME + " text, "
            + COLUMN_BANK_ANSWER + " text, "
            + COLUMN_BANK_DESC + " text, "
            + COLUMN_BANK_QUES_ID + " text, "
            + COLUMN_BANK_QUES_INDEX + " integer, "
            + COLUMN_BANK_QUES_MARK + " text, "
            + COLUMN_BANK_SUBJECT_ID + " text, "
            + COLUMN_BANK_SUBJECT_NAME + " text, "
            + COLUMN_BANK_SYNC_STATUS + " text, "
            + COLUMN_BANK_QUES_TYPE + " text, "
            + COLUMN_BANK_USER_ID + " text, "
            + COLUMN_BANK_QUES_TYPE_BANK + " text, "
            + COLUMN_BANK_IS_CHAPTER + " text, "
            + COLUMN_BANK_CHAPTER_ID + " text, "
            + COLUMN_BANK_YEAR_ID + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_BANK_TOPIC_ID + " text, "
            + COLUMN_BANK_BookMasterID + " text, "
            + COLUMN_IMP_TEXT + " text, "
            + COLUMN_STAR_COUNT + " integer, "
            + COLUMN_PAGE_IDEX + " integer, " +
            COLUMN_BANK_QUES_TYPE_NAME + " text" +
            "); ";


    /**
     * table_paper_set has an autoincrement "id" key and an integer PaperSet. Its "Type" column
     * comes from COLUMN_SAMPLE_PAPER_AND_WORKSHEET_TYPE and its year code from COLUMN_YEAR_CODE.
     */
    public static final String CREATE_TABLE_PAPER_SET = " CREATE TABLE IF NOT EXISTS " + TABLE_PAPER_SET + "( "
            + COLUMN_PAPER_SET_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_PAPER_SET + " integer, "
            + COLUMN_SUBJECT_ID + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_SUBJECT_NAME_DISP + " text, "
            + COLUMN_SAMPLE_PAPER_AND_WORKSHEET_TYPE + " text, "
            + COLUMN_YEAR_CODE + " text, "
            + COLUMN_YEAR_ID + " text"
            + "); ";


    /**
     * tableQuesBank keeps its chapter count and total as text and its four prices as doubles
     * defaulting to 0.0. isBuy defaults to 0.
     */
    public static final String CREATE_TABLE_QUESTION_BANK = " CREATE TABLE IF NOT EXISTS " + TABLE_QUESTION_BANK + "( "
            + COLUMN_ANALYSIS_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_QUES_CHAP_COUNT + " text, "
            + COLUMN_QUES_TYPE_NAME + " text, "
            + COLUMN_QUES_ID + " text, "
            + COLUMN_QUES_SUB_NAME + " text, "
            + COLUMN_SUBJECT_CODE + " text, "
            + COLUMN_QUES_TOTAL + " text, "
            + COLUMN_PRICE_INR + " double default 0.0, "
            + COLUMN_PRICE_USD + " double default 0.0, "
            + COLUMN_MARKET_PRICE_INR + " double default 0.0, "
            + COLUMN_MARKET_PRICE_USD + " double default 0.0, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_IS_BY_ALREADY + " boolean default 0, "
            + COLUMN_INR_CURRENCY_ID + " text ," +
            COLUMN_USD_CURRENCY_ID + " text " +
            "); ";


    /**
     * tableSyllabusList has an autoincrement "Id" and text columns for everything else, including
     * both status columns.
     */
    public static final String CREATE_TABLE_SYLLABUS_LIST = " CREATE TABLE IF NOT EXISTS " + TABLE_SYLLABUS_LIST + "( "
            + COLUMN_ANALYSIS_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_SYLLABUS_SUB_ID + " text, "
            + COLUMN_SYLLABUS_SUB_NAME_DISP + " text, "
            + COLUMN_SYLLABUS_SUB_NAME + " text, "
            + COLUMN_SYLLABUS_PDF + " text, "
            + COLUMN_SYLLABUS_IMAGE + " text, "
            + COLUMN_SUBJECT_CODE + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_SYLLABUS_SUBJECT_STATUS + " text, " +
            COLUMN_SYLLABUS_DOWNLOAD_STATUS + " text" +
            "); ";


    /**
     * The ", " concatenated after favSubQuesCount's type supplies the separator before the last
     * column, giving "favSubQuesCount text, favSubCount text".
     */
    public static final String CREATE_TABLE_FAVOURITE_QUESTION = " CREATE TABLE IF NOT EXISTS " + TABLE_FAVOURITE + "( "
            + COLUMN_FAVOURITE_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_FAV_CHAPTER_TOPIC_ID + " text, "
            + COLUMN_FAV_EXERCISE_NAME + " text, "
            + COLUMN_FAV_QUESTION_TYPE + " text, "
            + COLUMN_FAV_QUESTION_ID + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_FAV_SYNC_STATUS + " text, "
            + COLUMN_FAV_USER_ID + " text, "
            + COLUMN_FAV_QUES_DESC + " text, "
            + COLUMN_FAV_ANS_DESC + " text, "
            + COLUMN_FAV_MARK + " text, "
            + COLUMN_FAV_TOPIC_NAME + " text, "
            + COLUMN_FAV_SUB_ID + " text, "
            + COLUMN_FAV_SUB_NAME + " text, "
            + COLUMN_FAV_INFO_HEADING + " text, "
            + COLUMN_FAV_INFO_SUB_HEADING + " text, "
            + COLUMN_FAV_INFO_DESCRIPTION + " text, "
            + COLUMN_FAV_IS_FAV + " text, "
            + COLUMN_FAV_PAPER_SET_ID + " text, "
            + COLUMN_FAV_PAPER_SET_NAME + " text, "
            + COLUMN_FAV_SUB_QUES_COUNT + " text" + ", "
            + COLUMN_FAV_PAPER_IS_SUB_COUNT + " text" +

            "); ";


    /**
     * series_video_table has an autoincrement "Id" and text columns for series name, group,
     * subject, chapter and the board, medium and class values.
     */
    public static final String CREATE_TABLE_SERIES_VIDEO = " CREATE TABLE if not exists " + TABLE_SERIES_VIDEO_MAIN + "( "
            + COLUMN_SERIES_VIDEO_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_SERIES_VIDEO_SERIES_NAME + " text, "
            + COLUMN_SERIES_VIDEO_GROUBE + " text, "
            + COLUMN_SERIES_VIDEO_SUBJECT_ID + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_SERIES_VIDEO_CHAPTER_ID + " text" +
            " ); ";


    /**
     * series_video_list mostly uses the SERIES constants, but takes VideoMasterID from
     * COLUMN_VIDEO_MASETER_ID. videoCount is text here.
     */
    public static final String CREATE_TABLE_SERIES_VIDEO_CHAPTER_LIST = " CREATE TABLE if not exists " + TABLE_CHAPTER_BY_SERIES_VIDEO_LIST + "( "
            + COLUMN_SERIES_VIDEO_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_SERIES_VIDEO_BoardID + " text, "
            + COLUMN_SERIES_VIDEO_MEDIUM_ID + " text, "
            + COLUMN_SERIES_VIDEO_CLASS_ID + " text, "
            + COLUMN_VIDEO_MASETER_ID + " text, "
            + COLUMN_SERIES_LISTVIDEO_SUBJECT_ID + " text, "
            + COLUMN_SERIES_VIDEO_CHAPTERLIST_ID + " text, "
            + COLUMN_SERIES_VIDEO_GROUPID + " text, "
            + COLUMN_SERIES_VIDEO_TITLE + " text, "
            + COLUMN_SERIES_VIDEO_CHAPTER_NAME + " text, "
            + COLUMN_SERIES_VIDEO_DECSRIPTION + " text, "
            + COLUMN_SERIES_VIDEO_URL_PATH + " text, "
            + COLUMN_SERIES_VIDEO_THUMBNAIL + " text, "
            + COLUMN_SERIES_VIDEO_URL_ID + " text, "
            + COLUMN_SERIES_VIDEO_SUBJECT_NAME + " text, "
            + COLUMN_SERIES_VIDEO_LIST_COUNT + " text, "
            + COLUMN_SERIES_VIDEOLIST_SERIES_NAME + " text, "
            + COLUMN_SERIES_VIDEO_VIEWCOUNT + " integer, "
            + COLUMN_SERIES_VIDEO_LIKE_COUNT + " integer, "
            + COLUMN_SERIES_VIDEO_DISLIKE_COUNT + " integer, "
            + COLUMN_SERIES_VIDEO_ISLIKE_BYCURRENT_USER + " integer, "
            + COLUMN_SERIES_VIDEO_ISDISLIKE_BYCURRENT_USER + " integer, "
            + COLUMN_SERIES_VIDEO_DISLIKE_COUNT_YOUTUBE + " integer, "
            + COLUMN_SERIES_VIDEO_LIKE_COUNT_YOUTUBE + " integer, "
            + COLUMN_SERIES_VIDEO_VIEWCOUNT_YOUTUBE + " integer, "
            + COLUMN_SERIES_VIDEO_IS_FAVORITE_BY_CURRENT_USER + " text" +
            " ); ";

    /**
     * chapter_video is declared through SERIES and VIDEO constants whose strings are
     * video_chapter, chapter_subject_id, boardID, mediumID, classID and video_chapter_id, under an
     * autoincrement "Id".
     */
    public static final String CREATE_TABLE_VIDEO_CHAPTER = " CREATE TABLE if not exists " + TABLE_CHAPTER_BY_VIDEO + "( "
            + COLUMN_SERIES_VIDEO_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_VIDEO_CHAPTER_NAME + " text, "
            + COLUMN_SERIES_VIDEO_SUBJECT_ID + " text, "
            + COLUMN_SERIES_VIDEO_BoardID + " text, "
            + COLUMN_SERIES_VIDEO_MEDIUM_ID + " text, "
            + COLUMN_SERIES_VIDEO_CLASS_ID + " text, "
            + COLUMN_SERIES_VIDEO_CHAPTER_ID + " text" +
            " ); ";


    /**
     * chapter_video_list declares videoCount as an integer and the three external counters with
     * the "Yubtube" spelling. It otherwise matches series_video_list's columns, apart from the
     * series name and chapterName.
     */
    public static final String CREATE_TABLE_VIDEO_CHAPTER_LIST = " CREATE TABLE if not exists " + TABLE_CHAPTER_BY_VIDEO_LIST + "( "
            + COLUMN_VIDEO_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_VIDEO_MASETER_ID + " text, "
            + COLUMN_VIDEO_BoardID + " text, "
            + COLUMN_VIDEO_MEDIUM_ID + " text, "
            + COLUMN_VIDEO_CLASS_ID + " text, "
            + COLUMN_VIDEO_SUBJECT_ID + " text, "
            + COLUMN_VIDEO_CHAPTERLIST_ID + " text, "
            + COLUMN_VIDEO_GROUPID + " text, "
            + COLUMN_VIDEO_TITLE + " text, "
            + COLUMN_VIDEO_CHAPTER_NAME + " text, "
            + COLUMN_VIDEO_DECSRIPTION + " text, "
            + COLUMN_VIDEO_URL_PATH + " text, "
            + COLUMN_VIDEO_THUMBNAIL + " text, "
            + COLUMN_VIDEO_URL_ID + " text, "
            + COLUMN_VIDEO_LIST_COUNT + " integer, "
            + COLUMN_VIDEO_SUBJECT_NAME + " text, "
            + COLUMN_VIDEO_VIEWCOUNT + " integer, "
            + COLUMN_VIDEO_LIKE_COUNT + " integer, "
            + COLUMN_VIDEO_DISLIKE_COUNT + " integer, "
            + COLUMN_VIDEO_ISLIKE_BYCURRENT_USER + " integer, "
            + COLUMN_VIDEO_ISDISLIKE_BYCURRENT_USER + " integer, "
            + COLUMN_VIDEO_DISLIKE_COUNT_YUBTUBE + " integer, "
            + COLUMN_VIDEO_LIKE_COUNT_YUBTUBE + " integer, "
            + COLUMN_VIDEO_VIEWCOUNT_YUBTUBE + " integer, "
            + COLUMN_VIDEO_IS_FAVORITE_BY_CURRENT_USER + " text" +
            " ); ";


    /**
     * samplePaper closes with inrCurrencyID, Type and usdCurrencyID, joined by " ," separators,
     * which SQL accepts like ", ".
     */
    public static final String CREATE_TABLE_SAMPLE_PAPER = " CREATE TABLE IF NOT EXISTS " + TABLE_SAMPLE_PAPER + "( "
            + COLUMN_SAMPLE_PAPER_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_SAMPLE_SUBJECT_NAME + " text, "
            + COLUMN_SAMPLE_SUBJECT_ID + " text, "
            + COLUMN_SAMPLE_SUBJECT_CODE + " text, "
            + COLUMN_SAMPLE_QUE_COUNT + " integer, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_SAMPLE_PAPER_COUNT + " integer, "
            + COLUMN_PRICE_INR + " double default 0.0, "
            + COLUMN_PRICE_USD + " double default 0.0, "
            + COLUMN_MARKET_PRICE_INR + " double default 0.0, "
            + COLUMN_MARKET_PRICE_USD + " double default 0.0, "
            + COLUMN_IS_BY_ALREADY + " boolean default 0, "
            + COLUMN_INR_CURRENCY_ID + " text ," +
            COLUMN_SAMPLE_PAPER_AND_WORKSHEET_TYPE + " text ," +
            COLUMN_USD_CURRENCY_ID + " text " +
            "); ";


    /**
     * samplePapersData1's boolean columns have no default, while ansStatus defaults to 0. An
     * insert that omits the booleans stores null in them rather than false.
     */
    public static final String CREATE_TABLE_SAMPLE_PAPER_DATA = " CREATE TABLE IF NOT EXISTS " + TABLE_SAMPLE_PAPER_DATA + "( "
            + COLUMN_SAMPLE_PAPER_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_SAMPLE_DATA_SUBJECT_ID + " text, "
            + COLUMN_SAMPLE_DATA_SAMPLE_PAPER_ID + " text , "
            + COLUMN_SAMPLE_DATA_IS_SOLVED + " boolean, "
            + COLUMN_SAMPLE_DATA_IS_DOWNLOAD + " boolean, "
            + COLUMN_SAMPLE_DATA_NAME + " text, "
            + COLUMN_SAMPLE_DATA_TOTAL_MARKS + " integer, "
            + COLUMN_SAMPLE_PAPER_ANS_STATUS + " integer default 0 , "
            + COLUMN_SAMPLE_DATA_PASSING_MARKS + " integer, "
            + COLUMN_SAMPLE_DATA_PAPER_CODE + " text, "
            + COLUMN_SAMPLE_DATA_DURATION + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_SAMPLE_DATA_CHAPTER_COUNT + " integer, "
            + COLUMN_SAMPLE_PAPER_URL + " text, "
            + COLUMN_SAMPLE_PAPER_ANS_URL + " text, "
            + COLUMN_SAMPLE_WORKSHEET_TYPE + " text, "
            + COLUMN_IS_INSTITUDE_PAPER + " boolean, "
            + COLUMN_SAMPLE_DATA_QUE_COUNT + " integer" +
            " ); ";


    /**
     * samplePaperQueAns mixes boolean columns (isFAv, isDownload, isSamplePaper), integer columns
     * (topicId, year, quesIndex, star_count) and text for the rest. "id" is its autoincrement key.
     */
    public static final String CREATE_TABLE_SAMPLE_PAPER_QUE_ANS = " CREATE TABLE IF NOT EXISTS " + TABLE_SAMPLE_PAPER_QUE_ANS + "( "
            + COLUMN_QUES_ANSWER_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_CHAPTER_NAME + " text, "
            + COLUMN_IS_fAV + " boolean, "
            + COLUMN_PAPER_SET_ID + " text, "
            + COLUMN_PAPER_NAME + " text, "
            + COLUMN_ANSWER + " text, "
            + COLUMN_DESC + " text, "
            + COLUMN_IS_DOWNLOAD + " boolean, "
            + COLUMN_QUES_ID + " text, "
            + COLUMN_TOPIC_ID + " integer, "
            + COLUMN_YEAR_ID + " text, "
            + COLUMN_YAER + " integer, "
            + COLUMN_INDDEX + " integer, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_TEXTBOOK_ID + " text, "
            + COLUMN_QUES_MARK + " text, "
            + COLUMN_SAMPLE_SUBJECT_ID + " text, "
            + COLUMN_SYNC_STATUS + " text, "
            + COLUMN_SUBJECT_NAME + " text, "
            + COLUMN_QUES_TYPE + " text, "
            + COLUMN_USER_ID + " text, "
            + COLUMN_QUES_TYPE_NAME + " text, "
            + COLUMN_SAMPLE_PAPER_ID + " text, "
            + COLUMN_IS_SAMPLE_PAPER + " boolean, "
            + COLUMN_IMP_TEXT + " text, "
            + COLUMN_STAR_COUNT + " integer, "
            + COLUMN_CHAPTER_ID + " text" +
            "); ";


    // Recent search table
    public static final String CREATE_TABLE_RECENT_SAERCH = " CREATE TABLE if not exists " + TABLE_RECENT_SEARCH + "( "
            + COLUMN_RECENT_SEARCH_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_RECENT_SEARCH_TEXT + " text, "
            + COLUMN_RECENT_CROPBITMAP + " text, "
            + COLUMN_RECENT_FILE + " text, "
            + COLUMN_RECENT_IMAGE_TEXT + " text, "
            + COLUMN_TIME_STAMP + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_IMAGE + " text"
            + " ); ";

    // Popular search table
    public static final String CREATE_TABLE_POPULAR_SEARCH = " CREATE TABLE if not exists " + TABLE_POPULAR_SEARCH + "( "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_POPULAR_QUESTION + " text, "
            + COLUMN_POPULAR__ANSWER + " text, "
            + COLUMN_POPULAR__SUBJECT_NAME + " text, "
            + COLUMN_POPULAR__SEARCH_COUNT + " text, "
            + COLUMN_POPULAR__PAGE_NO + " integer, "
            + COLUMN_POPULAR__PAGE_INDEX + " text"
            + " ); ";

    // Questioncount table
    public static final String CREATE_TABLE_QUESTIONCOUNT = " CREATE TABLE if not exists " + TABLE_QUESTIONCOUNT + "( "
            + COLUMN_QUESTIONCOUNT_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_QUESTIONCOUNT_QUESID + " text, "
            + COLUMN_QUESTIONCOUNT_USERID + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_QUESTIONCOUNT_TYPE + " text"
            + " ); ";

    // Chapter type table
    public static final String CREATE_TABLE_CHAPTER_TYPE = " CREATE TABLE IF NOT EXISTS " + TABLE_CHAPTER_TYPE + "( "
            + COLUMN_CHAPTER_TYPE_AUTO_ID + " integer primary key autoincrement, "
            + COLUMN_CHAPTER_TYPE_ID + " text, "
            + COLUMN_CHAPTER_TYPE_SOLVED + " text, "
            + COLUMN_CHAPTER_TYPE_TOTAL_QUES + " text, "
            + COLUMN_CHAPTER_TYPE_NAME + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_IS_DOWNLOAD + " integer default 0, "
            + COLUMN_CHAPTER_TYPE_SUB_ID + " text"
            + "); ";

    // Textbook list table
    public static final String CREATE_TABLE_TEXTBOOK_LIST = " CREATE TABLE IF NOT EXISTS " + TABLE_TEXTBOOK_LIST + "( "
            + COLUMN_AUTO_INCREMENT_ID + " integer primary key autoincrement, "
            + COLUMN_TEXTBOOK_LIST_ID + " text, "
            + COLUMN_TEXTBOOK_LIST_NAME + " text, "
            + COLUMN_TEXTBOOK_LIST_COUNT + " text, "
            + COLUMN_TEXTBOOK_PDF_LINK + " text, "
            + COLUMN_TEXTBOOK_DESC + " text, "
            + COLUMN_TEXTBOOK_SIZE + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_TEXTBOOK_DOWNLOAD + " text, "
            + COLUMN_TEXTBOOK_ADOBE + " text, "
            + COLUMN_DISPLAY_INDEX + " integer, "
            + COLUMN_TEXTBOOK_PDF_MIRRORE_FOR + " integer, "
            + COLUMN_TEXTBOOK_IMAGE + " text"
            + "); ";

    // Video study list table
    public static final String CREATE_TABLE_VIDEO_STUDY_LIST = " CREATE TABLE IF NOT EXISTS " + TABLE_VIDEO_STUDY_LIST + "( "
            + COLUMN_AUTO_INCREMENT_ID + " integer primary key autoincrement, "
            + COLUMN_VIDEO_ID + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text, "
            + COLUMN_VIDEO_STUDY_SUB_ID + " text, "
            + COLUMN_VIDEO_COUNT + " text, "
            + COLUMN_VIDEO_STUDY_SUB_NAME + " text, "
            + COLUMN_VIDEO_STUDY_IMAGE + " text"
            + "); ";

    // Image path table
    public static final String CREATE_TBL_IMAGE_PATH = " CREATE TABLE if not exists " + TBL_IMAGE_PATH + "( "
            + COLUMN_MODULE_CODE + " text, "
            + COLUMN_BOARDID + " text, "
            + COLUMN_MEDIUMID + " text, "
            + COLUMN_CLASSID + " text "
            + " ); ";
}
