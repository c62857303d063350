/*
 * Holds one trending video entry as Gson reads it from the key on each field. Only the
 * description, title, URL id, URL path and view count have getters. Every other value, including
 * the creator and updater fields, the start and stop values and the group data, is read from the
 * public fields directly.
 */
package com.velvitec.smartstudy.repository.pojo.rfstudy;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TrendingVideo {

    @SerializedName("CreatedBy")
    @Expose
    public String createdBy;
    /**
     * Fields typed Object, here and below, take the Java type Gson chooses for the incoming value,
     * such as String, Double or a map, and need a type check before casting.
     */
    @SerializedName("CreatedByName")
    @Expose
    public Object createdByName;
    @SerializedName("CreatedDateTime")
    @Expose
    public String createdDateTime;
    @SerializedName("Description")
    @Expose
    public String description;
    @SerializedName("EntryMode")
    @Expose
    public Integer entryMode;
    @SerializedName("FieldCollection")
    @Expose
    public Object fieldCollection;
    @SerializedName("IsSetTime")
    @Expose
    public Boolean isSetTime;
    @SerializedName("Keywords")
    @Expose
    public String keywords;
    /**
     * startTime, stopTime and the isSetTime flag are parsed independently; nothing in this class
     * checks that they agree or that start comes before stop.
     */
    @SerializedName("StartTime")
    @Expose
    public Integer startTime;
    @SerializedName("Status")
    @Expose
    public Integer status;
    @SerializedName("StopTime")
    @Expose
    public Integer stopTime;
    @SerializedName("SystemDateTime")
    @Expose
    public String systemDateTime;
    @SerializedName("SystemDateTimeFormat")
    @Expose
    public String systemDateTimeFormat;
    @SerializedName("TableName")
    @Expose
    public Object tableName;
    @SerializedName("ThumbnailImage")
    @Expose
    public String thumbnailImage;
    @SerializedName("UpdatedBy")
    @Expose
    public String updatedBy;
    @SerializedName("UpdatedByName")
    @Expose
    public Object updatedByName;
    @SerializedName("UpdatedDateTime")
    @Expose
    public String updatedDateTime;
    @SerializedName("VideoGroupID")
    @Expose
    public String videoGroupID;
    @SerializedName("VideoGroupName")
    @Expose
    public Object videoGroupName;
    @SerializedName("VideoIndex")
    @Expose
    public Integer videoIndex;
    @SerializedName("VideoMasterID")
    @Expose
    public String videoMasterID;
    @SerializedName("VideoTitle")
    @Expose
    public String videoTitle;
    @SerializedName("VideoURLID")
    @Expose
    public String videoURLID;
    @SerializedName("VideoURLPath")
    @Expose
    public String videoURLPath;
    /**
     * Integer, so getViewCount returns null when the key is absent; unbox it only after a null
     * check.
     */
    @SerializedName("ViewCount")
    @Expose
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
