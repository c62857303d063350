/*
 * Plain data holder for one user's usage counts on a given date, with every value kept as a
 * String: question views by source, searches, downloads, favorites marked, sessions and videos
 * watched. It has no logic; each private field has a getter and setter that pass the value through
 * unchanged, with no parsing or checking. FireBaseUserInfo holds a parallel set of eleven counts
 * plus a date, but as ints, so moving values between the two needs explicit conversion.
 */
package com.velvitec.smartstudy.firebase;

public class FireBaseModel {
    /**
     * The only field with no counterpart in FireBaseUserInfo, which carries no user id.
     */
    private String userID;

    /**
     * Counts are strings, so any of them may be null, empty or not a number; code that adds them
     * up has to parse the values and handle those cases.
     */
    private String total_QuestionView;

    private String question_Bank_View;

    private String important_Question_view;

    private String pre_paper_Question_view;

    private String question_search;

    private String tb_Question_View;

    private String tb_DownLoad;

    private String syllbus_DownLoad;

    private String favorite_mark;

    private String total_Session;

    /**
     * Free text; no date format is enforced here.
     */
    private String currentDate;

    private String videos_Watched;

    public String getCurrentDate() {
        return currentDate;
    }

    public String getFavorite_mark() {
        return favorite_mark;
    }

    public String getImportant_Question_view() {
        return important_Question_view;
    }

    public String getPre_paper_Question_view() {
        return pre_paper_Question_view;
    }

    public String getQuestion_Bank_View() {
        return question_Bank_View;
    }

    public String getQuestion_search() {
        return question_search;
    }

    public String getSyllbus_DownLoad() {
        return syllbus_DownLoad;
    }

    public String getTb_DownLoad() {
        return tb_DownLoad;
    }

    public String getTb_Question_View() {
        return tb_Question_View;
    }

    public String getTotal_QuestionView() {
        return total_QuestionView;
    }

    public String getTotal_Session() {
        return total_Session;
    }

    public String getUserID() {
        return userID;
    }

    public String getVideos_Watched() {
        return videos_Watched;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setFavorite_mark(String favorite_mark) {
        this.favorite_mark = favorite_mark;
    }

    public void setImportant_Question_view(String important_Question_view) {
        this.important_Question_view = important_Question_view;
    }

    public void setPre_paper_Question_view(String pre_paper_Question_view) {
        this.pre_paper_Question_view = pre_paper_Question_view;
    }

    public void setQuestion_Bank_View(String question_Bank_View) {
        this.question_Bank_View = question_Bank_View;
    }

    public void setQuestion_search(String question_search) {
        this.question_search = question_search;
    }

    public void setSyllbus_DownLoad(String syllbus_DownLoad) {
        this.syllbus_DownLoad = syllbus_DownLoad;
    }

    public void setTb_DownLoad(String tb_DownLoad) {
        this.tb_DownLoad = tb_DownLoad;
    }

    public void setTb_Question_View(String tb_Question_View) {
        this.tb_Question_View = tb_Question_View;
    }

    public void setTotal_QuestionView(String total_QuestionView) {
        this.total_QuestionView = total_QuestionView;
    }

    public void setTotal_Session(String total_Session) {
        this.total_Session = total_Session;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVideos_Watched(String videos_Watched) {
        this.videos_Watched = videos_Watched;
    }
}
