/*
 * Holds one exercise topic row: name, page label, ids and display index are fixed at construction,
 * while the download flag is set separately and stays 0 until setIsDownloaded is called.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualtopic;

public class IndTopicModel {

    private String topic;
    /**
     * Kept as a String; the adapter prefixes it with "Page No." as is, so whatever text the source
     * gives is shown.
     */
    private String pageNum;
    private String topicId;
    private String chapterId;
    private String textbookId;
    private int displayIndex;
    private int isDownloaded;

    public IndTopicModel(String title, String activity, String id, String chapID, String textBookID, int displayIndex) {
        this.topic = title;
        this.pageNum = activity;
        this.topicId = id;
        this.chapterId = chapID;
        this.textbookId = textBookID;
        this.displayIndex = displayIndex;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getDisplayIndex() {
        return displayIndex;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopicId() {
        return topicId;
    }
}
