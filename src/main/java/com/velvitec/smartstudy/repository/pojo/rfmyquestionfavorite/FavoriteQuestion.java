package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import exam.support.sd2;
import exam.support.sh0;

import java.io.Serializable;

/**
 * A favourited question. Serializable so it can be passed as a whole object; every field type here
 * is serializable too, which keeps that working.
 */
public class FavoriteQuestion implements Serializable{
    @sh0
    @sd2(value = "ChapterNameDisp")
    public String chapterName;

    @sh0
    @sd2(value = "ExcerciseID")
    public String exerciseId;


    @sh0
    @sd2(value = "favquestiontype")
    public Integer favQuestionType;


    @sh0
    @sd2(value = "SubQuestionID")
    public String subQuestionID;

    @sh0
    @sd2(value = "SubjectID")
    public String subID;

    /**
     * Has no key annotation, so it is never filled from the payload; it stays null until
     * setSubjectName is called.
     */
    private String subjectName;

    @sh0
    @sd2(value = "TextBookName")
    public String textBookName;


    @sh0
    @sd2(value = "YearCodeDisp")
    public String yearCodeDisp;

    @sh0
    @sd2(value = "YearID")
    public String yearID;

    @sh0
    @sd2(value = "ChapterID")
    public String chapterId;

    @sh0
    @sd2(value = "MasterQuestionID")
    public String masterQuestionID;

    @sh0
    @sd2(value = "PaperSetID")
    public String paperSetID;

    @sh0
    @sd2(value = "QuestionAnswer")
    public String questionAnswer;

    /**
     * The Java name is spelled questionDesription while the key is QuestionDescription; the getter
     * follows the Java spelling.
     */
    @sh0
    @sd2(value = "QuestionDescription")
    public String questionDesription;

    @sh0
    @sd2(value = "TextBookID")
    public String textbookId;


    /**
     * Boxed Boolean, so an absent key leaves null and unboxing it into a boolean throws.
     */
    @sh0
    @sd2(value = "isSubQuestion")
    public Boolean isSubQue;

    /**
     * Not mapped from the payload; it defaults to 0 until setIndex is called.
     */
    private int index;


    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public Integer getFavQuestionType() {
        return favQuestionType;
    }

    public int getIndex() {
        return index;
    }

    public String getMasterQuestionID() {
        return masterQuestionID;
    }

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionDesription() {
        return questionDesription;
    }

    public String getSubID() {
        return subID;
    }

    /**
     * Returns isSubQue under the name getSubQue.
     */
    public Boolean getSubQue() {
        return isSubQue;
    }

    public String getSubQuestionID() {
        return subQuestionID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public String getYearCodeDisp() {
        return yearCodeDisp;
    }


    public String getYearID() {
        return yearID;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMasterQuestionID(String masterQuestionID) {
        this.masterQuestionID = masterQuestionID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public void setSubQuestionID(String subQuestionID) {
        this.subQuestionID = subQuestionID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }
}
