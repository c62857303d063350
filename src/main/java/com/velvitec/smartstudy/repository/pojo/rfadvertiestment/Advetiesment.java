/*
 * Holds one advertisement record as Gson reads it from a JSON object, with each field bound to a
 * capitalised key by its annotation. Dates and times arrive and stay as raw strings, and nothing
 * here parses or checks them. Three fields typed Object take whatever JSON value the response
 * carries. Only the banner image, field collection, engagement id and name, and URL path have
 * accessors, and RfAdvetiesment holds a list of these records.
 */
package com.velvitec.smartstudy.repository.pojo.rfadvertiestment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Advetiesment {

    @Expose
    @SerializedName("BannerImage")
    private String bannerImage;
    @Expose
    @SerializedName("BoardID")
    private String boardID;
    @Expose
    @SerializedName("ClassID")
    private String classID;
    @Expose
    @SerializedName("CreatedBy")
    private String createdBy;
    /**
     * This field, like fieldCollection and updatedByName, is typed Object, so Gson stores a JSON
     * string as String, a number as Double, an object as a map and an array as a list. Check the
     * runtime type before casting.
     */
    @Expose
    @SerializedName("CreatedByName")
    private Object createdByName;
    @Expose
    @SerializedName("CreatedDateTime")
    private String createdDateTime;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    /**
     * Integer rather than int, like seasonalStatus, so it stays null when the key is missing
     * instead of defaulting to 0.
     */
    @Expose
    @SerializedName("EntryMode")
    private Integer entryMode;
    @Expose
    @SerializedName("FieldCollection")
    private Object fieldCollection;
    @Expose
    @SerializedName("MediumID")
    private String mediumID;
    @Expose
    @SerializedName("SeasonalEngagementID")
    private String seasonalEngagementID;
    @Expose
    @SerializedName("SeasonalEngagementName")
    private String seasonalEngagementName;
    @Expose
    @SerializedName("SeasonalStatus")
    private Integer seasonalStatus;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("SystemDateTime")
    private String systemDateTime;
    @Expose
    @SerializedName("SystemDateTimeFormat")
    private String systemDateTimeFormat;
    @Expose
    @SerializedName("TableName")
    private String tableName;
    /**
     * The JSON key comes from the annotation, so renaming this field in Java does not change which
     * key Gson reads.
     */
    @Expose
    @SerializedName("URLPath")
    private String uRLPath;
    @Expose
    @SerializedName("UpdatedBy")
    private String updatedBy;
    @Expose
    @SerializedName("UpdatedByName")
    private Object updatedByName;
    @Expose
    @SerializedName("UpdatedDateTime")
    private String updatedDateTime;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public Object getFieldCollection() {
        return fieldCollection;
    }

    public void setFieldCollection(Object fieldCollection) {
        this.fieldCollection = fieldCollection;
    }

    public String getSeasonalEngagementID() {
        return seasonalEngagementID;
    }

    public void setSeasonalEngagementID(String seasonalEngagementID) {
        this.seasonalEngagementID = seasonalEngagementID;
    }

    public String getSeasonalEngagementName() {
        return seasonalEngagementName;
    }

    public void setSeasonalEngagementName(String seasonalEngagementName) {
        this.seasonalEngagementName = seasonalEngagementName;
    }

    /**
     * Returns the same field as getuRLPath below, so both getters see whatever setuRLPath last
     * stored or Gson filled.
     */
    public String getURLPath() {
        return uRLPath;
    }

    public String getuRLPath() {
        return uRLPath;
    }

    public void setuRLPath(String uRLPath) {
        this.uRLPath = uRLPath;
    }

}
