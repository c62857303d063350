/*
 * Holds string constants shared across the app, plus two mutable static fields. The intent keys
 * are only useful if sender and receiver use the same constant. The section names and module codes
 * have to equal the strings the server settings carry. Several cart names are aliases of section
 * names, so one string serves both roles. The download queue types are the values
 * DownloadDataService compares against when it picks a file and a receiver message.
 */
package com.velvitec.smartstudy.utility;

/**
 * App-wide keys and values. Intent extras keys are read and written through these names on both
 * ends; the section and module names meet the server settings (ModuleName, module codes).
 */
public class Constant {

    // Intent / bundle keys
    public static final String KEY_SUBJECT_ID = "subject_id";
    public static final String KEY_SUBJECT_NAME = "subject_name";
    public static final String KEY_CHAPTER_ID = "chapter_id";
    /**
     * Its value is "chapter_name_key", unlike most keys here, whose value is the lower-case form
     * of the name. A receiver must read it through this constant rather than a typed literal.
     */
    public static final String KEY_CHAPTER_NAME = "chapter_name_key";
    public static final String KEY_DESCRIPTION_TITLE = "description_title";
    public static final String KEY_HEADING_TITLE = "heading_title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_EXERCISE_COUNT = "exercise_count";
    public static final String KEY_EXERCISE_ID = "exercise_id";
    public static final String KEY_EXERCISE_NAME = "exercise_name";
    public static final String KEY_FAQ = "faq";
    public static final String KEY_HIDDEN = "hidden";
    public static final String KEY_IMAGES = "images";
    public static final String KEY_IS_CHAPTER = "is_chapter";
    public static final String KEY_IS_FROM_DOWNLOAD_OPTION = "is_from_download_option";
    public static final String KEY_PAPER_ID = "paper_id";
    public static final String KEY_PAPER_NAME = "paper_name";
    public static final String KEY_PAPER_SET_IMAGE = "paper_set_image";
    public static final String KEY_PATH_IMAGE = "path_image";
    public static final String KEY_POSITION_INDEX = "position_index";
    public static final String KEY_POSITION_PAGER = "position_pager";
    public static final String KEY_QUESTION_TYPE_ID = "question_type_id";
    public static final String KEY_QUES_TYPE_NAME = "ques_type_name";
    public static final String KEY_SAMPLE_PAPER_ID = "sample_paper_id";
    public static final String KEY_SAMPLE_PAPER_NAME = "sample_paper_name";
    public static final String KEY_SAMPLE_PAPER_QUESTION_COUNT = "sample_paper_question_count";
    public static final String KEY_SAMPLE_PAPER_SOLVED = "sample_paper_solved";
    public static final String KEY_SAMPLE_PAPER_STATUS = "sample_paper_status";
    public static final String KEY_SAMPLE_PAPER_URL = "sample_paper_url";
    public static final String KEY_SAMPLE_WORKSHEET_URL = "sample_worksheet_url";
    public static final String KEY_SET_COUNT = "set_count";
    /**
     * KEY_SLECTED_QUE and KEY_SLECTED_SECTION keep their names as written; their values are
     * spelled "selected_...".
     */
    public static final String KEY_SLECTED_QUE = "selected_que";
    public static final String KEY_SLECTED_SECTION = "selected_section";
    public static final String KEY_TEXTBOOK_ID = "textbook_id";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_WORKSHEET_OR_SAMPLE_PAPER = "worksheet_or_sample_paper";
    public static final String KEY_YEAR = "year";
    public static final String KEY_YEAR_ID = "year_id";
    /**
     * EMAIL, SUBMIT_OTP and OTP_EMAIL are further keys without the KEY_ prefix.
     */
    public static final String EMAIL = "email";
    public static final String SUBMIT_OTP = "submit_otp";
    public static final String OTP_EMAIL = "email_otp";

    // Values of KEY_WORKSHEET_OR_SAMPLE_PAPER (also the Type column of samplePaper) and headings
    public static final String KEY_SAMPLE_PAPER = "Sample Paper";
    /**
     * The four values are compared as whole strings, with case and spaces exactly as written.
     */
    public static final String KEY_WORKSHEET = "Worksheet";
    public static final String KEY_QUESTION_PAPER = "Question Paper";
    public static final String KEY_TEXTBOOK_SOLUTION = "Textbook Solution";

