/*
 * Holds shared constants for this package: request codes for screens and permissions, numeric
 * status codes, intent extra keys, and date patterns. The activities use the keys to pass values
 * in intents and results and pass the patterns to Utility.getChangeDateFormat to turn dates from
 * one text form into another.
 */
package com.velvitec.smartstudy.myassignment;

public interface Constants {

    /**
     * Request codes given when starting activities or asking for permissions; each result is
     * matched back by its code.
     */
    int REQUEST_CAMERA_CODE = 6600;
    int PERMISSION_REQUEST_READ_WRITE = 128;
    int PERMISSION_REQUEST_CAMERA_GALLERY = 127;
    int REQUEST_CALENDER_VIEW_CALLBACK = 1000;
    int REQUEST_FILE_PDF_CALLBACK = 1001;
    int REQUEST_ADD_HOC_CALLBACK = 1001;
    int REQUEST_IMAGE_CALLBACK = 1002;

    /**
     * Numeric status codes, numbered from 1 to 14.
     */
    int STATUS_ACTIVE = 1;
    int STATUS_DEACTIVE = 2;
    int STATUS_SUSPENd = 3;
    int STATUS_PROCESS = 4;
    int STATUS_APPROAVED = 5;
    int STATUS_REJECTED = 6;
    int STATUS_PENDING=7;
    int STATUS_READY=8;
    int STATUS_COMPLETED=9;
    int STATUS_INPROCESS=10;
    int STATUS_DUPLICATE=11;
    int STATUS_RECIEVED=12;
    int STATUS_SUBMITTED=13;
    int STATUS_RE_SUBMITTED=14;

    String DEFAULT_ID="00000000-0000-0000-0000-000000000000";
    String FILE_IMAGE = "image";
    String FILE_DOCUMENT = "document";
    String FILETYPE = "FILETYPE";
    String FILEPATH = "FILEPATH";
    String FILE_NAME = "FILE_NAME";
    String FILE_SIZE = "FILE_SIZE";

    String PARAM_INSTITUTE_ID = "instituteId";
    String PARAM_MEDIUM_ID = "mediumId";
    String PARAM_BORAD_ID = "boardId";

    String SUBMIT_OTP = "submit_otp";
    String OTP_EMAIL = "email_otp";

    /**
     * Intent extra keys; CalenderViewActivity uses these to pass an assignment's identifiers to
     * the detail screen.
     */
    String PARAM_EAPAPERTEMPLATE_ID = "eaPaperTemplateID";
    String PARAM_EA_Exam_Assign_Student_Mapping_Id = "eaExamAssignStudentMappingId";
    String PARAM_EA_Exam_Assign_Id = "eaExamAssignId";
    String PARAM_CLASS_ID = "PARAM_CLASS_ID";
    String PARAM_SECTION_ID = "PARAM_SECTION_ID";
    String DIRECTORY_PICTURES = "/Teacher/Pictures";
    String SELECTCOUNT = "SELECTCOUNT";

    int CHECKBOXE_CLCIK = 1;
    String PARAM_EXAM_DATE_TIME="PARAM_EXAM_DATE_TIME";
    /**
     * Used both for the date passed into the calendar screen and for the date it sends back as its
     * result.
     */
    String PARAM_DATE="date";
    int grey = 1;
    int pink = 2;
    int white = 3;
    String PARAM_CLASS_DETAILS = "PARAM_CLASS_DETAILS";
    String PARAM_ASSIGNMENT_STATUS="PARAM_ASSIGNMENT_STATUS";
    String PARAM_Homework_Submission_Id="homeworkSubmissionId";

    int GIVE_HOME_ASSIGNMENT_ACITVITY=2000;
    /**
     * Used as the request code when the calendar screen opens an assignment's details.
     */
    int FINISH_ACTVITY=5000;

    String VIDEO_GROUP_ID = "EA6B6A7A-9110-4CAD-AD21-95E9FF653C38";
    String PARAM_IMAGE_URL="PARAM_IMAGE_URL";
    int REQUEST_VIEW_ASSIGNMENT_CALLBACK=1006;

    //Date formating

    String TIME_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z="yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Text date patterns for SimpleDateFormat-style parsing and formatting; the calendar screen
     * takes in dd-MMM-yyyy, its grid uses yyyy-MM-dd, and the month label uses "MMMM, yyyy".
     */
    String TIME_FORMAT_DD_MMM_YYYY="dd-MMM-yyyy";
    String TIME_FORMAT_MMMM_YYYY="MMMM, yyyy";
    String TIME_FORMAT_DD_MMMM_YYYY="dd MMMM, yyyy";
    String TIME_FORMAT_yyyy_MMMM_DD="yyyy-MMMM-dd";
    String TIME_FORMAT_yyyy_MMMM="yyyy, MMMM";
    String TIME_FORMAT_yyyy_MM_dd="yyyy-MM-dd";

}
