/*
 * Keeps one shared, in-memory Preference object for the app and persists it, together with two
 * separately cached server responses, in one private SharedPreferences file using Gson.
 * getInstance builds the shared object on first use, either from the stored JSON or as a fresh
 * default, and returns that same object afterwards. Callers change it through setters or its
 * public fields, then call save, which writes the static jUser back under "user".
 * getSetting/setSetting and getDefaultDiscountData/setDefaultDiscountData read and write
 * RfGetSetting and GetDefaultDiscountResponse under their own keys, independent of the user
 * object. clear empties the file and drops the shared object, so the next getInstance starts from
 * defaults.
 */
package com.velvitec.smartstudy.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.model.FilterSearch;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.search.model.RecentSearch;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter.IndChapModel;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.SyllabusList;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.LstBoardMediumInfoMember;
import com.velvitec.smartstudy.repository.pojo.rfclass.VarResult;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBook;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBookSolution;
import com.velvitec.smartstudy.repository.pojo.rfstudy.VideoList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the signed-in user's state as one lazily loaded singleton. The object, minus its transient
 * fields, is stored as a single JSON string under the key "user" in a private SharedPreferences file named after this
 * class. Setters only change memory; nothing is persisted until save() is called.
 */
public class Preference {

    /**
     * Public fields can be read and written directly as well as through their accessors; both
     * paths touch the same field. Gson serializes every non-static, non-transient field whatever
     * its visibility, so save persists these exactly like the private ones.
     */
    public String fbPhone, fbToken, fbId, fbName, fbImage;
    public String tbAdobeStatus, tbDownloadStatus;
    public boolean isFromGrid = false;
    /**
     * questionIndex and chapterTopicId are public and also have accessors near the end of the
     * class. An int is always written by Gson, so its value survives a reload even when it is 0.
     */
    public int questionIndex;
    public String chapterTopicId;
    public boolean isNotEligibleToPaperApiCall = false;
    public boolean isNotEligibleToSolutionApiCall = false;
    public int previousPosition;
    /**
     * syllabusArrayList and classModelArrayList start null. By default Gson leaves null fields out
     * of the JSON, so a list that is null at save time is still null after a reload.
     */
    public List<SyllabusList> syllabusArrayList;
    /**
     * This is the only list given a starting value. Gson runs the private no-argument constructor
     * before it fills fields, so stored JSON without this key reloads as an empty list, not null.
     * That includes JSON saved while the list was null.
     */
    public List<LstBoardMediumInfoMember> boardMediumList = new ArrayList<>();
    public List<VarResult> classModelArrayList;
    public ArrayList<RecentSearch> recentSearches;
    public boolean recentSearch;
    public boolean feedInstructions;
    public ArrayList<String> questionIdArrayList;
    /**
     * syncedDate has two accessor pairs, getSyncDate/setSyncDate and getSyncedDate/setSyncedDate,
     * and both read and write this one field.
     */
    public String syncStudy,syncedDate,syncChapterList,syncPractice;
    public int prevPosition;
    public boolean isPayButtonClick;
    public boolean isSplashLoaded;
    /**
     * These counters are Strings, not numbers, so exactly the text that was set is stored; a null
     * one is left out of the saved JSON.
     */
    public String stTotalView, stAnswerGivenCount, stBlogsShareCount, stQuestionsAskedCount;
    public String updatedDateTimeImage;
    /**
     * userToken and tokenType together make up the value returned by getHeader.
     */
    private String userToken;
    private String tokenType;
    private String userId;
    private String userName;
    private String userProfile;
    private String expires;
    private String emailId;
    /**
     * Because it is transient, Gson neither writes nor reads it. The value exists only in memory,
     * is null after any reload from storage, and is gone once clear drops the shared object.
     */
    private transient String password;
    private String boardId;
    private String mediumId;
    private String classId;
    /**
     * Whole lists like this one go into the same JSON string as the scalar fields, so their size
     * adds to every save and to the first getInstance call that parses the string.
     */
    private List<TextBookSolution> solutionsList;
    private String textBookId;
    private String textBookName;
    private String iNRID;
    private String mobile;
    private List<VideoList> videoList;
    private List<IndChapModel> indChapList;
    private String solutionChapName;
    /**
     * The capitalized name is the JSON key, since Gson keys fields by their names by default.
     * Renaming this field, or any other, leaves values saved under the old key unread.
     */
    private String ChapterId;
    private String topicId;
    private List<TextBook> textBookList;
    /**
     * These are boxed Booleans defaulting to false. After set...(null) the getter returns null,
     * and unboxing that in a condition throws NullPointerException. Gson omits the null key on
     * save, so after a reload the field is false again.
     */
    private Boolean isFromSolvedPaper = false, isFromPaperGrid = false;
    private String paperSubjectName;
    private String QuestionPaperSetId;
    /**
     * Holds 0 on a new object, because an int field has no explicit initializer here.
     */
    private int quesPaperIndex;
    private Boolean isFromBankGrid = false;
    private int quesBankIndex;
    private String instituteUserID;
    private String appIconImagePath;
    private String instituteCode;
    private String instituteName;
    private String instituteEmailId;
    private String instituteMobileNo;
    private String appSreachIconImagePath;
    private String appBrandingImagePath;
    private String splashScreenImagePath;
    private String freeTrialDays;
    private String appName;
    private String partnerID;
    private boolean isFeedscreen;
    private boolean isprofileScreen;
    private boolean isGraphScreen;
    private boolean isVideoDetailScreen;
    private  boolean isChapterbais;
    private boolean checkPDFScreen;
    private boolean checkSamplePDFScreen;
    private boolean isIscheckSamplePapperScreen;
    private boolean ischeckQuestionBankScreen;
    private boolean isquestionGrid;
    private boolean successInstitudeCode;
    private String emailFB, className, mediumName;
    private String isSocialLigin;
    private String institudePhone;
    private String institudeEmail;
    /**
     * Starts true on a new object. Gson keeps this initializer only when the stored JSON lacks the
     * key, because a saved boolean is always written with its current value.
     */
    private boolean isNeedDelete = true;
    /**
     * Follows the same default-true rule as isNeedDelete.
     */
    private boolean isNeedDeletePractice91 = true;
    private String uSDID;
    /**
     * Follows the same boxed-Boolean null rule as isFromSolvedPaper.
     */
    private Boolean isAllFree = false;
    private Boolean isFreeTrialActivated = false;
    private String createdDate;
    private String freeDate;
    private boolean isSamplePaperActivtyStarted;
    private boolean isSampleListVisited;
    /**
     * Follows the same default-true rule as isNeedDelete.
     */
    private boolean deleteQuestionBankTable = true;
    private String uriProfileImage;
    private String country;
    private String boardName;