    // Section names: settings ModuleName and cart Section
    public static final String PREVIOUS_PAPER = "Previous Papers";
    /**
     * These four are matched against the ModuleName of the settings and the Section of the cart.
     */
    public static final String QUESTION_BANK = "Question Bank";
    public static final String PATTERN_ANALYSIS = "Pattern Analysis";
    public static final String SAMPLE_PAPER = "Sample Papers";
    /**
     * These four are aliases, so changing a section name above also changes the cart value:
     * VALUE_CART_SOLVED is "Previous Papers".
     */
    public static final String VALUE_CART_SOLVED = PREVIOUS_PAPER;
    public static final String VALUE_CART_QUESTION_BANK = QUESTION_BANK;
    public static final String COLUMN_CART_EXAM_ANALYSIS = PATTERN_ANALYSIS;
    public static final String VALUE_CART_SAMPLE_PAPER = SAMPLE_PAPER;
    /**
     * This is the only cart section with its own literal rather than an alias of a section name.
     */
    public static final String VALUE_CART_WORKSHEET = "Worksheets";
    /**
     * Holds five sections in this order: solved papers, question bank, exam analysis, sample
     * papers, worksheets.
     */
    public static final String[] COLUMN_CART_SECTIONS = {VALUE_CART_SOLVED, VALUE_CART_QUESTION_BANK,
            COLUMN_CART_EXAM_ANALYSIS, VALUE_CART_SAMPLE_PAPER, VALUE_CART_WORKSHEET};

    // Content visibility module codes (CustomContentSettingModuleCode)
    public static final String MODULE_CODE_TB = "TB";
    /**
     * Each code is compared with CustomContentSettingModuleCode; "TB" and "TBPDF" are separate
     * codes.
     */
    public static final String MODULE_CODE_TB_PDF = "TBPDF";
    public static final String MODULE_CODE_QB = "QB";
    public static final String MODULE_CODE_IQ = "IQ";
    public static final String MODULE_CODE_SOLVED_PAPER = "PP";
    public static final String MODULE_CODE_SAMPLE_PAPER = "SP";
    public static final String MODULE_CODE_WORK_SHEET = "WS";
    public static final String MODULE_CODE_EXAM_ANALYSIS = "EA";
    public static final String MODULE_CODE_QUE_SEARCH = "QS";

    // Country and currency
    public static final String INDIA = "India";
    /**
     * INDIA and OUTSIDE are the two country values; INR and USD are the two currency codes.
     */
    public static final String OUTSIDE = "Outside";
    public static final String INR = "INR";
    public static final String USD = "USD";

    // Favourite sync status
    public static final String SUCCESS_STATUS = "1";
    public static final String FAILURE_STATUS = "0";

    // Download queue types
    public static final String TYPE_TEXTBOOK = "textbook";
    public static final String TYPE_SYLLABUS = "syllabus";
    public static final String TYPE_PAPER = "paper";
    public static final String TOPPER_ANS_PDF = "topperAnsPdf";
    public static final String TOPPER_ANS_PDF_SAMPLE = "topperAnsPdfSample";

    // Server file paths
    public static final String UPLOAD = "/uploads/";
    /**
     * Equal to UPLOAD followed by "PaperSet/"; all these paths begin with a slash, so they are
     * appended directly to a host.
     */
    public static final String UPLOAD_PAPER_SET = "/uploads/PaperSet/";
    /**
     * The extensions include the leading dot.
     */
    public static final String JPG = ".jpg";
    public static final String PNG = ".png";
    public static final String PDF = ".pdf";

    public static final String DEFAULT_ID = "00000000-0000-0000-0000-000000000000";
    /**
     * Store listing for this app's own package id.
     */
    public static final String playStoreUrl = "https://play.google.com/store/apps/details?id=com.velvitec.smartstudy";

    /**
     * Mutable and static, so its value is shared across the whole process and lasts as long as the
     * process; it starts at 1.
     */
    public static int pageIndexIQ = 1;
    /**
     * A mutable static flag, false until some code sets it.
     */
    public static boolean isNeedToShowMsg = false;
}
