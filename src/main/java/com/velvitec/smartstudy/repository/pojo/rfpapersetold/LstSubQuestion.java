package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

import exam.support.Alias;
import exam.support.json.Exposed;

/**
 * Holds one sub-question. It has the same shape as LstMasterQuestion but adds getters, and
 * masterQuestionID is the only field here that names a master question. Boxed fields mean every
 * getter can return null.
 */
public class LstSubQuestion {

    @Exposed @Alias("ChaptersName")
    public String chaptersName;
    @Exposed @Alias("CreatedBy")
    public String createdBy;
    @Exposed @Alias("CreatedByName")
    public Object createdByName;
    @Exposed @Alias("CreatedDateTime")
    public String createdDateTime;
    @Exposed @Alias("EntryMode")
    public Integer entryMode;
    @Exposed @Alias("FieldCollection")
    public Object fieldCollection;
    @Exposed @Alias("isAnswered")
    public Boolean isAnswered;
    @Exposed @Alias("isShowQuestionBank")
    public Boolean isShowQuestionBank;
    @Exposed @Alias("MasterQuestionID")
    public String masterQuestionID;
    @Exposed @Alias("QuestionBatchID")
    public String questionBatchID;
    @Exposed @Alias("QuestionIndex")
    public Integer questionIndex;
    @Exposed @Alias("QuestionMark")
    public Double questionMark;
    @Exposed @Alias("QuestionType")
    public String questionType;
    @Exposed @Alias("SubQuestionAnswer")
    public String subQuestionAnswer;
    @Exposed @Alias("SubQuestionDescription")
    public String subQuestionDescription;
    @Exposed @Alias("SubQuestionID")
    public String subQuestionID;
    @Exposed @Alias("SystemDateTime")
    public String systemDateTime;
    @Exposed @Alias("SystemDateTimeFormat")
    public String systemDateTimeFormat;
    @Exposed @Alias("TableName")
    public String tableName;
    @Exposed @Alias("TopicsName")
    public String topicsName;
    @Exposed @Alias("UpdatedBy")
    public String updatedBy;
    @Exposed @Alias("UpdatedByName")
    public Object updatedByName;
    @Exposed @Alias("UpdatedDateTime")
    public String updatedDateTime;

    /**
     * The getter drops the "is" prefix of the field, so getAnswered reads isAnswered. Returning a
     * Boolean means a caller that unboxes it without a null check throws NullPointerException.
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

    /**
     * Returns the raw Object unchanged, so callers have to cast it themselves.
     */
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
     * This is an Integer, not an int, so an unset index comes back as null rather than 0. It
     * should not be used for sorting without a null check.
     */
    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public Double getQuestionMark() {
        return questionMark;
    }

    public String getQuestionType() {
        return questionType;
    }

    /**
     * Like getAnswered, this strips the "is" prefix from isShowQuestionBank.
     */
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
