/*
 * Gson model of one textbook chapter or topic: its ID and name, a show-answers flag, and the ID of
 * the textbook it belongs to.
 */
package com.velvitec.smartstudy.repository.pojo.rfsignup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TextBookChapter {

    @Expose
    @SerializedName(value = "ChapterTopicID")
    public String chapterTopicID;
    @Expose
    @SerializedName(value = "ChapterTopicName")
    public String chapterTopicName;
    /**
     * Boxed, so getShowAnswers returns null when the key is missing, and unboxing that result
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "ShowAnswers")
    public Boolean showAnswers;
    @Expose
    @SerializedName(value = "TextBookID")
    public String textBookID;

    public String getChapterTopicID() {
        return chapterTopicID;
    }

    public String getChapterTopicName() {
        return chapterTopicName;
    }

    public Boolean getShowAnswers() {
        return showAnswers;
    }

    public String getTextBookID() {
        return textBookID;
    }
}
