/*
 * Describes one question row from a question listing, as Gson builds it from the keys named in
 * each @SerializedName. Most fields are public and read directly. The getters cover only a subset,
 * and a few setters let callers overwrite identifiers after parsing. Wrapper-typed fields
 * (Integer, Boolean) stay null when their key is absent, and fields typed Object take whatever
 * JSON shape arrives.
 */
package com.velvitec.smartstudy.repository.pojo.rfsolutionquesans;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SBQTMasterQuestionsViewList {

    /**
     * Bound to the "TextBookID" key, even though the field and its accessors use the name
     * bookMasterID.
     */
    @SerializedName("TextBookID")
    @Expose
    public String bookMasterID;
    @SerializedName("BoardID")
    @Expose
    public String boardID;
    @SerializedName("BoardNameDisp")
    @Expose
    public String boardNameDisp;
    @SerializedName("CreatedBy")
    @Expose
    public String createdBy;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value itself: a string becomes
     * String, a number becomes Double and an object becomes a map. Check the runtime type before
     * casting.
     */
    @SerializedName("CreatedByName")
    @Expose
    public Object createdByName;
    @SerializedName("CreatedDateTime")
    @Expose
    public String createdDateTime;
    @SerializedName("EntryMode")
    @Expose
    public Integer entryMode;
    @SerializedName("FieldCollection")
    @Expose
    public Object fieldCollection;
    @SerializedName("MediumCode")
    @Expose
    public Object mediumCode;
    @SerializedName("MediumID")
    @Expose
    public String mediumID;
    @SerializedName("MediumNameDisp")
    @Expose
    public String mediumNameDisp;
    @SerializedName("QuestionDescription")
    @Expose
    public String questionDescription;
    @SerializedName("QuestionID")
    @Expose
    public String questionID;
    @SerializedName("QuestionType")
    @Expose
    public Integer questionType;
    @SerializedName("QuestionTypeName")
    @Expose
    public Object questionTypeName;
    @SerializedName("QuestionAnswer")
    @Expose
    public String questionAnswer;
    /**
     * Integer, so an absent or null mark stays null; unboxing it for arithmetic needs a null check
     * first.
     */
    @SerializedName("QuestionMark")
    @Expose
    public Integer questionMark;
    @SerializedName("QuestionTime")
    @Expose
    public String questionTime;
    @SerializedName("QuestionIndex")
    @Expose
    public Integer questionIndex;
    @SerializedName("QuePageNumber")
    @Expose
    public String quePageNumber;
    @SerializedName("SemesterID")
    @Expose
    public String semesterID;
    @SerializedName("SemesterNameDisp")
    @Expose
    public Object semesterNameDisp;
    @SerializedName("YearCodeDisp")
    @Expose
    public Object yearCodeDisp;
    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subjectNameDisp;
    @SerializedName("TopicID")
    @Expose
    public String topicID;
    @SerializedName("TopicNameDisp")
    @Expose
    public Object topicNameDisp;
    @SerializedName("UpdatedBy")
    @Expose
    public String updatedBy;
    @SerializedName("UpdatedByName")
    @Expose
    public Object updatedByName;
    @SerializedName("UpdatedDateTime")
    @Expose
    public String updatedDateTime;
    @SerializedName("YearID")
    @Expose
    public String yearID;
    @SerializedName("BoardCode")
    @Expose
    public Object boardCode;
    @SerializedName("SystemDateTime")
    @Expose
    public String systemDateTime;
    @SerializedName("SystemDateTimeFormat")
    @Expose
    public String systemDateTimeFormat;
    @SerializedName("TableName")
    @Expose
    public String tableName;
    @SerializedName("ChapterID")
    @Expose
    public String chapterID;
    @SerializedName("ChapterNameDisp")
    @Expose
    public String chapterNameDisp;
    /**
     * Arrives as a number rather than a boolean, and getIsFavorite returns it unchanged, null
     * included.
     */
    @SerializedName("IsFavorite")
    @Expose
    public Integer isFavorite;
    @SerializedName("ChapterName")
    @Expose
    public String chapterName;
    @SerializedName("ClassNameDisp")
    @Expose
    public String classNameDisp;
    @SerializedName("ClassID")
    @Expose
    public String classID;
    /**
     * DisplayIndex is a String while QuestionIndex is an Integer; they come from separate keys and
     * neither is derived from the other here.
     */
    @SerializedName("DisplayIndex")
    @Expose
    public String displayIndex;
    /**
     * Read through getAnswered, not through a getter named after the field.
     */
    @SerializedName("isAnswered")
    @Expose
    public Boolean isAnswered;
    @SerializedName("TextBookname")
    @Expose
    public String textBookname;
    @SerializedName("ChapterTopicName")
    @Expose
    public String chapterTopicName;


    /**
     * isShowQuestionBank and isSubQuestion are nullable Booleans with no getters; a missing key
     * leaves them null.
     */
    @SerializedName("isShowQuestionBank")
    @Expose
    public Boolean isShowQuestionBank;
    @SerializedName("isSubQuestion")
    @Expose
    public Boolean isSubQuestion;

    /**
     * Both SBQT codes are plain Integers with no getters, so callers read these public fields
     * directly.
     */
    @SerializedName("SBQTSegment")
    @Expose
    public Integer sBQTSegment;

    @SerializedName("SBQTType")
    @Expose
    public Integer sBQTType;


    // Serialized name is declared on the getter
    @Expose
    public Boolean IsToShowQuestion;

    /**
     * No list of sub-questions is held here, so this count is not checked against anything in this
     * object.
     */
    @SerializedName("SubQuestionCount")
    @Expose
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
     * Gson binds fields, not getters, so this annotation does not steer parsing. The field
     * IsToShowQuestion is matched by its own name, which equals this key under Gson's default
     * naming.
     */
    @SerializedName("IsToShowQuestion")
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

    /**
     * Overwrites the value parsed from "TextBookID"; the getter returns whatever was set last.
     */
    public void setBookMasterID(String bookMasterID) {
        this.bookMasterID = bookMasterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    /**
     * Writes the same field that getIssToShowQuestion reads; null is accepted and is then read
     * back as null.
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
