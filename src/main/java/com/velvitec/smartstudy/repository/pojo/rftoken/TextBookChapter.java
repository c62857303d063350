/*
 * Holds one chapter or topic entry read from JSON by Gson. It maps four keys to public fields,
 * which callers can read directly or through the getters; there are no setters.
 */
package com.velvitec.smartstudy.repository.pojo.rftoken;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TextBookChapter {
    @SerializedName("ChapterTopicID")
    @Expose
    public String chapterTopicID;
    @SerializedName("ChapterTopicName")
    @Expose
    public String chapterTopicName;
    /**
     * Boolean, so a missing ShowAnswers key leaves null, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("ShowAnswers")
    @Expose
    public Boolean showAnswers;
    @SerializedName("TextBookID")
    @Expose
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
