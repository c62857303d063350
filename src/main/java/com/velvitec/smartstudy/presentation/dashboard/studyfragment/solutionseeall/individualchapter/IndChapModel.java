/*
 * Immutable holder for one chapter row of a textbook solution list: its name, id, owning textbook
 * id, exercise count and display index. All of them are set once by the constructor and read
 * through getters.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter;

public class IndChapModel {
    private String chapterName,chapterId,textbookId;
    private int numExercise,displayIndex;

    /**
     * The argument order differs from the field order: the exercise count comes first and the
     * textbook id comes last, so callers must match it positionally.
     */
    public IndChapModel(int numExercise, String chapterName, String chapterId, int displayIndex, String textbookId) {
        this.numExercise = numExercise;
        this.chapterName = chapterName;
        this.chapterId = chapterId;
        this.displayIndex = displayIndex;
        this.textbookId = textbookId;
    }


    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getDisplayIndex() {
        return displayIndex;
    }

    public int getNumExercise() {
        return numExercise;
    }

    public String getTextbookId() {
        return textbookId;
    }
}
