package com.velvitec.smartstudy.repository.pojo.rfadvertiestment;

import exam.support.Alias;
import exam.support.json.Expose;

public class Advetiesment {

    @Expose
    @Alias("BannerImage")
    private String bannerImage;
    @Expose
    @Alias("BoardID")
    private String boardID;
    @Expose
    @Alias("ClassID")
    private String classID;
    @Expose
    @Alias("CreatedBy")
    private String createdBy;
    /**
     * Typed as Object because the payload value may not be a plain string; callers must check its
     * runtime type before casting.
     */
    @Expose
    @Alias("CreatedByName")
    private Object createdByName;
    @Expose
    @Alias("CreatedDateTime")
    private String createdDateTime;
    @Expose
    @Alias("EndDate")
    private String endDate;
    @Expose
    @Alias("EntryMode")
    private Integer entryMode;
    /**
     * Kept as Object, so whatever structure the payload sends here is held without a fixed shape.
     */
    @Expose
    @Alias("FieldCollection")
    private Object fieldCollection;
    @Expose
    @Alias("MediumID")
    private String mediumID;
    @Expose
    @Alias("SeasonalEngagementID")
    private String seasonalEngagementID;
    @Expose
    @Alias("SeasonalEngagementName")
    private String seasonalEngagementName;
    @Expose
    @Alias("SeasonalStatus")
    private Integer seasonalStatus;
    @Expose
    @Alias("StartDate")
    private String startDate;
    @Expose
    @Alias("SystemDateTime")
    private String systemDateTime;
    @Expose
    @Alias("SystemDateTimeFormat")
    private String systemDateTimeFormat;
    @Expose
    @Alias("TableName")
    private String tableName;
    @Expose
    @Alias("URLPath")
    private String uRLPath;
    @Expose
    @Alias("UpdatedBy")
    private String updatedBy;
    @Expose
    @Alias("UpdatedByName")
    private Object updatedByName;
    @Expose
    @Alias("UpdatedDateTime")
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
     * Both getURLPath and getuRLPath return the same field, so either bean-style name works for
     * code or tooling that reads it.
     */
    public String getURLPath() {
        return uRLPath;
    }

    public String getuRLPath() {
        return uRLPath;
    }

    /**
     * The only setter for the URL path; most other fields here have no setter and are filled only
     * through their aliases.
     */
    public void setuRLPath(String uRLPath) {
        this.uRLPath = uRLPath;
    }

}