    // Search Filter
    private ArrayList<FilterSearch> filterSearches;
    /**
     * This list and filterSearches start null, and Gson fills them with ArrayList instances of
     * FilterSearch elements from the declared type.
     */
    private ArrayList<FilterSearch> filterSubjectList;
    private String timeFilter;

    /**
     * Starts null and is persisted with every save once set, elements included.
     */
    private ArrayList<FeedData> feedDataArrayList;
    //Need for graph
    private String question_Bank_View;
    private String tb_Question_View;
    private String pre_paper_Question_view;
    private String important_Question_view;
    private String total_QuestionView;
    private String videos_Watched;
    private String total_Session;
    //syllabus Download
    private String syllbus_DownLoad;
    //TextBook Download
    private String tb_DownLoad;
    //starting date of paid validity
    private String currentDate;
    //Ending date of paid validity
    private String userRegisteredFor;
    private String userEndDate;
    private String userIDwithDate;
    private String favorite_mark;
    private String actvationDate;
    private String actvationKey;
    //question search
    private String question_search;

    //flag for google login
    private String flagForGoogleLogin;
    //ShowBlankCheckbox
    private boolean isShowBlankCheckboxTime;

    /**
     * Stored in the same JSON as every other field, so it survives restarts only after a save.
     */
    private String institudeID;
    private String deviceID;

    private String razorPageLink;

    /**
     * Holds the shared instance. Gson skips static fields, so serializing this object never
     * recurses into itself. The field is null until getInstance runs, and null again after clear
     * or setjUser(null).
     */
    private static Preference jUser;

    /**
     * Being private, it leaves getInstance as the only way other classes get an instance; Gson
     * still calls it reflectively when loading. That is why initializers such as boardMediumList
     * and the default-true flags are in place before stored values overwrite them.
     */
    private Preference() {


    }

