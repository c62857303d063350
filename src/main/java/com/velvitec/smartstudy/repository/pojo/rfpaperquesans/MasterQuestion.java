/*
 * One top-level question of a paper, filled by Gson from the "MasterQuestions" array of Data. Most
 * fields are public with no getter and are read directly; only eight getters exist. Marks, counts
 * and indexes are boxed Integers, and flags are boxed Booleans. Each is null when its key is
 * missing, and unboxing it then throws NullPointerException.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MasterQuestion {

    @Expose
    @SerializedName(value = "ActualSubQuestionCount")
    public Integer actualSubQuestionCount;

    @Expose
    @SerializedName(value = "ActualSubQuestionMark")
    public Integer actualSubQuestionMark;

    /**
     * Typed Object, so Gson stores whatever JSON shape arrives: a string, number, boolean, map,
     * list or null. Callers must check the runtime type before casting. The same applies to
     * CreatedByName, TopicsName and UpdatedByName.
     */
    @Expose
    @SerializedName(value = "ChaptersName")
    public Object chaptersName;

    @Expose
    @SerializedName(value = "CreatedBy")
    public String createdBy;

    @Expose
    @SerializedName(value = "CreatedByName")
    public Object createdByName;

    /**
     * Dates and times are kept as raw strings. SystemDateTimeFormat is also plain text, and
     * nothing here uses it to parse the others.
     */
    @Expose
    @SerializedName(value = "CreatedDateTime")
    public String createdDateTime;

    @Expose
    @SerializedName(value = "EntryMode")
    public Integer entryMode;

    @Expose
    @SerializedName(value = "FieldCollection")
    public String fieldCollection;

    @Expose
    @SerializedName(value = "isAnswered")
    public Boolean isAnswered;

    /**
     * An Integer rather than a Boolean, so callers compare it with a number, and getIsFavorite may
     * return null.
     */
    @Expose
    @SerializedName(value = "IsFavorite")
    public Integer isFavorite;

    @Expose
    @SerializedName(value = "isShowQuestionBank")
    public Boolean isShowQuestionBank;

    /**
     * Read through getSubQuestion rather than an is-style getter.
     */
    @Expose
    @SerializedName(value = "isSubQuestion")
    public Boolean isSubQuestion;

    /**
     * Equal to the MasterQuestionID of the SubQuestion entries that belong to this question in the
     * sub-question list of Data.
     */
    @Expose
    @SerializedName(value = "MasterQuestionID")
    public String masterQuestionID;

    @Expose
    @SerializedName(value = "PaperSetMappingID")
    public String paperSetMappingID;

    @Expose
    @SerializedName(value = "QuestionAnswer")
    public String questionAnswer;

    @Expose
    @SerializedName(value = "QuestionBatchID")
    public String questionBatchID;

    @Expose
    @SerializedName(value = "QuestionDescription")
    public String questionDescription;

    @Expose
    @SerializedName(value = "QuestionIndex")
    public Integer questionIndex;

    @Expose
    @SerializedName(value = "QuestionMark")
    public Integer questionMark;

    @Expose
    @SerializedName(value = "QuestionTime")
    public String questionTime;

    @Expose
    @SerializedName(value = "QuestionType")
    public String questionType;

    @Expose
    @SerializedName(value = "SectionID")
    public String sectionID;

    @Expose
    @SerializedName(value = "SectionName")
    public String sectionName;

    @Expose
    @SerializedName(value = "SubQuestionCount")
    public Integer subQuestionCount;

    @Expose
    @SerializedName(value = "SystemDateTime")
    public String systemDateTime;

    @Expose
    @SerializedName(value = "SystemDateTimeFormat")
    public String systemDateTimeFormat;

    @Expose
    @SerializedName(value = "TableName")
    public String tableName;

    @Expose
    @SerializedName(value = "TopicsName")
    public Object topicsName;

    @Expose
    @SerializedName(value = "UpdatedBy")
    public String updatedBy;

    @Expose
    @SerializedName(value = "UpdatedByName")
    public Object updatedByName;

    @Expose
    @SerializedName(value = "UpdatedDateTime")
    public String updatedDateTime;


    public Integer getIsFavorite() {
        return isFavorite;
    }

    public String getMasterQuestionID() {
        return masterQuestionID;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public Integer getQuestionMark() {
        return questionMark;
    }

    public Boolean getSubQuestion() {
        return isSubQuestion;
    }

    public Integer getSubQuestionCount() {
        return subQuestionCount;
    }
}
