/*
 * Holds one day's usage counts for a user as ints, with the date as a string: sessions, question
 * views overall and by source, videos watched, downloads, searches and favorites marked. It can be
 * built empty and filled through setters, or filled at once by the twelve-argument constructor.
 * Apart from the two constructors there is no logic; every getter and setter passes its value
 * through unchanged.
 */
package com.velvitec.smartstudy.firebase;

public class FireBaseUserInfo {

        private int totalSession;

        private int totalQuestionView;

        private int importantQuestionView;

        private int qbView;

        private int videosWatched;

        private String currentDate;

        private int favoriteMark;

        private int ppQuestion_view;

        private int tbQuestion_View;

        private int syllbusDownLoad;

        private int tbDownLoad;

        private int questionSearch;

        /**
         * Leaves all eleven counts at 0 and currentDate null until setters run.
         */
        public FireBaseUserInfo() {

        }

    /**
     * Arguments are positional, and their order differs from the field order above: totalSession,
     * totalQuestionView, videosWatched, tbDownLoad, tbQuestion_View, ppQuestion_view, qbView,
     * importantQuestionView, syllbusDownLoad, questionSearch, favoriteMark, then currentDate.
     * Eleven of them are ints, so swapping two still compiles and stores the counts under the
     * wrong fields; callers must follow this exact order.
     */
    public FireBaseUserInfo(int totalSession, int totalQuestionView, int videosWatched, int tbDownLoad,
        int tbQuestion_View, int ppQuestion_view, int qbView, int importantQuestionView, int syllbusDownLoad,
        int questionSearch, int favoriteMark, String currentDate) {

        this.totalSession = totalSession;
        this.totalQuestionView = totalQuestionView;
        this.videosWatched = videosWatched;
        this.tbDownLoad = tbDownLoad;
        this.tbQuestion_View = tbQuestion_View;
        this.ppQuestion_view = ppQuestion_view;
        this.qbView = qbView;
        this.importantQuestionView = importantQuestionView;
        this.syllbusDownLoad = syllbusDownLoad;
        this.questionSearch = questionSearch;
        this.favoriteMark = favoriteMark;
        this.currentDate = currentDate;
    }

    /**
     * currentDate is the only reference field, so it is the only value here that can be null.
     */
    public String getCurrentDate() {
        return currentDate;
    }

    public int getFavoriteMark() {
        return favoriteMark;
    }

    public int getImportantQuestionView() {
        return importantQuestionView;
    }

    public int getPpQuestion_view() {
        return ppQuestion_view;
    }

    public int getQbView() {
        return qbView;
    }

    public int getQuestionSearch() {
        return questionSearch;
    }

    public int getSyllbusDownLoad() {
        return syllbusDownLoad;
    }

    public int getTbDownLoad() {
        return tbDownLoad;
    }

    public int getTbQuestion_View() {
        return tbQuestion_View;
    }

    public int getTotalQuestionView() {
        return totalQuestionView;
    }

    public int getTotalSession() {
        return totalSession;
    }

    public int getVideosWatched() {
        return videosWatched;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Setters store any int, negatives included; nothing here checks the range.
     */
    public void setFavoriteMark(int favoriteMark) {
        this.favoriteMark = favoriteMark;
    }

    public void setImportantQuestionView(int importantQuestionView) {
        this.importantQuestionView = importantQuestionView;
    }

    public void setPpQuestion_view(int ppQuestion_view) {
        this.ppQuestion_view = ppQuestion_view;
    }

    public void setQbView(int qbView) {
        this.qbView = qbView;
    }

    public void setQuestionSearch(int questionSearch) {
        this.questionSearch = questionSearch;
    }

    public void setSyllbusDownLoad(int syllbusDownLoad) {
        this.syllbusDownLoad = syllbusDownLoad;
    }

    public void setTbDownLoad(int tbDownLoad) {
        this.tbDownLoad = tbDownLoad;
    }

    public void setTbQuestion_View(int tbQuestion_View) {
        this.tbQuestion_View = tbQuestion_View;
    }

    public void setTotalQuestionView(int totalQuestionView) {
        this.totalQuestionView = totalQuestionView;
    }

    public void setTotalSession(int totalSession) {
        this.totalSession = totalSession;
    }

    public void setVideosWatched(int videosWatched) {
        this.videosWatched = videosWatched;
    }
}
