/*
 * Holds one master question decoded from JSON by Gson, with each field bound to the exact,
 * case-sensitive key in its @SerializedName, so mixed casing such as "isAnswered" beside
 * "ChaptersName" must match the payload as written. There are no methods, so callers read the
 * public fields directly. Boxed types let a missing key stay null rather than becoming zero or
 * false.
 */
package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstMasterQuestion {

    /**
     * Boxed Integer and Double: a missing or JSON null value leaves these null, so unboxing them
     * without a check throws NullPointerException.
     */
    @Expose @SerializedName("ActualSubQuestionCount")
    public Integer actualSubQuestionCount;
    @Expose @SerializedName("ActualSubQuestionMark")
    public Double actualSubQuestionMark;
    @Expose @SerializedName("ChaptersName")
    public String chaptersName;
    @Expose @SerializedName("CreatedBy")
    public String createdBy;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: null, a String, a
     * Double, a List or a map.
     */
    @Expose @SerializedName("CreatedByName")
    public Object createdByName;
    @Expose @SerializedName("CreatedDateTime")
    public String createdDateTime;
    @Expose @SerializedName("EntryMode")
    public Integer entryMode;
    @Expose @SerializedName("FieldCollection")
    public Object fieldCollection;
    @Expose @SerializedName("isAnswered")
    public Boolean isAnswered;
    @Expose @SerializedName("isShowQuestionBank")
    public Boolean isShowQuestionBank;
    @Expose @SerializedName("isSubQuestion")
    public Boolean isSubQuestion;
    @Expose @SerializedName("MasterQuestionID")
    public String masterQuestionID;
    @Expose @SerializedName("PaperSetMappingID")
    public String paperSetMappingID;
    @Expose @SerializedName("QuestionAnswer")
    public String questionAnswer;
    @Expose @SerializedName("QuestionBatchID")
    public String questionBatchID;
    @Expose @SerializedName("QuestionDescription")
    public String questionDescription;
    @Expose @SerializedName("QuestionIndex")
    public Integer questionIndex;
    /**
     * QuestionMark is a Double while QuestionTime stays a String, so this class does no parsing of
     * the time text.
     */
    @Expose @SerializedName("QuestionMark")
    public Double questionMark;
    @Expose @SerializedName("QuestionTime")
    public String questionTime;
    @Expose @SerializedName("QuestionType")
    public String questionType;
    @Expose @SerializedName("SectionID")
    public String sectionID;
    @Expose @SerializedName("SectionName")
    public String sectionName;
    @Expose @SerializedName("SubQuestionCount")
    public Integer subQuestionCount;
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

}
