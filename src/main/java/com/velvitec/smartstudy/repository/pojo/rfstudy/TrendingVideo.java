package com.velvitec.smartstudy.repository.pojo.rfstudy;

import exam.support.sd2;
import exam.support.sh0;

/**
 * Only five fields have getters. The rest are public and read directly, and the Object-typed ones
 * keep whatever shape they were given.
 */
public class TrendingVideo {

    @sd2("CreatedBy")
    @sh0
    public String createdBy;
    @sd2("CreatedByName")
    @sh0
    public Object createdByName;
    @sd2("CreatedDateTime")
    @sh0
    public String createdDateTime;
    @sd2("Description")
    @sh0
    public String description;
    @sd2("EntryMode")
    @sh0
    public Integer entryMode;
    @sd2("FieldCollection")
    @sh0
    public Object fieldCollection;
    @sd2("IsSetTime")
    @sh0
    public Boolean isSetTime;
    @sd2("Keywords")
    @sh0
    public String keywords;
    /**
     * StartTime and StopTime are boxed and may be null; compare them only after a null check.
     */
    @sd2("StartTime")
    @sh0
    public Integer startTime;
    @sd2("Status")
    @sh0
    public Integer status;
    @sd2("StopTime")
    @sh0
    public Integer stopTime;
    @sd2("SystemDateTime")
    @sh0
    public String systemDateTime;
    @sd2("SystemDateTimeFormat")
    @sh0
    public String systemDateTimeFormat;
    @sd2("TableName")
    @sh0
    public Object tableName;
    @sd2("ThumbnailImage")
    @sh0
    public String thumbnailImage;
    @sd2("UpdatedBy")
    @sh0
    public String updatedBy;
    @sd2("UpdatedByName")
    @sh0
    public Object updatedByName;
    @sd2("UpdatedDateTime")
    @sh0
    public String updatedDateTime;
    @sd2("VideoGroupID")
    @sh0
    public String videoGroupID;
    @sd2("VideoGroupName")
    @sh0
    public Object videoGroupName;
    /**
     * Boxed, so an unset index is null rather than 0.
     */
    @sd2("VideoIndex")
    @sh0
    public Integer videoIndex;
    @sd2("VideoMasterID")
    @sh0
    public String videoMasterID;
    @sd2("VideoTitle")
    @sh0
    public String videoTitle;
    @sd2("VideoURLID")
    @sh0
    public String videoURLID;
    @sd2("VideoURLPath")
    @sh0
    public String videoURLPath;
    /**
     * May be null; unboxing it for display without a check throws.
     */
    @sd2("ViewCount")
    @sh0
    public Integer viewCount;

    public String getDescription() {
        return description;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoURLID() {
        return videoURLID;
    }

    public String getVideoURLPath() {
        return videoURLPath;
    }

    public Integer getViewCount() {
        return viewCount;
    }
}
