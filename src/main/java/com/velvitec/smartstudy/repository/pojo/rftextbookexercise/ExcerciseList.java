/*
 * One exercise entry of a textbook-exercise reply, mapped by Gson from the annotated keys, linking
 * a topic to its chapter and textbook.
 */
package com.velvitec.smartstudy.repository.pojo.rftextbookexercise;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ExcerciseList {
    @SerializedName("ChapterID")
    @Expose
    public String chapterID;
    @SerializedName("ChapterTopicID")
    @Expose
    public String chapterTopicID;
    @SerializedName("ChapterTopicName")
    @Expose
    public String chapterTopicName;
    /**
     * Null when the key is absent, because the field is a boxed Integer.
     */
    @SerializedName("DisplayIndex")
    @Expose
    public Integer displayIndex;
    @SerializedName("TextBookId")
    @Expose
    public String textBookId;
    /**
     * Kept as a String exactly as sent, so it is not parsed as a number here.
     */
    @SerializedName("TopicPageNumber")
    @Expose
    public String topicPageNumber;

    public String getChapterID() {
        return chapterID;
    }

    public String getChapterTopicID() {
        return chapterTopicID;
    }

    public String getChapterTopicName() {
        return chapterTopicName;
    }

    public Integer getDisplayIndex() {
        return displayIndex;
    }

    public String getTextBookId() {
        return textBookId;
    }

    public String getTopicPageNumber() {
        return topicPageNumber;
    }
}
