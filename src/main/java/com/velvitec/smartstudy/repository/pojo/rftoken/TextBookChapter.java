package com.velvitec.smartstudy.repository.pojo.rftoken;

import exam.support.Alias;
import exam.support.annotations.Exposed;

/**
 * Holds one chapter or topic entry of a textbook. The fields are public and also have getters, so
 * they can be read or assigned directly. There are no setters, and all four fields may be null.
 */
public class TextBookChapter {
    @Alias("ChapterTopicID")
    @Exposed
    public String chapterTopicID;
    @Alias("ChapterTopicName")
    @Exposed
    public String chapterTopicName;
    /**
     * Boxed Boolean, so null means the key was absent. Treat it as neither true nor false until it
     * is checked.
     */
    @Alias("ShowAnswers")
    @Exposed
    public Boolean showAnswers;
    @Alias("TextBookID")
    @Exposed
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
