package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import exam.support.sd2;
import exam.support.sh0;

/**
 * A paper question as sent by the server. Only some fields have getters; the rest are read through
 * the public fields.
 */
public class MasterQuestion {

    @sh0
    @sd2(value = "ActualSubQuestionCount")
    public Integer actualSubQuestionCount;

    @sh0
    @sd2(value = "ActualSubQuestionMark")
    public Integer actualSubQuestionMark;

    /**
     * Declared as Object, so the concrete type is whatever the deserializer yields for that JSON
     * value; cast it only after checking.
     */
    @sh0
    @sd2(value = "ChaptersName")
    public Object chaptersName;

    @sh0
    @sd2(value = "CreatedBy")
    public String createdBy;

    @sh0
    @sd2(value = "CreatedByName")
    public Object createdByName;

    @sh0
    @sd2(value = "CreatedDateTime")
    public String createdDateTime;

    @sh0
    @sd2(value = "EntryMode")
    public Integer entryMode;

    @sh0
    @sd2(value = "FieldCollection")
    public String fieldCollection;

    @sh0
    @sd2(value = "isAnswered")
    public Boolean isAnswered;

    /**
     * An Integer, not a Boolean like the other is-prefixed fields; null when absent.
     */
    @sh0
    @sd2(value = "IsFavorite")
    public Integer isFavorite;

    @sh0
    @sd2(value = "isShowQuestionBank")
    public Boolean isShowQuestionBank;

    /**
     * Boxed, so it can be null; getSubQuestion returns it unboxed-free, and unboxing a null value
     * throws.
     */
    @sh0
    @sd2(value = "isSubQuestion")
    public Boolean isSubQuestion;

    @sh0
    @sd2(value = "MasterQuestionID")
    public String masterQuestionID;

    @sh0
    @sd2(value = "PaperSetMappingID")
    public String paperSetMappingID;

    @sh0
    @sd2(value = "QuestionAnswer")
    public String questionAnswer;

    @sh0
    @sd2(value = "QuestionBatchID")
    public String questionBatchID;

    @sh0
    @sd2(value = "QuestionDescription")
    public String questionDescription;

    @sh0
    @sd2(value = "QuestionIndex")
    public Integer questionIndex;

    @sh0
    @sd2(value = "QuestionMark")
    public Integer questionMark;

    /**
     * Held as text; no numeric or time parsing happens here.
     */
    @sh0
    @sd2(value = "QuestionTime")
    public String questionTime;

    @sh0
    @sd2(value = "QuestionType")
    public String questionType;

    @sh0
    @sd2(value = "SectionID")
    public String sectionID;

    @sh0
    @sd2(value = "SectionName")
    public String sectionName;

    /**
     * Carried as sent by the server; nothing here checks it against ActualSubQuestionCount or the
     * number of sub-questions.
     */
    @sh0
    @sd2(value = "SubQuestionCount")
    public Integer subQuestionCount;

    @sh0
    @sd2(value = "SystemDateTime")
    public String systemDateTime;

    @sh0
    @sd2(value = "SystemDateTimeFormat")
    public String systemDateTimeFormat;

    @sh0
    @sd2(value = "TableName")
    public String tableName;

    @sh0
    @sd2(value = "TopicsName")
    public Object topicsName;

    @sh0
    @sd2(value = "UpdatedBy")
    public String updatedBy;

    @sh0
    @sd2(value = "UpdatedByName")
    public Object updatedByName;

    @sh0
    @sd2(value = "UpdatedDateTime")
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
