/*
 * Carries one advertisement's banner image, ad path and seasonal engagement name as plain strings,
 * each read and written through a getter and setter pair with no checks.
 */
package com.velvitec.smartstudy.model;

public class Advertiesmentmodel {

    private String bannerImage;
    private String addsPath;
    private String SeasonalEngagementName;

    public String getAddsPath() {
        return addsPath;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getSeasonalEngagementName() {
        return SeasonalEngagementName;
    }

    public void setAddsPath(String addsPath) {
        this.addsPath = addsPath;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setSeasonalEngagementName(String seasonalEngagementName) {
        // Works without this because the parameter begins lower-case and so does not hide the
        // capitalised field.
        SeasonalEngagementName = seasonalEngagementName;
    }

}