    /**
     * Reads the RfGetSetting that setSetting stored under "getSetting" in the same file as the
     * user object. It returns null when the key is missing, when the stored text is the JSON
     * literal null, or when parsing throws. In that last case the catch prints the error and the
     * method still returns null.
     */
    public static RfGetSetting getSetting(Context context) {
        try {
            SharedPreferences settings = context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String string = settings.getString("getSetting", null);
            new StringBuilder().append("Get ").append(string);
            if (string == null)
                return null;
            // Gson fills only the fields present in the JSON and ignores keys that RfGetSetting
            // does not declare.
            return gson.fromJson(string, RfGetSetting.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the object as JSON under "getSetting", replacing any earlier value. Passing null
     * stores the text "null", which getSetting turns back into null.
     */
    public static void setSetting(RfGetSetting getSetting, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE).edit();
        String string = new Gson().toJson(getSetting);
        new StringBuilder().append("Set ").append(string);
        editor.putString("getSetting", string);
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // later getSetting in this process therefore already sees the new value.
        editor.apply();
    }

    /**
     * Works like getSetting but on the key "defaultDiscountData": null when nothing is stored, and
     * null when parsing fails after the stack trace is printed.
     */
    public static GetDefaultDiscountResponse getDefaultDiscountData(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String string = sharedPreferences.getString("defaultDiscountData", null);
            if (string == null) {
                return null;
            } else {
                return gson.fromJson(string, GetDefaultDiscountResponse.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites "defaultDiscountData" without touching the user object, so save is not needed for
     * this value to be stored.
     */
    public static void setDefaultDiscountData(GetDefaultDiscountResponse getDefaultData, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE).edit();
        String string = new Gson().toJson(getDefaultData);
        editor.putString("defaultDiscountData", string);
        editor.apply();
    }

    /**
     * Serializes the static jUser rather than this, so calling it through any reference writes the
     * current shared object. After clear, jUser is null and Gson produces the text "null". The
     * next getInstance reads that back as null and substitutes a fresh Preference.
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE).edit();
        String string = new Gson().toJson(jUser);
        editor.putString("user", string);
        editor.apply();
    }

    /**
     * Empties the whole preferences file, not just "user", so the cached settings and discount
     * data are removed as well. It then nulls jUser so the next getInstance starts over.
     * References fetched earlier still hold the old values in memory.
     */
    public void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE).edit().clear();
        editor.apply();
        jUser = null;
    }

    /**
     * Builds the shared object on the first call and then returns the same one; the context is
     * used only on that first call. With no stored string it gives a new default object. Stored
     * JSON gives stored fields laid over the constructor defaults, and a stored "null" parses to
     * null and also gives a new object. Malformed JSON is not caught here, so Gson's exception
     * reaches the caller.
     */
    public static Preference getInstance(Context context) {
        if (jUser == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Preference.class.getName(), Context.MODE_PRIVATE);
            Gson gson = new Gson();

            String string = sharedPreferences.getString("user", null);

            // Fields missing from the JSON keep their initializer values. For example, a stored
            // {"userId":"7"} yields userId "7", an empty boardMediumList and isNeedDelete true.
            jUser = (string != null) ? gson.fromJson(string, Preference.class) : null;
            if (jUser == null)
                jUser = new Preference();
        }

        return jUser;
    }

    /**
     * Joins tokenType and userToken with one space, so "Bearer" and "abc" give "Bearer abc". Java
     * string concatenation writes a null field as the text "null", so with neither set the result
     * is "null null".
     */
    public String getHeader() {
        return tokenType + " " + userToken;
    }


    public String getSyncStudy() {
        return syncStudy;
    }

    public void setSyncStudy(String syncStudy) {
        this.syncStudy = syncStudy;
    }

    public String getSyncChapterList() {
        return syncChapterList;
    }

    public void setSyncChapterList(String syncChapterList) {
        this.syncChapterList = syncChapterList;
    }

    public String getSyncPractice() {
        return syncPractice;
    }

    public void setSyncPractice(String syncPractice) {
        this.syncPractice = syncPractice;
    }

    /**
     * This getter and getSyncedDate both return syncedDate, so either name gives the same value.
     */
    public String getSyncDate() {
        return syncedDate;
    }

    /**
     * Writes syncedDate, the same field that setSyncedDate writes; the last call of either wins.
     */
    public void setSyncDate(String syncDate) {
        this.syncedDate = syncDate;
    }

    public String getSyncedDate() {
        return syncedDate;
    }

    public void setSyncedDate(String syncedDate) {
        this.syncedDate = syncedDate;
    }

    public String getUpdatedDateTimeImage() {
        return updatedDateTimeImage;
    }

    public void setUpdatedDateTimeImage(String updatedDateTimeImage) {
        this.updatedDateTimeImage = updatedDateTimeImage;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }


    public String getUserToken() {
        return userToken;
    }


    /**
     * Sets userToken, the second half of the getHeader value.
     */
    public void setUserToken(String token) {
        this.userToken = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }


    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }


