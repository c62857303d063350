/*
 * Maps one entry of a YouTube Data API video list reply; Gson fills the three read-only fields by
 * their JSON names, and any absent field stays null.
 */
package com.velvitec.smartstudy.repository.pojo.rfyubtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of a YouTube Data API videos list.
 */
public class Item {

    @SerializedName("kind")
    @Expose
    private String kind;
    @SerializedName("etag")
    @Expose
    private String etag;
    @SerializedName("id")
    @Expose
    private String id;

    public String getKind() {
        return kind;
    }

    public String getEtag() {
        return etag;
    }

    public String getId() {
        return id;
    }

}
