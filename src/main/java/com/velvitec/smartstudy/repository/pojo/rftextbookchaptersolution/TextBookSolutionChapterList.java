/*
 * One chapter entry of a chapter-solution reply, filled by Gson from the annotated JSON keys and
 * read through getters.
 */
package com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TextBookSolutionChapterList {
    @SerializedName("ChapterTopicID")
    @Expose
    public String chapterTopicID;
    @SerializedName("ChapterTopicName")
    @Expose
    public String chapterTopicName;
    /**
     * Boxed like exerciseCount below, so a missing key leaves null, and unboxing that null to int
     * throws NullPointerException.
     */
    @SerializedName("DisplayIndex")
    @Expose
    public Integer displayIndex;
    @SerializedName("ExerciseCount")
    @Expose
    public Integer exerciseCount;
    @SerializedName("TextBookId")
    @Expose
    public String textBookId;

    /**
     * Returns the ChapterTopicID value, because no separate chapter ID key is mapped in this
     * class.
     */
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
