package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

import exam.support.Alias;
import exam.support.json.Exposed;

/**
 * Holds the descriptive record of one paper set: board, class, medium, subject, pricing and
 * status. All fields are public and boxed, so they can be written directly and any of them can be
 * null.
 */
public class ModelPaperSet {

    /**
     * The *Code and *NameDisp fields are mostly typed Object, while their *ID counterparts are
     * Strings. Only subjectNameDisp and yearCodeDisp are Strings among the display fields.
     */
    @Exposed @Alias("BoardCode")
    public Object boardCode;
    @Exposed @Alias("BoardID")
    public String boardID;
    @Exposed @Alias("BoardNameDisp")
    public Object boardNameDisp;
    @Exposed @Alias("BoardSegmentText")
    public String boardSegmentText;
    @Exposed @Alias("ChapterID")
    public String chapterID;
    @Exposed @Alias("ChapterNameDisp")
    public Object chapterNameDisp;
    @Exposed @Alias("ClassID")
    public String classID;
    @Exposed @Alias("ClassNameDisp")
    public Object classNameDisp;
    @Exposed @Alias("CompleteAnswer")
    public Boolean completeAnswer;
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
    /**
     * The alias starts with "ISP", and the Java name keeps that shape as iSPaperSetMirror. Its
     * getter, getiSPaperSetMirror, follows the same lowercase-i spelling.
     */
    @Exposed @Alias("ISPaperSetMirror")
    public Integer iSPaperSetMirror;
    @Exposed @Alias("IncludePatternTable")
    public Boolean includePatternTable;
    /**
     * The spelling "Analsys" is used consistently in the alias, the field and getPatternAnalsys.
     * Renaming only one of them breaks the match between them.
     */
    @Exposed @Alias("isPatternAnalsys")
    public Boolean isPatternAnalsys;
    @Exposed @Alias("isUserUnlocked")
    public Boolean isUserUnlocked;
    @Exposed @Alias("MediumCode")
    public Object mediumCode;
    @Exposed @Alias("MediumID")
    public String mediumID;
    @Exposed @Alias("MediumNameDisp")
    public Object mediumNameDisp;
    /**
     * The duration is kept as a String, so the class does no numeric checks on it. Any parsing
     * happens in the caller.
     */
    @Exposed @Alias("PaperDuration")
    public String paperDuration;
    @Exposed @Alias("PaperInstruction")
    public String paperInstruction;
    @Exposed @Alias("PaperMappingID")
    public String paperMappingID;
    /**
     * Pass mark and total marks are independent Doubles. Nothing here keeps paperPassMark at or
     * below paperTotalMarks, and either one may be null.
     */
    @Exposed @Alias("PaperPassMark")
    public Double paperPassMark;
    @Exposed @Alias("PaperSetCode")
    public String paperSetCode;
    @Exposed @Alias("PaperSetID")
    public String paperSetID;
    @Exposed @Alias("PaperSetName")
    public String paperSetName;
    @Exposed @Alias("PaperSetStatus")
    public Integer paperSetStatus;
    @Exposed @Alias("PaperTotalMarks")
    public Double paperTotalMarks;
    /**
     * The two prices are separate nullable Doubles, and neither is derived from the other.
     */
    @Exposed @Alias("PriceInr")
    public Double priceInr;
    @Exposed @Alias("PriceUsd")
    public Double priceUsd;
    @Exposed @Alias("PublisherID")
    public String publisherID;
    /**
     * requiredUnlock and isUserUnlocked are stored independently, and the class does not combine
     * them into an access decision.
     */
    @Exposed @Alias("RequiredUnlock")
    public Boolean requiredUnlock;
    @Exposed @Alias("SegmentType")
    public Integer segmentType;
    @Exposed @Alias("SemesterID")
    public String semesterID;
    @Exposed @Alias("SemesterNameDisp")
    public Object semesterNameDisp;
    @Exposed @Alias("SubjectCode")
    public Object subjectCode;
    @Exposed @Alias("SubjectID")
    public String subjectID;
    @Exposed @Alias("SubjectNameDisp")
    public String subjectNameDisp;
    @Exposed @Alias("SystemDateTime")
    public String systemDateTime;
    @Exposed @Alias("SystemDateTimeFormat")
    public String systemDateTimeFormat;
    @Exposed @Alias("TableName")
    public String tableName;
    @Exposed @Alias("TopicID")
    public String topicID;
    @Exposed @Alias("TopicNameDisp")
    public Object topicNameDisp;
    @Exposed @Alias("UpdatedBy")
    public String updatedBy;
    @Exposed @Alias("UpdatedByName")
    public Object updatedByName;
    @Exposed @Alias("UpdatedDateTime")
    public String updatedDateTime;
    @Exposed @Alias("UserType")
    public Integer userType;
    @Exposed @Alias("YearCodeDisp")
    public String yearCodeDisp;
    @Exposed @Alias("YearID")
    public String yearID;