    /**
     * Returns only what setPassword put in memory during this process. After the object is
     * reloaded from storage this is null, because the field is transient.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }


    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }


    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Returns the stored list itself, not a copy. Changing the returned list changes the shared
     * state, and the next save persists that change.
     */
    public List<TextBookSolution> getSolutionsList() {
        return solutionsList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setSolutionsList(List<TextBookSolution> solutionsList) {
        this.solutionsList = solutionsList;
    }

    public String getTextBookId() {
        return textBookId;
    }

    public void setTextBookId(String textBookId) {
        this.textBookId = textBookId;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }


    public String getiNRID() {
        return iNRID;
    }

    public void setiNRID(String iNRID) {
        this.iNRID = iNRID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<VideoList> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoList> videoLists) {
        this.videoList = videoLists;

    }

    /**
     * Like the other list getters, it returns the live list, or null when none was set or loaded.
     */
    public List<IndChapModel> getIndChapList() {
        return indChapList;
    }

    public void setIndChapList(List<IndChapModel> indChapLists) {
        this.indChapList = indChapLists;

    }

    public String getSolutionChapName() {
        return solutionChapName;
    }

    public void setSolutionChapName(String solutionChapName) {
        this.solutionChapName = solutionChapName;
    }


    public String getChapterId() {
        return ChapterId;
    }

    /**
     * Writes the capitalized ChapterId field; the parameter name differs from it only in case.
     */
    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public List<TextBook> getTextBookList() {
        return textBookList;
    }

    public void setTextBookList(List<TextBook> textBookLists) {
        this.textBookList = textBookLists;

    }


    /**
     * Returns null if setFromSolvedPaper(null) was called in this process; after a save and reload
     * it returns false instead.
     */
    public Boolean getFromSolvedPaper() {
        return isFromSolvedPaper;
    }

    public void setFromSolvedPaper(Boolean fromSolvedPaper) {
        isFromSolvedPaper = fromSolvedPaper;
    }

    public Boolean getFromPaperGrid() {
        return isFromPaperGrid;
    }

    public void setFromPaperGrid(Boolean fromPaperGrid) {
        isFromPaperGrid = fromPaperGrid;
    }

    public String getPaperSubjectName() {
        return paperSubjectName;
    }

    public void setPaperSubjectName(String paperSubjectName) {
        this.paperSubjectName = paperSubjectName;
    }


    /**
     * Reads the capitalized QuestionPaperSetId field, whose JSON key keeps that capitalization.
     */
    public String getQuestionPaperSetId() {
        return QuestionPaperSetId;
    }

    public void setQuestionPaperSetId(String questionPaperSetId) {
        QuestionPaperSetId = questionPaperSetId;
    }

    /**
     * Returns 0 on a new object, and whatever int was last set and saved otherwise.
     */
    public int getQuesPaperIndex() {
        return quesPaperIndex;
    }

    public void setQuesPaperIndex(int quesPaperIndex) {
        this.quesPaperIndex = quesPaperIndex;
    }

    /**
     * Follows the same null rule as getFromSolvedPaper.
     */
    public Boolean getFromBankGrid() {
        return isFromBankGrid;
    }

    public void setFromBankGrid(Boolean fromBankGrid) {
        isFromBankGrid = fromBankGrid;
    }

    public int getQuesBankIndex() {
        return quesBankIndex;
    }

    public void setQuesBankIndex(int quesBankIndex) {
        this.quesBankIndex = quesBankIndex;
    }

    public String getInstituteUserID() {
        return instituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        this.instituteUserID = instituteUserID;
    }

    public String getAppIconImagePath() {
        return appIconImagePath;
    }

    public void setAppIconImagePath(String appIconImagePath) {
        this.appIconImagePath = appIconImagePath;
    }

    public String getInstituteCode() {
        return instituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getInstituteEmailId() {
        return instituteEmailId;
    }

    public void setInstituteEmailId(String instituteEmailId) {
        this.instituteEmailId = instituteEmailId;
    }

    public String getInstituteMobileNo() {
        return instituteMobileNo;
    }

    public void setInstituteMobileNo(String instituteMobileNo) {
        this.instituteMobileNo = instituteMobileNo;
    }

    public String getAppSreachIconImagePath() {
        return appSreachIconImagePath;
    }

    public void setAppSreachIconImagePath(String appSreachIconImagePath) {
        this.appSreachIconImagePath = appSreachIconImagePath;
    }

    public String getAppBrandingImagePath() {
        return appBrandingImagePath;
    }

    public void setAppBrandingImagePath(String appBrandingImagePath) {
        this.appBrandingImagePath = appBrandingImagePath;
    }

    public String getSplashScreenImagePath() {
        return splashScreenImagePath;
    }

    public void setSplashScreenImagePath(String splashScreenImagePath) {
        this.splashScreenImagePath = splashScreenImagePath;
    }

    public String getFreeTrialDays() {
        return freeTrialDays;
    }

    public void setFreeTrialDays(String freeTrialDays) {
        this.freeTrialDays = freeTrialDays;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public boolean isSuccessInstitudeCode() {
        return successInstitudeCode;
    }

    public void setSuccessInstitudeCode(boolean successInstitudeCode) {
        this.successInstitudeCode = successInstitudeCode;
    }

    /**
     * The screen flags from here on are plain booleans that start false, so their getters never
     * return null.
     */
    public boolean isIsquestionGrid() {
        return isquestionGrid;
    }

    public void setIsquestionGrid(boolean isquestionGrid) {
        this.isquestionGrid = isquestionGrid;
    }

    public boolean isIscheckQuestionBankScreen() {
        return ischeckQuestionBankScreen;
    }

    public void setIscheckQuestionBankScreen(boolean ischeckQuestionBankScreen) {
        this.ischeckQuestionBankScreen = ischeckQuestionBankScreen;
    }

    public boolean isIscheckSamplePapperScreen() {
        return isIscheckSamplePapperScreen;
    }

    /**
     * The parameter name lacks the leading "is" but still writes isIscheckSamplePapperScreen.
     */
    public void setIscheckSamplePapperScreen(boolean ischeckSamplePapperScreen) {
        this.isIscheckSamplePapperScreen = ischeckSamplePapperScreen;
    }

    public boolean isCheckPDFScreen() {
        return checkPDFScreen;
    }

    public void setCheckPDFScreen(boolean checkPDFScreen) {
        this.checkPDFScreen = checkPDFScreen;
    }

    public boolean isCheckSamplePDFScreen() {
        return checkSamplePDFScreen;
    }

    public void setCheckSamplePDFScreen(boolean checkSamplePDFScreen) {
        this.checkSamplePDFScreen = checkSamplePDFScreen;
    }

    public boolean isChapterbais() {
        return isChapterbais;
    }

    public void setChapterbais(boolean chapterbais) {
        isChapterbais = chapterbais;
    }

    public boolean isFeedscreen() {
        return isFeedscreen;
    }

    public void setFeedscreen(boolean feedscreen) {
        isFeedscreen = feedscreen;
    }

    public boolean isIsprofileScreen() {
        return isprofileScreen;
    }

    public void setIsprofileScreen(boolean isprofileScreen) {
        this.isprofileScreen = isprofileScreen;
    }

    public boolean isGraphScreen() {
        return isGraphScreen;
    }

    public void setGraphScreen(boolean graphScreen) {
        isGraphScreen = graphScreen;
    }

    public boolean isVideoDetailScreen() {
        return isVideoDetailScreen;
    }

    public void setVideoDetailScreen(boolean videoDetailScreen) {
        this.isVideoDetailScreen = videoDetailScreen;
    }

    public String getEmailFB() {
        return emailFB;
    }

    public void setEmailFB(String emailFB) {
        this.emailFB = emailFB;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMediumName() {
        return mediumName;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public String getIsSocialLigin() {
        return isSocialLigin;
    }

    public void setIsSocialLigin(String isSocialLigin) {
        this.isSocialLigin = isSocialLigin;
    }

    public String getInstitudePhone() {
        return institudePhone;
    }

    public void setInstitudePhone(String institudePhone) {
        this.institudePhone = institudePhone;
    }

    public String getInstitudeEmail() {
        return institudeEmail;
    }

    public void setInstitudeEmail(String institudeEmail) {
        this.institudeEmail = institudeEmail;
    }

    public boolean isNeedDeletePractice91() {
        return isNeedDeletePractice91;
    }

    public void setNeedDeletePractice91(boolean needDeletePractice91) {
        isNeedDeletePractice91 = needDeletePractice91;
    }

    public String getuSDID() {
        return uSDID;
    }

    public void setuSDID(String uSDID) {
        this.uSDID = uSDID;
    }

    /**
     * Follows the same null rule as getFromSolvedPaper.
     */
    public Boolean getAllFree() {
        return isAllFree;
    }

    public void setAllFree(Boolean allFree) {
        isAllFree = allFree;
    }

    /**
     * Follows the same null rule as getFromSolvedPaper.
     */
    public Boolean getFreeTrialActivated() {
        return isFreeTrialActivated;
    }

    public void setFreeTrialActivated(Boolean freeTrialActivated) {
        isFreeTrialActivated = freeTrialActivated;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getFreeDate() {
        return freeDate;
    }

    public void setFreeDate(String freeDate) {
        this.freeDate = freeDate;
    }

    public boolean isSamplePaperActivtyStarted() {
        return isSamplePaperActivtyStarted;
    }

    public void setSamplePaperActivtyStarted(boolean samplePaperActivtyStarted) {
        isSamplePaperActivtyStarted = samplePaperActivtyStarted;
    }

    public boolean isSampleListVisited() {
        return isSampleListVisited;
    }

    public void setSampleListVisited(boolean sampleListVisited) {
        isSampleListVisited = sampleListVisited;
    }

    public boolean isDeleteQuestionBankTable() {
        return deleteQuestionBankTable;
    }

    public void setDeleteQuestionBankTable(boolean deleteQuestionBankTable) {
        this.deleteQuestionBankTable = deleteQuestionBankTable;
    }

    public String getUriProfileImage() {
        return uriProfileImage;
    }

    public void setUriProfileImage(String uriProfileImage) {
        this.uriProfileImage = uriProfileImage;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    /**
     * Sets all five fb fields in one call and overwrites each one, even with null. The
     * single-field setters below change one field at a time.
     */
    public void setFbContents(String fbPhone, String fbToken, String fbId, String fbName, String fbImage) {
        this.fbPhone = fbPhone;
        this.fbToken = fbToken;
        this.fbId = fbId;
        this.fbName = fbName;
        this.fbImage = fbImage;
    }

    public String getFbPhone() {
        return fbPhone;
    }

    public void setFbPhone(String fbPhone) {
        this.fbPhone = fbPhone;
    }

    public String getFbToken() {
        return fbToken;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getFbName() {
        return fbName;
    }

    public void setFbName(String fbName) {
        this.fbName = fbName;
    }

    public String getFbImage() {
        return fbImage;
    }

    public void setFbImage(String fbImage) {
        this.fbImage = fbImage;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    /**
     * Replaces boardId, mediumId and classId together. The parameter names differ from the field
     * names only in case.
     */
    public void setBmc(String boardID, String mediumId, String classID) {
        this.boardId = boardID;
        this.mediumId = mediumId;
        this.classId = classID;
    }

    /**
     * Returns null until a list is set or loaded, and the live list afterwards.
     */
    public ArrayList<FilterSearch> getFilterSearches() {
        return filterSearches;
    }

    public void setFilterSearches(ArrayList<FilterSearch> filterSearches) {
        this.filterSearches = filterSearches;
    }

    public ArrayList<FilterSearch> getFilterSubjectList() {
        return filterSubjectList;
    }

    public void setFilterSubjectList(ArrayList<FilterSearch> filterSubjectList) {
        this.filterSubjectList = filterSubjectList;
    }

    public String getTimeFilter() {
        return timeFilter;
    }

    public void setTimeFilter(String timeFilter) {
        this.timeFilter = timeFilter;
    }

    public ArrayList<FeedData> getFeedDataArrayList() {
        return feedDataArrayList;
    }

    public void setFeedDataArrayList(ArrayList<FeedData> feedDataArrayList) {
        this.feedDataArrayList = feedDataArrayList;
    }

    /**
     * The graph counters from here on are Strings, so the stored text is exactly what was set. A
     * null counter is left out of the JSON and stays null after a reload.
     */
    public String getQuestion_Bank_View() {
        return question_Bank_View;
    }

    public void setQuestion_Bank_View(String question_Bank_View) {
        this.question_Bank_View = question_Bank_View;
    }

    public String getTb_Question_View() {
        return tb_Question_View;
    }

    public void setTb_Question_View(String tb_Question_View) {
        this.tb_Question_View = tb_Question_View;
    }

    public String getPre_paper_Question_view() {
        return pre_paper_Question_view;
    }

    public void setPre_paper_Question_view(String pre_paper_Question_view) {
        this.pre_paper_Question_view = pre_paper_Question_view;
    }

    public String getImportant_Question_view() {
        return important_Question_view;
    }

    public void setImportant_Question_view(String important_Question_view) {
        this.important_Question_view = important_Question_view;
    }

    public String getTotal_QuestionView() {
        return total_QuestionView;
    }

    public void setTotal_QuestionView(String total_QuestionView) {
        this.total_QuestionView = total_QuestionView;
    }

    public String getVideos_Watched() {
        return videos_Watched;
    }

    public void setVideos_Watched(String videos_Watched) {
        this.videos_Watched = videos_Watched;
    }

    public String getTotal_Session() {
        return total_Session;
    }

    public void setTotal_Session(String total_Session) {
        this.total_Session = total_Session;
    }

    /**
     * This download field is also a String, with the same null handling as the graph counters.
     */
    public String getSyllbus_DownLoad() {
        return syllbus_DownLoad;
    }

    public void setSyllbus_DownLoad(String syllbus_DownLoad) {
        this.syllbus_DownLoad = syllbus_DownLoad;
    }

    public String getTb_DownLoad() {
        return tb_DownLoad;
    }

    public void setTb_DownLoad(String tb_DownLoad) {
        this.tb_DownLoad = tb_DownLoad;
    }

    public String getUserRegisteredFor() {
        return userRegisteredFor;
    }

    public void setUserRegisteredFor(String userRegisteredFor) {
        this.userRegisteredFor = userRegisteredFor;
    }

    public String getUserEndDate() {
        return userEndDate;
    }

    public void setUserEndDate(String userEndDate) {
        this.userEndDate = userEndDate;
    }

    public String getUserIDwithDate() {
        return userIDwithDate;
    }

    public void setUserIDwithDate(String userIDwithDate) {
        this.userIDwithDate = userIDwithDate;
    }

    public String getFavorite_mark() {
        return favorite_mark;
    }

    public void setFavorite_mark(String favorite_mark) {
        this.favorite_mark = favorite_mark;
    }

    public String getActvationDate() {
        return actvationDate;
    }

    public void setActvationDate(String actvationDate) {
        this.actvationDate = actvationDate;
    }

    public String getActvationKey() {
        return actvationKey;
    }

    public void setActvationKey(String actvationKey) {
        this.actvationKey = actvationKey;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getQuestion_search() {
        return question_search;
    }

    public void setQuestion_search(String question_search) {
        this.question_search = question_search;
    }

    public String getFlagForGoogleLogin() {
        return flagForGoogleLogin;
    }

    public void setFlagForGoogleLogin(String flagForGoogleLogin) {
        this.flagForGoogleLogin = flagForGoogleLogin;
    }

    /**
     * Backed by a plain boolean, so it is false on a new object and never null.
     */
    public boolean isShowBlankCheckboxTime() {
        return isShowBlankCheckboxTime;
    }

    public void setShowBlankCheckboxTime(boolean showBlankCheckboxTime) {
        isShowBlankCheckboxTime = showBlankCheckboxTime;
    }

    public String getInstitudeID() {
        return institudeID;
    }

    public void setInstitudeID(String institudeID) {
        this.institudeID = institudeID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Held only as a String and persisted like every other non-transient field.
     */
    public String getRazorPageLink() {
        return razorPageLink;
    }

    public void setRazorPageLink(String razorPageLink) {
        this.razorPageLink = razorPageLink;
    }

    /**
     * Returns the shared object without loading it, so unlike getInstance it can return null:
     * before the first getInstance call and after clear.
     */
    public static Preference getjUser() {
        return jUser;
    }

    /**
     * Replaces the shared object directly, without touching storage. A later save writes whatever
     * object is set here, and setting null makes the next getInstance load from storage again.
     */
    public static void setjUser(Preference jUser) {
        Preference.jUser = jUser;
    }

    /**
     * prevPosition and previousPosition are separate fields, and each accessor pair touches only
     * its own.
     */
    public int getPrevPosition() {
        return prevPosition;
    }

    public void setPrevPosition(int prevPosition) {
        this.prevPosition = prevPosition;
    }

    public String getChapterTopicId() {
        return chapterTopicId;
    }

    public void setChapterTopicId(String chapterTopicId) {
        this.chapterTopicId = chapterTopicId;
    }

    /**
     * This accessor pair wraps the public questionIndex field. Direct writes to the field skip it
     * but change the same value.
     */
    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getTbAdobeStatus() {
        return tbAdobeStatus;
    }

    public void setTbAdobeStatus(String tbAdobeStatus) {
        this.tbAdobeStatus = tbAdobeStatus;
    }

    public String getTbDownloadStatus() {
        return tbDownloadStatus;
    }

    public void setTbDownloadStatus(String tbDownloadStatus) {
        this.tbDownloadStatus = tbDownloadStatus;
    }

    public List<SyllabusList> getSyllabusArrayList() {
        return syllabusArrayList;
    }

    public void setSyllabusArrayList(List<SyllabusList> syllabusArrayList) {
        this.syllabusArrayList = syllabusArrayList;
    }

    /**
     * On a new object this returns an empty list rather than null, unless null was set during this
     * process.
     */
    public List<LstBoardMediumInfoMember> getBoardMediumList() {
        return boardMediumList;
    }

    public void setBoardMediumList(List<LstBoardMediumInfoMember> boardMediumList) {
        this.boardMediumList = boardMediumList;
    }

    public List<VarResult> getClassModelArrayList() {
        return classModelArrayList;
    }

    public void setClassModelArrayList(List<VarResult> classModelArrayList) {
        this.classModelArrayList = classModelArrayList;
    }


    public ArrayList<RecentSearch> getRecentSearches() {
        return recentSearches;
    }

    public void setRecentSearches(ArrayList<RecentSearch> recentSearches) {
        this.recentSearches = recentSearches;
    }

    /**
     * This boolean and the recentSearches list are separate fields; setting one does not change
     * the other.
     */
    public boolean isRecentSearch() {
        return recentSearch;
    }

    public void setRecentSearch(boolean recentSearch) {
        this.recentSearch = recentSearch;
    }

    public boolean isFeedInstructions() {
        return feedInstructions;
    }

    public void setFeedInstructions(boolean feedInstructions) {
        this.feedInstructions = feedInstructions;
    }

    /**
     * Returns null on a new object, because this list has no initializer.
     */
    public ArrayList<String> getQuestionIdArrayList() {
        return questionIdArrayList;
    }

    public void setQuestionIdArrayList(ArrayList<String> questionIdArrayList) {
        this.questionIdArrayList = questionIdArrayList;
    }

    public boolean isPayButtonClick() {
        return isPayButtonClick;
    }

    public void setPayButtonClick(boolean payButtonClick) {
        isPayButtonClick = payButtonClick;
    }

    public boolean isSplashLoaded() {
        return isSplashLoaded;
    }

    public void setSplashLoaded(boolean splashLoaded) {
        isSplashLoaded = splashLoaded;
    }

    public int getPreviousPosition() {
        return previousPosition;
    }

    public void setPreviousPosition(int previousPosition) {
        this.previousPosition = previousPosition;
    }

    /**
     * This flag and isNotEligibleToPaperApiCall are independent booleans, both false by default.
     */
    public boolean isNotEligibleToSolutionApiCall() {
        return isNotEligibleToSolutionApiCall;
    }

    public void setNotEligibleToSolutionApiCall(boolean notEligibleToSolutionApiCall) {
        isNotEligibleToSolutionApiCall = notEligibleToSolutionApiCall;
    }

    public boolean isFromGrid() {
        return isFromGrid;
    }

    public void setFromGrid(boolean fromGrid) {
        isFromGrid = fromGrid;
    }

    public boolean isNotEligibleToPaperApiCall() {
        return isNotEligibleToPaperApiCall;
    }

    public void setNotEligibleToPaperApiCall(boolean notEligibleToPaperApiCall) {
        isNotEligibleToPaperApiCall = notEligibleToPaperApiCall;
    }

    public String getStTotalView() {
        return stTotalView;
    }

    public void setStTotalView(String stTotalView) {
        this.stTotalView = stTotalView;
    }

    public String getStAnswerGivenCount() {
        return stAnswerGivenCount;
    }

    public void setStAnswerGivenCount(String stAnswerGivenCount) {
        this.stAnswerGivenCount = stAnswerGivenCount;
    }

    public String getStBlogsShareCount() {
        return stBlogsShareCount;
    }

    public void setStBlogsShareCount(String stBlogsShareCount) {
        this.stBlogsShareCount = stBlogsShareCount;
    }

    public String getStQuestionsAskedCount() {
        return stQuestionsAskedCount;
    }

    public void setStQuestionsAskedCount(String stQuestionsAskedCount) {
        this.stQuestionsAskedCount = stQuestionsAskedCount;
    }

    /**
     * Builds a debug string from many fields but not all of them. For example, checkPDFScreen,
     * isSampleListVisited, isNeedDelete, the graph and download counters and the st counters are
     * absent, and a new field appears only if it is added to this expression. List fields print
     * through their elements' toString. The password part shows the in-memory value, which is null
     * after a reload.
     */
    @Override
    public String toString() {
        return "Preference{" +
                "isNotEligibleToPaperApiCall=" + isNotEligibleToPaperApiCall +
                ", prevPosition=" + prevPosition +
                ", fbPhone='" + fbPhone + '\'' +
                ", fbToken='" + fbToken + '\'' +
                ", fbId='" + fbId + '\'' +
                ", fbName='" + fbName + '\'' +
                ", fbImage='" + fbImage + '\'' +
                ", tbAdobeStatus='" + tbAdobeStatus + '\'' +
                ", tbDownloadStatus='" + tbDownloadStatus + '\'' +
                ", isFromGrid=" + isFromGrid +
                ", questionIndex=" + questionIndex +
                ", chapterTopicId='" + chapterTopicId + '\'' +
                ", isNotEligibleToSolutionApiCall=" + isNotEligibleToSolutionApiCall +
                ", previousPosition=" + previousPosition +
                ", syllabusArrayList=" + syllabusArrayList +
                ", boardMediumList=" + boardMediumList +
                ", classModelArrayList=" + classModelArrayList +
                ", recentSearches=" + recentSearches +
                ", recentSearch=" + recentSearch +
                ", feedInstructions=" + feedInstructions +
                ", questionIdArrayList=" + questionIdArrayList +
                ", userToken='" + userToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userProfile='" + userProfile + '\'' +
                ", expires='" + expires + '\'' +
                ", emailId='" + emailId + '\'' +
                ", password='" + password + '\'' +
                ", boardId='" + boardId + '\'' +
                ", mediumId='" + mediumId + '\'' +
                ", classId='" + classId + '\'' +
                ", solutionsList=" + solutionsList +
                ", textBookId='" + textBookId + '\'' +
                ", textBookName='" + textBookName + '\'' +
                ", iNRID='" + iNRID + '\'' +
                ", mobile='" + mobile + '\'' +
                ", videoList=" + videoList +
                ", indChapList=" + indChapList +
                ", solutionChapName='" + solutionChapName + '\'' +
                ", ChapterId='" + ChapterId + '\'' +
                ", topicId='" + topicId + '\'' +
                ", textBookList=" + textBookList +
                ", isFromSolvedPaper=" + isFromSolvedPaper +
                ", isFromPaperGrid=" + isFromPaperGrid +
                ", paperSubjectName='" + paperSubjectName + '\'' +
                ", QuestionPaperSetId='" + QuestionPaperSetId + '\'' +
                ", quesPaperIndex=" + quesPaperIndex +
                ", isFromBankGrid=" + isFromBankGrid +
                ", quesBankIndex=" + quesBankIndex +
                ", instituteUserID='" + instituteUserID + '\'' +
                ", appIconImagePath='" + appIconImagePath + '\'' +
                ", instituteCode='" + instituteCode + '\'' +
                ", instituteName='" + instituteName + '\'' +
                ", instituteEmailId='" + instituteEmailId + '\'' +
                ", instituteMobileNo='" + instituteMobileNo + '\'' +
                ", appSreachIconImagePath='" + appSreachIconImagePath + '\'' +
                ", appBrandingImagePath='" + appBrandingImagePath + '\'' +
                ", splashScreenImagePath='" + splashScreenImagePath + '\'' +
                ", freeTrialDays='" + freeTrialDays + '\'' +
                ", appName='" + appName + '\'' +
                ", partnerID='" + partnerID + '\'' +
                ", successInstitudeCode=" + successInstitudeCode +
                ", emailFB='" + emailFB + '\'' +
                ", className='" + className + '\'' +
                ", mediumName='" + mediumName + '\'' +
                ", isSocialLigin='" + isSocialLigin + '\'' +
                ", institudePhone='" + institudePhone + '\'' +
                ", institudeEmail='" + institudeEmail + '\'' +
                ", isNeedDeletePractice91=" + isNeedDeletePractice91 +
                ", uSDID='" + uSDID + '\'' +
                ", isAllFree=" + isAllFree +
                ", isFreeTrialActivated=" + isFreeTrialActivated +
                ", createdDate='" + createdDate + '\'' +
                ", freeDate='" + freeDate + '\'' +
                ", isSamplePaperActivtyStarted=" + isSamplePaperActivtyStarted +
                ", deleteQuestionBankTable=" + deleteQuestionBankTable +
                ", uriProfileImage='" + uriProfileImage + '\'' +
                ", country='" + country + '\'' +
                ", boardName='" + boardName + '\'' +
                ", filterSearches=" + filterSearches +
                ", filterSubjectList=" + filterSubjectList +
                ", timeFilter='" + timeFilter + '\'' +
                ", isFeedscreen=" + isFeedscreen +
                ", isprofileScreen=" + isprofileScreen +
                ", isVideoDetailScreen=" + isVideoDetailScreen +
                ", isGraphScreen=" + isGraphScreen +
                ", isChapterbais=" + isChapterbais +
                ", ischeckQuestionBankScreen=" + ischeckQuestionBankScreen +
                ", isquestionGrid=" + isquestionGrid +
                '}';
    }
}
