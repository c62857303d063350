package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

import exam.support.Alias;
import exam.support.json.Exposed;

/**
 * Holds one master question of a paper set. Every field is a boxed type or Object, so any of them
 * can be null, and callers must check before unboxing. Each alias keeps its own casing; for
 * example "isAnswered" starts lowercase while "QuestionIndex" does not.
 */
public class LstMasterQuestion {

    /**
     * Paired with subQuestionCount below. The class itself does not keep the two counts, or the
     * two mark values, consistent with each other.
     */
    @Exposed @Alias("ActualSubQuestionCount")
    public Integer actualSubQuestionCount;
    @Exposed @Alias("ActualSubQuestionMark")
    public Double actualSubQuestionMark;
    @Exposed @Alias("ChaptersName")
    public String chaptersName;
    @Exposed @Alias("CreatedBy")
    public String createdBy;
    /**
     * The *ByName fields and fieldCollection are typed Object, so they keep whatever value was
     * assigned, and readers must test the runtime type before casting.
     */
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
    @Exposed @Alias("isSubQuestion")
    public Boolean isSubQuestion;
    @Exposed @Alias("MasterQuestionID")
    public String masterQuestionID;
    @Exposed @Alias("PaperSetMappingID")
    public String paperSetMappingID;
    @Exposed @Alias("QuestionAnswer")
    public String questionAnswer;
    @Exposed @Alias("QuestionBatchID")
    public String questionBatchID;
    @Exposed @Alias("QuestionDescription")
    public String questionDescription;
    @Exposed @Alias("QuestionIndex")
    public Integer questionIndex;
    @Exposed @Alias("QuestionMark")
    public Double questionMark;
    @Exposed @Alias("QuestionTime")
    public String questionTime;
    @Exposed @Alias("QuestionType")
    public String questionType;
    @Exposed @Alias("SectionID")
    public String sectionID;
    @Exposed @Alias("SectionName")
    public String sectionName;
    @Exposed @Alias("SubQuestionCount")
    public Integer subQuestionCount;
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

}
