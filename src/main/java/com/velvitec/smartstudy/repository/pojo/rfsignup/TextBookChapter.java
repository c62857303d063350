package com.velvitec.smartstudy.repository.pojo.rfsignup;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * One chapter of a textbook; TextBookID links it back to its parent entry.
 */
public class TextBookChapter {

    @Exposed
    @Alias(value = "ChapterTopicID")
    public String chapterTopicID;
    @Exposed
    @Alias(value = "ChapterTopicName")
    public String chapterTopicName;
    /**
     * Boxed Boolean; null when ShowAnswers is missing, so check before unboxing.
     */
    @Exposed
    @Alias(value = "ShowAnswers")
    public Boolean showAnswers;
    @Exposed
    @Alias(value = "TextBookID")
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
