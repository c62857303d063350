/*
 * Describes one paper set as decoded by Gson: its board, class, medium, semester, subject,
 * chapter, topic and year IDs, its marks, duration, prices and unlock flags, and audit fields.
 * Each public field is bound to the exact JSON key in @SerializedName and is also returned
 * unchanged by a getter. Several display and code fields are typed Object, so their JSON shape is
 * not fixed. Every numeric and flag field is boxed, so a missing key reads back as null.
 */
package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ModelPaperSet {

    /**
     * Object-typed: Gson stores a JSON string as String, a number as Double, an object as a map
     * and null as null, so casting the value to a specific type needs an instanceof check first.
     */
    @Expose @SerializedName("BoardCode")
    public Object boardCode;
    @Expose @SerializedName("BoardID")
    public String boardID;
    @Expose @SerializedName("BoardNameDisp")
    public Object boardNameDisp;
    @Expose @SerializedName("BoardSegmentText")
    public String boardSegmentText;
    @Expose @SerializedName("ChapterID")
    public String chapterID;
    @Expose @SerializedName("ChapterNameDisp")
    public Object chapterNameDisp;
    @Expose @SerializedName("ClassID")
    public String classID;
    @Expose @SerializedName("ClassNameDisp")
    public Object classNameDisp;
    /**
     * Boolean flags stay null when the key is absent; Boolean.TRUE.equals(completeAnswer) treats
     * null as false without unboxing.
     */
    @Expose @SerializedName("CompleteAnswer")
    public Boolean completeAnswer;
    @Expose @SerializedName("CreatedBy")
    public String createdBy;
    @Expose @SerializedName("CreatedByName")
    public Object createdByName;
    @Expose @SerializedName("CreatedDateTime")
    public String createdDateTime;
    @Expose @SerializedName("EntryMode")
    public Integer entryMode;
    @Expose @SerializedName("FieldCollection")
    public Object fieldCollection;
    /**
     * The field keeps the JSON key's leading capitals as iSPaperSetMirror. It is an Integer, not a
     * Boolean, so the JSON number is stored as sent rather than being turned into a flag.
     */
    @Expose @SerializedName("ISPaperSetMirror")
    public Integer iSPaperSetMirror;
    @Expose @SerializedName("IncludePatternTable")
    public Boolean includePatternTable;
    /**
     * The key isPatternAnalsys must match the payload spelling exactly; its getter is
     * getPatternAnalsys.
     */
    @Expose @SerializedName("isPatternAnalsys")
    public Boolean isPatternAnalsys;
    @Expose @SerializedName("isUserUnlocked")
    public Boolean isUserUnlocked;
    @Expose @SerializedName("MediumCode")
    public Object mediumCode;
    @Expose @SerializedName("MediumID")
    public String mediumID;
    @Expose @SerializedName("MediumNameDisp")
    public Object mediumNameDisp;
    /**
     * PaperDuration arrives as text, not a number, so any duration arithmetic must parse it first.
     */
    @Expose @SerializedName("PaperDuration")
    public String paperDuration;
    @Expose @SerializedName("PaperInstruction")
    public String paperInstruction;
    @Expose @SerializedName("PaperMappingID")
    public String paperMappingID;
    /**
     * Marks are Doubles: a pass mark of 33.0 against a total of 100.0 is kept as sent, and the
     * class never compares or checks the two.
     */
    @Expose @SerializedName("PaperPassMark")
    public Double paperPassMark;
    @Expose @SerializedName("PaperSetCode")
    public String paperSetCode;
    @Expose @SerializedName("PaperSetID")
    public String paperSetID;
    @Expose @SerializedName("PaperSetName")
    public String paperSetName;
    @Expose @SerializedName("PaperSetStatus")
    public Integer paperSetStatus;
    @Expose @SerializedName("PaperTotalMarks")
    public Double paperTotalMarks;
    /**
     * Prices are kept as separate INR and USD Doubles; nothing here converts one into the other.
     */
    @Expose @SerializedName("PriceInr")
    public Double priceInr;
    @Expose @SerializedName("PriceUsd")
    public Double priceUsd;
    @Expose @SerializedName("PublisherID")
    public String publisherID;
    /**
     * RequiredUnlock and isUserUnlocked are separate keys that this class never combines, so any
     * check needing both must read each one and handle null.
     */
    @Expose @SerializedName("RequiredUnlock")
    public Boolean requiredUnlock;
    /**
     * SegmentType, UserType, EntryMode and PaperSetStatus are raw Integers; this class defines no
     * meaning for their values.
     */
    @Expose @SerializedName("SegmentType")
    public Integer segmentType;
    @Expose @SerializedName("SemesterID")
    public String semesterID;
    @Expose @SerializedName("SemesterNameDisp")
    public Object semesterNameDisp;
    @Expose @SerializedName("SubjectCode")
    public Object subjectCode;
    @Expose @SerializedName("SubjectID")
    public String subjectID;
    @Expose @SerializedName("SubjectNameDisp")
    public String subjectNameDisp;
    @Expose @SerializedName("SystemDateTime")
    public String systemDateTime;
    @Expose @SerializedName("SystemDateTimeFormat")
    public String systemDateTimeFormat;
    @Expose @SerializedName("TableName")
    public String tableName;
    @Expose @SerializedName("TopicID")
    public String topicID;
    @Expose @SerializedName("TopicNameDisp")
    public Object topicNameDisp;
    @Expose @SerializedName("UpdatedBy")
    public String updatedBy;
    @Expose @SerializedName("UpdatedByName")
    public Object updatedByName;
    @Expose @SerializedName("UpdatedDateTime")
    public String updatedDateTime;
    @Expose @SerializedName("UserType")
    public Integer userType;
    @Expose @SerializedName("YearCodeDisp")
    public String yearCodeDisp;
    @Expose @SerializedName("YearID")
    public String yearID;

    /**
     * Getters return field references unchanged. An Object getter may hand back a mutable map or
     * list built by Gson, and changing it changes this instance's state.
     */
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
     * Named without the "is" prefix; it returns the isPatternAnalsys field.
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
     * Returns the boxed isUserUnlocked value; null means the key was absent, not that the user is
     * locked.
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
     * Returns the Integer read from the ISPaperSetMirror key, or null if the key was absent.
     */
    public Integer getiSPaperSetMirror() {
        return iSPaperSetMirror;
    }
}
