/*
 * Keeps app flags and values in one private SharedPreferences file behind a single shared helper.
 * getInstance must be called first: it stores the context, and its first call builds the instance
 * that opens the file. Later calls reuse that instance and only swap the stored context. Setters
 * write one key each, some with commit (synchronous) and some with apply (background), and each
 * getter returns a fixed default when its key is absent.
 */
package com.velvitec.smartstudy.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    /**
     * The shared helper, created lazily by getInstance.
     */
    private static PreferenceHelper _instance;
    /**
     * Context from the most recent getInstance call; the constructor and clear both read it.
     */
    private static Context mContext;
    private final String OYE_EXAMS_PREF = "oye_exams_pref";
    private String DATA_FETCH_PREF = "dataFetchTimeStamp";
    private String UPDATE_VERSION = "updateVersionCheck";
    private String UPDATE_VERSION_CODE = "versionCode";
    private String UPDATE_VERSION_FLAG = "versionFlag";
    private String NOTIFICATION_ID = "notificationId";
    private  String DELETE_OYEEXAMS_FOLDER = "oyeExamsFolder";
    private String IS_CHECK_CUSTOM_CONTENT = "isCheckCCC";
    private String FREE_TRIAL_DAYS = "freeTrials";
    private String WHATES_UP_CLICK_URL = "whatsappClickUrl";
    private String TAG = PreferenceHelper.class.getSimpleName();
    private SharedPreferences oyeExamsPreferences;

    /**
     * Private so instances come only from getInstance, which sets mContext before this constructor
     * needs it.
     */
    private PreferenceHelper() {
        oyeExamsPreferences = mContext.getSharedPreferences(OYE_EXAMS_PREF, mContext.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        mContext = context;
        if (_instance == null) {
            _instance = new PreferenceHelper();
        }

        return _instance;
    }

    /**
     * Reopens the file from the latest context and removes every key with a synchronous commit.
     * Afterwards each getter returns its default, for example getFreeTrials gives 0.
     */
    public void clear() {
        oyeExamsPreferences = mContext.getSharedPreferences(OYE_EXAMS_PREF, mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.clear();
        editor.commit();

    }

    public void setDeleteOyeExamsFolder(boolean b) {
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putBoolean(DELETE_OYEEXAMS_FOLDER, b);
        editor.commit();
    }

    public boolean isToDeleteOyeExamsFolder() {
        return oyeExamsPreferences.getBoolean(DELETE_OYEEXAMS_FOLDER, false);
    }

    public String getDataFetchTimeStamp() {
        return oyeExamsPreferences.getString(DATA_FETCH_PREF, "");
    }

    public void setDataFetchTimeStamp(String timeStamp) {
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putString(DATA_FETCH_PREF, timeStamp);
        editor.commit();
    }

    /**
     * Written with apply, so the value is stored in the background, unlike the commit-based
     * setters.
     */
    public void setVersionNumber(int versionNumber) {
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putInt(UPDATE_VERSION, versionNumber);
        editor.apply();
    }

    public int getUpdateVersionNumber() {
       return oyeExamsPreferences.getInt(UPDATE_VERSION, 0);
    }
    public void setVersionCode(int versionCode){
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putInt(UPDATE_VERSION_CODE, versionCode);
        editor.apply();
    }

    public int getUpdateVersionCode() {
        return oyeExamsPreferences.getInt(UPDATE_VERSION_CODE, 0);
    }

    public void setVersionFlag(boolean flag){
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putBoolean(UPDATE_VERSION_FLAG, flag);
        editor.apply();
    }

    public boolean getVersionFlag() {
        return oyeExamsPreferences.getBoolean(UPDATE_VERSION_FLAG, false);
    }

    /**
     * The Integer is unboxed by putInt, so passing null throws.
     */
    public void setNotificationId(Integer notificationId) {
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putInt(NOTIFICATION_ID, notificationId);
        editor.apply();
    }

    public Integer getNotificationId() {
        return oyeExamsPreferences.getInt(NOTIFICATION_ID, 0);
    }

    public void setisCheckCCS(boolean b){
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putBoolean(IS_CHECK_CUSTOM_CONTENT,b);
        editor.commit();
    }

    public boolean isCheckCCS(){
        return oyeExamsPreferences.getBoolean(IS_CHECK_CUSTOM_CONTENT,false);
    }

    /**
     * Trial length in days, read by PaymentUtility.getFreeDate and isNewUser; it reads 0 until
     * set.
     */
    public void setFreeTrials(int freeDays){
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putInt(FREE_TRIAL_DAYS,freeDays);
        editor.commit();
    }

    public int getFreeTrials(){
        return oyeExamsPreferences.getInt(FREE_TRIAL_DAYS,0);
    }

    public String getWhatsUpLink(){
        return oyeExamsPreferences.getString(WHATES_UP_CLICK_URL,"");
    }

    public void setWhatsUpLink(String link){
        SharedPreferences.Editor editor = oyeExamsPreferences.edit();
        editor.putString(WHATES_UP_CLICK_URL,link);
        editor.commit();
    }
}
