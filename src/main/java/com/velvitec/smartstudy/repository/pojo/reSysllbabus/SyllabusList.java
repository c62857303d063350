/*
 * Holds one syllabus row decoded by Gson: IDs for board, medium, class, semester, year, subject,
 * chapter and topic, along with their display fields, audit fields and flags. Each annotated field
 * maps to its exact JSON key, and the unannotated id and isSelected are extra state set through
 * setId and setSelected. RfSyllabus carries a list of these rows, and Serializable lets a row be
 * passed as a serialized object.
 */
package com.velvitec.smartstudy.repository.pojo.reSysllbabus;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SyllabusList implements Serializable {


    private int id;
    /**
     * Declared as Object, so Gson's default handling stores whatever JSON shape arrives: a String,
     * a Double for numbers, a Boolean, a map for objects, a list for arrays, or null.
     */
    @SerializedName("BoardCode")
    @Expose
    public Object boardCode;
    /**
     * The IDs are Strings, so compare them with equals, not ==.
     */
    @SerializedName("BoardID")
    @Expose
    public String boardID;
    /**
     * Like the other fields ending in NameDisp, this is typed Object, so callers must check the
     * runtime type before casting or a ClassCastException follows.
     */
    @SerializedName("BoardNameDisp")
    @Expose
    public Object boardNameDisp;
    @SerializedName("ChapterID")
    @Expose
    public String chapterID;
    @SerializedName("ChapterNameDisp")
    @Expose
    public Object chapterNameDisp;
    @SerializedName("ClassID")
    @Expose
    public String classID;
    @SerializedName("ClassNameDisp")
    @Expose
    public Object classNameDisp;
    @SerializedName("CreatedBy")
    @Expose
    public String createdBy;
    @SerializedName("CreatedByName")
    @Expose
    public Object createdByName;
    /**
     * Date-times are kept as raw strings, and nothing here parses them.
     */
    @SerializedName("CreatedDateTime")
    @Expose
    public String createdDateTime;
    /**
     * Integer, so it is null when "EntryMode" is missing, and a JSON number with a fraction fails
     * Gson's integer parsing.
     */
    @SerializedName("EntryMode")
    @Expose
    public Integer entryMode;
    @SerializedName("FieldCollection")
    @Expose
    public Object fieldCollection;
    /**
     * The JSON key is spelled exactly "isPatternAnalsys", so changing the annotation value would
     * stop this field from being filled.
     */
    @SerializedName("isPatternAnalsys")
    @Expose
    public Boolean isPatternAnalsys;
    @SerializedName("MediumCode")
    @Expose
    public Object mediumCode;
    @SerializedName("MediumID")
    @Expose
    public String mediumID;
    @SerializedName("MediumNameDisp")
    @Expose
    public Object mediumNameDisp;
    /**
     * A boxed Boolean holds three separate states (null, true and false), and an if on a null
     * value throws NullPointerException on unboxing.
     */
    @SerializedName("RequiredUnlock")
    @Expose
    public Boolean requiredUnlock;
    @SerializedName("SemesterID")
    @Expose
    public String semesterID;
    @SerializedName("SemesterNameDisp")
    @Expose
    public Object semesterNameDisp;
    /**
     * SubjectCode and SubjectName are plain Strings, unlike the Object-typed display fields beside
     * them.
     */
    @SerializedName("SubjectCode")
    @Expose
    public String subjectCode;
    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    @SerializedName("SubjectName")
    @Expose
    public String subjectName;
    @SerializedName("SubjectNameDisp")
    @Expose
    public Object subjectNameDisp;
    /**
     * An Integer like entryMode, so unbox it only after a null check.
     */
    @SerializedName("SubjectStatus")
    @Expose
    public Integer subjectStatus;
    private boolean isSelected;
    @SerializedName("syllabus")
    @Expose
    public String syllabus;
    @SerializedName("SystemDateTime")
    @Expose
    public String systemDateTime;
    @SerializedName("SystemDateTimeFormat")
    @Expose
    public String systemDateTimeFormat;
    @SerializedName("TableName")
    @Expose
    public String tableName;
    /**
     * Also an Object, so a JSON object here arrives as a map, not as an Image.
     */
    @SerializedName("ThumbnailImage")
    @Expose
    public Object thumbnailImage;
    @SerializedName("TopicID")
    @Expose
    public String topicID;
    @SerializedName("TopicNameDisp")
    @Expose
    public Object topicNameDisp;
    /**
     * The audit IDs are Strings, while the audit names beside them are Object.
     */
    @SerializedName("UpdatedBy")
    @Expose
    public String updatedBy;
    @SerializedName("UpdatedByName")
    @Expose
    public Object updatedByName;
    @SerializedName("UpdatedDateTime")
    @Expose
    public String updatedDateTime;
    @SerializedName("YearCodeDisp")
    @Expose
    public Object yearCodeDisp;
    @SerializedName("YearID")
    @Expose
    public String yearID;

    /**
     * Each getter returns the stored reference as is, with no copying or defaults, so a missing
     * key surfaces as null.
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
     * Returns 0 when no id was set or decoded.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the boxed flag, so use Boolean.TRUE.equals(...) to treat null as false.
     */
    public Boolean getIsPatternAnalsys() {
        return isPatternAnalsys;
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

    public Boolean getRequiredUnlock() {
        return requiredUnlock;
    }

    public String getSemesterID() {
        return semesterID;
    }

    public Object getSemesterNameDisp() {
        return semesterNameDisp;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public Object getSubjectNameDisp() {
        return subjectNameDisp;
    }

    public Integer getSubjectStatus() {
        return subjectStatus;
    }

    public String getSyllabus() {
        return syllabus;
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

    public Object getThumbnailImage() {
        return thumbnailImage;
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

    public Object getYearCodeDisp() {
        return yearCodeDisp;
    }

    public String getYearID() {
        return yearID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Setters assign without checks, so passing null clears a value and the Object setters accept
     * any type.
     */
    public void setBoardCode(Object boardCode) {
        this.boardCode = boardCode;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setBoardNameDisp(Object boardNameDisp) {
        this.boardNameDisp = boardNameDisp;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setChapterNameDisp(Object chapterNameDisp) {
        this.chapterNameDisp = chapterNameDisp;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public void setClassNameDisp(Object classNameDisp) {
        this.classNameDisp = classNameDisp;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedByName(Object createdByName) {
        this.createdByName = createdByName;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setEntryMode(Integer entryMode) {
        this.entryMode = entryMode;
    }

    public void setFieldCollection(Object fieldCollection) {
        this.fieldCollection = fieldCollection;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPatternAnalsys(Boolean isPatternAnalsys) {
        this.isPatternAnalsys = isPatternAnalsys;
    }

    public void setMediumCode(Object mediumCode) {
        this.mediumCode = mediumCode;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public void setMediumNameDisp(Object mediumNameDisp) {
        this.mediumNameDisp = mediumNameDisp;
    }

    public void setRequiredUnlock(Boolean requiredUnlock) {
        this.requiredUnlock = requiredUnlock;
    }

    /**
     * Changes isSelected in place, so a row shared through a list shows the new value to every
     * holder of that reference.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSemesterID(String semesterID) {
        this.semesterID = semesterID;
    }

    public void setSemesterNameDisp(Object semesterNameDisp) {
        this.semesterNameDisp = semesterNameDisp;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectNameDisp(Object subjectNameDisp) {
        this.subjectNameDisp = subjectNameDisp;
    }

    public void setSubjectStatus(Integer subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    public void setSystemDateTime(String systemDateTime) {
        this.systemDateTime = systemDateTime;
    }

    public void setSystemDateTimeFormat(String systemDateTimeFormat) {
        this.systemDateTimeFormat = systemDateTimeFormat;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Accepts any Object, so readers of getThumbnailImage must handle whatever type was stored
     * here or decoded.
     */
    public void setThumbnailImage(Object thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setTopicNameDisp(Object topicNameDisp) {
        this.topicNameDisp = topicNameDisp;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedByName(Object updatedByName) {
        this.updatedByName = updatedByName;
    }

    public void setUpdatedDateTime(String updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }

    public void setYearCodeDisp(Object yearCodeDisp) {
        this.yearCodeDisp = yearCodeDisp;
    }

    /**
     * Like every setter here, this one keeps no link between an ID and its matching display or
     * code field, so update both when both must change.
     */
    public void setYearID(String yearID) {
        this.yearID = yearID;
    }


}
