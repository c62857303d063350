/*
 * Serializable record of one recent search, holding the typed text and an image URI. It also
 * carries optional timestamp, image text, image bitmap and file values, all as strings. Only text
 * and URI are set at construction; the other four stay null until their setters run.
 */
package com.velvitec.smartstudy.presentation.dashboard.search.model;

import java.io.Serializable;

public class RecentSearch implements Serializable {
    private String recentSerachText;
    private String imageUri;
    private String timeStamp;
    private String imageText;
    private String imageBitmap;
    private String file;

    /**
     * There is no no-argument constructor, so every instance starts from a text and URI pair, and
     * either may be null.
     */
    public RecentSearch(String text, String imageUri) {
        this.recentSerachText=text;
        this.imageUri=imageUri;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(String imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public String getImageText() {
        return imageText;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getRecentSerachText() {
        return recentSerachText;
    }

    public void setRecentSerachText(String recentSerachText) {
        this.recentSerachText = recentSerachText;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

}
