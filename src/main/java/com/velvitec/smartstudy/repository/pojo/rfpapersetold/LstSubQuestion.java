/*
 * Maps one sub-question from JSON through Gson, binding each public field to the exact key named
 * in @SerializedName, and exposes every field again through a plain getter. It shares the
 * MasterQuestionID and QuestionBatchID keys with LstMasterQuestion. Getters return the stored
 * reference as is, so a null left by a missing key passes straight through to the caller.
 */
package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstSubQuestion {

    @Expose @SerializedName("ChaptersName")
    public String chaptersName;
    @Expose @SerializedName("CreatedBy")
    public String createdBy;
    /**
     * Object-typed like FieldCollection and UpdatedByName: Gson stores a JSON string as String, a
     * number as Double, an object as a map and null as null.
     */
    @Expose @SerializedName("CreatedByName")
    public Object createdByName;
    @Expose @SerializedName("CreatedDateTime")
    public String createdDateTime;
    @Expose @SerializedName("EntryMode")
    public Integer entryMode;
    @Expose @SerializedName("FieldCollection")
    public Object fieldCollection;
    /**
     * The JSON keys keep a lowercase "is" prefix, while the getters drop it, as in getAnswered and
     * getShowQuestionBank.
     */
    @Expose @SerializedName("isAnswered")
    public Boolean isAnswered;
    @Expose @SerializedName("isShowQuestionBank")
    public Boolean isShowQuestionBank;
    /**
     * Holds the same MasterQuestionID key as LstMasterQuestion, so equal strings tie a
     * sub-question to its master question.
     */
    @Expose @SerializedName("MasterQuestionID")
    public String masterQuestionID;
    @Expose @SerializedName("QuestionBatchID")
    public String questionBatchID;
    @Expose @SerializedName("QuestionIndex")
    public Integer questionIndex;
    @Expose @SerializedName("QuestionMark")
    public Double questionMark;
    @Expose @SerializedName("QuestionType")
    public String questionType;
    @Expose @SerializedName("SubQuestionAnswer")
    public String subQuestionAnswer;
    @Expose @SerializedName("SubQuestionDescription")
    public String subQuestionDescription;
    @Expose @SerializedName("SubQuestionID")
    public String subQuestionID;
    @Expose @SerializedName("SystemDateTime")
    public String systemDateTime;
    @Expose @SerializedName("SystemDateTimeFormat")
    public String systemDateTimeFormat;
    @Expose @SerializedName("TableName")
    public String tableName;
    @Expose @SerializedName("TopicsName")
    public String topicsName;
    @Expose @SerializedName("UpdatedBy")
    public String updatedBy;
    @Expose @SerializedName("UpdatedByName")
    public Object updatedByName;
    @Expose @SerializedName("UpdatedDateTime")
    public String updatedDateTime;

    /**
     * Returns the boxed value, so a sub-question whose payload lacked isAnswered yields null, not
     * false; Boolean.TRUE.equals(getAnswered()) treats null as false without unboxing.
     */
    public Boolean getAnswered() {
        return isAnswered;
    }

    public String getChaptersName() {
        return chaptersName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Object getCreatedByName() {
        return createdByName;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public Integer getEntryMode() {
        return entryMode;
    }

    public Object getFieldCollection() {
        return fieldCollection;
    }

    public String getMasterQuestionID() {
        return masterQuestionID;
    }

    public String getQuestionBatchID() {
        return questionBatchID;
    }

    /**
     * Null when QuestionIndex is absent; assigning the result to an int unboxes it and then throws
     * NullPointerException.
     */
    public Integer getQuestionIndex() {
        return questionIndex;
    }

    /**
     * A Double, so a fractional mark such as 0.5 keeps its value; null if the key was missing.
     */
    public Double getQuestionMark() {
        return questionMark;
    }

    public String getQuestionType() {
        return questionType;
    }

    public Boolean getShowQuestionBank() {
        return isShowQuestionBank;
    }

    public String getSubQuestionAnswer() {
        return subQuestionAnswer;
    }

    public String getSubQuestionDescription() {
        return subQuestionDescription;
    }

    public String getSubQuestionID() {
        return subQuestionID;
    }

    public String getSystemDateTime() {
        return systemDateTime;
    }

    public String getSystemDateTimeFormat() {
        return systemDateTimeFormat;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTopicsName() {
        return topicsName;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public Object getUpdatedByName() {
        return updatedByName;
    }

    public String getUpdatedDateTime() {
        return updatedDateTime;
    }
}
