package com.velvitec.smartstudy.repository.pojo.rfsolutionquesans;

import exam.support.sd2;
import exam.support.sh0;

/**
 * Several Java names differ from their annotated keys: bookMasterID carries "TextBookID", and
 * isAnswered is read through getAnswered. Renaming a field is harmless, but changing a quoted key
 * is not. Fields typed Object keep whatever shape they were given, so callers must cast or check
 * them.
 */
public class SBQTMasterQuestionsViewList {

    /**
     * The key is "TextBookID" even though the field is named bookMasterID; keep both as they are
     * unless every reader changes.
     */
    @sd2("TextBookID")
    @sh0
    public String bookMasterID;
    @sd2("BoardID")
    @sh0
    public String boardID;
    @sd2("BoardNameDisp")
    @sh0
    public String boardNameDisp;
    @sd2("CreatedBy")
    @sh0
    public String createdBy;
    @sd2("CreatedByName")
    @sh0
    public Object createdByName;
    @sd2("CreatedDateTime")
    @sh0
    public String createdDateTime;
    @sd2("EntryMode")
    @sh0
    public Integer entryMode;
    @sd2("FieldCollection")
    @sh0
    public Object fieldCollection;
    @sd2("MediumCode")
    @sh0
    public Object mediumCode;
    @sd2("MediumID")
    @sh0
    public String mediumID;
    @sd2("MediumNameDisp")
    @sh0
    public String mediumNameDisp;
    @sd2("QuestionDescription")
    @sh0
    public String questionDescription;
    @sd2("QuestionID")
    @sh0
    public String questionID;
    @sd2("QuestionType")
    @sh0
    public Integer questionType;
    @sd2("QuestionTypeName")
    @sh0
    public Object questionTypeName;
    @sd2("QuestionAnswer")
    @sh0
    public String questionAnswer;
    @sd2("QuestionMark")
    @sh0
    public Integer questionMark;
    @sd2("QuestionTime")
    @sh0
    public String questionTime;
    @sd2("QuestionIndex")
    @sh0
    public Integer questionIndex;
    @sd2("QuePageNumber")
    @sh0
    public String quePageNumber;
    @sd2("SemesterID")
    @sh0
    public String semesterID;
    @sd2("SemesterNameDisp")
    @sh0
    public Object semesterNameDisp;
    @sd2("YearCodeDisp")
    @sh0
    public Object yearCodeDisp;
    @sd2("SubjectID")
    @sh0
    public String subjectID;
    @sd2("SubjectNameDisp")
    @sh0
    public String subjectNameDisp;
    @sd2("TopicID")
    @sh0
    public String topicID;
    @sd2("TopicNameDisp")
    @sh0
    public Object topicNameDisp;
    @sd2("UpdatedBy")
    @sh0
    public String updatedBy;
    @sd2("UpdatedByName")
    @sh0
    public Object updatedByName;
    @sd2("UpdatedDateTime")
    @sh0
    public String updatedDateTime;
    @sd2("YearID")
    @sh0
    public String yearID;
    @sd2("BoardCode")
    @sh0
    public Object boardCode;
    @sd2("SystemDateTime")
    @sh0
    public String systemDateTime;
    @sd2("SystemDateTimeFormat")
    @sh0
    public String systemDateTimeFormat;
    @sd2("TableName")
    @sh0
    public String tableName;
    @sd2("ChapterID")
    @sh0
    public String chapterID;
    @sd2("ChapterNameDisp")
    @sh0
    public String chapterNameDisp;
    /**
     * An Integer, not a Boolean, so any comparison must use a number and handle null.
     */
    @sd2("IsFavorite")
    @sh0
    public Integer isFavorite;
    @sd2("ChapterName")
    @sh0
    public String chapterName;
    @sd2("ClassNameDisp")
    @sh0
    public String classNameDisp;
    @sd2("ClassID")
    @sh0
    public String classID;
    @sd2("DisplayIndex")
    @sh0
    public String displayIndex;
    /**
     * Exposed through getAnswered, not getIsAnswered; it may be null.
     */
    @sd2("isAnswered")
    @sh0
    public Boolean isAnswered;
    @sd2("TextBookname")
    @sh0
    public String textBookname;
    @sd2("ChapterTopicName")
    @sh0
    public String chapterTopicName;


    @sd2("isShowQuestionBank")
    @sh0
    public Boolean isShowQuestionBank;
    @sd2("isSubQuestion")
    @sh0
    public Boolean isSubQuestion;

    @sd2("SBQTSegment")
    @sh0
    public Integer sBQTSegment;

    @sd2("SBQTType")
    @sh0
    public Integer sBQTType;


    // Serialized name is declared on the getter
    @sh0
    public Boolean IsToShowQuestion;

    @sd2("SubQuestionCount")
    @sh0
    public Integer subQuestionCount;


    public Boolean getAnswered() {
        return isAnswered;
    }

    public String getBookMasterID() {
        return bookMasterID;
    }

    public String getChapterID() {
        return chapterID;
    }

    public String getChapterTopicName() {
        return chapterTopicName;
    }

    public String getDisplayIndex() {
        return displayIndex;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    /**
     * The key "IsToShowQuestion" sits here, on the getter, and the getter's name carries a doubled
     * s; renaming either the key or the method can change which value is read.
     */
    @sd2("IsToShowQuestion")
    public Boolean getIssToShowQuestion() {
        return IsToShowQuestion;
    }

    public String getQuePageNumber() {
        return quePageNumber;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getQuestionID() {
        return questionID;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public Integer getQuestionMark() {
        return questionMark;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }

    public String getTopicID() {
        return topicID;
    }

    public String getYearID() {
        return yearID;
    }

    public void setBookMasterID(String bookMasterID) {
        this.bookMasterID = bookMasterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    /**
     * Writes the same field the getter above reads; the doubled s matches that getter, so keep the
     * two names paired.
     */
    public void setIssToShowQuestion(Boolean issToShowQuestion) {
        IsToShowQuestion = issToShowQuestion;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setYearID(String yearID) {
        this.yearID = yearID;
    }
}