    public Object getBoardCode() {
        return boardCode;
    }

    public String getBoardID() {
        return boardID;
    }

    public Object getBoardNameDisp() {
        return boardNameDisp;
    }

    public String getBoardSegmentText() {
        return boardSegmentText;
    }

    public String getChapterID() {
        return chapterID;
    }

    public Object getChapterNameDisp() {
        return chapterNameDisp;
    }

    public String getClassID() {
        return classID;
    }

    public Object getClassNameDisp() {
        return classNameDisp;
    }

    public Boolean getCompleteAnswer() {
        return completeAnswer;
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

    /**
     * Returns a Boolean, so an unset value is null, not false.
     */
    public Boolean getIncludePatternTable() {
        return includePatternTable;
    }

    public Object getMediumCode() {
        return mediumCode;
    }

    public String getMediumID() {
        return mediumID;
    }

    public Object getMediumNameDisp() {
        return mediumNameDisp;
    }

    public String getPaperDuration() {
        return paperDuration;
    }

    public String getPaperInstruction() {
        return paperInstruction;
    }

    public String getPaperMappingID() {
        return paperMappingID;
    }

    public Double getPaperPassMark() {
        return paperPassMark;
    }

    public String getPaperSetCode() {
        return paperSetCode;
    }

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public Integer getPaperSetStatus() {
        return paperSetStatus;
    }

    public Double getPaperTotalMarks() {
        return paperTotalMarks;
    }

    /**
     * The getter drops the "is" prefix and keeps the "Analsys" spelling of the field.
     */
    public Boolean getPatternAnalsys() {
        return isPatternAnalsys;
    }

    public Double getPriceInr() {
        return priceInr;
    }

    public Double getPriceUsd() {
        return priceUsd;
    }

    public String getPublisherID() {
        return publisherID;
    }

    public Boolean getRequiredUnlock() {
        return requiredUnlock;
    }

    public Integer getSegmentType() {
        return segmentType;
    }

    public String getSemesterID() {
        return semesterID;
    }

    public Object getSemesterNameDisp() {
        return semesterNameDisp;
    }

    public Object getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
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

    public String getTopicID() {
        return topicID;
    }

    public Object getTopicNameDisp() {
        return topicNameDisp;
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

    public Integer getUserType() {
        return userType;
    }

    /**
     * Reads isUserUnlocked. The "is" prefix is dropped in the getter name.
     */
    public Boolean getUserUnlocked() {
        return isUserUnlocked;
    }

    public String getYearCodeDisp() {
        return yearCodeDisp;
    }

    public String getYearID() {
        return yearID;
    }


    /**
     * The lowercase i after "get" mirrors the field name iSPaperSetMirror. It returns an Integer,
     * so callers must null-check it before unboxing.
     */
    public Integer getiSPaperSetMirror() {
        return iSPaperSetMirror;
    }
}
