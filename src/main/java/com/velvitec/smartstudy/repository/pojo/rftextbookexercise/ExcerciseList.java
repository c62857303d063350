package com.velvitec.smartstudy.repository.pojo.rftextbookexercise;

import exam.support.Alias;
import exam.support.json.Exposed;

/**
 * One exercise row; the class name keeps the payload's spelling, which the list key in
 * RfTbExercise also uses.
 */
public class ExcerciseList {
    @Alias("ChapterID")
    @Exposed
    public String chapterID;
    @Alias("ChapterTopicID")
    @Exposed
    public String chapterTopicID;
    @Alias("ChapterTopicName")
    @Exposed
    public String chapterTopicName;
    @Alias("DisplayIndex")
    @Exposed
    public Integer displayIndex;
    @Alias("TextBookId")
    @Exposed
    public String textBookId;
    /**
     * Held as text, not a number, so any page label the payload sends is kept as is.
     */
    @Alias("TopicPageNumber")
    @Exposed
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
