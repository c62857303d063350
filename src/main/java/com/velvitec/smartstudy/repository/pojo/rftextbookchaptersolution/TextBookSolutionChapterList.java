package com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution;

import exam.support.Alias;
import exam.support.json.Exposed;

/**
 * One chapter entry; getters use chapter names while the fields keep the payload's ChapterTopic
 * names.
 */
public class TextBookSolutionChapterList {
    @Alias("ChapterTopicID")
    @Exposed
    public String chapterTopicID;
    @Alias("ChapterTopicName")
    @Exposed
    public String chapterTopicName;
    @Alias("DisplayIndex")
    @Exposed
    public Integer displayIndex;
    @Alias("ExerciseCount")
    @Exposed
    public Integer exerciseCount;
    @Alias("TextBookId")
    @Exposed
    public String textBookId;

    public String getChapterID() {
        return chapterTopicID;
    }

    public String getChapterName() {
        return chapterTopicName;
    }

    public Integer getDisplayIndex() {
        return displayIndex;
    }

    public Integer getExerciseCount() {
        return exerciseCount;
    }

    public String getTextBookId() {
        return textBookId;
    }
}
