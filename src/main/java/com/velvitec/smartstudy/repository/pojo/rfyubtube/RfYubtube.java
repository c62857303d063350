/*
 * Gson maps a JSON reply onto this object: two text fields, a PageInfo block and a list of Item
 * entries, each reached through a plain getter and setter.
 */
package com.velvitec.smartstudy.repository.pojo.rfyubtube;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfYubtube {

    @SerializedName("etag")
    @Expose
    private String etag;
    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    @SerializedName("kind")
    @Expose
    private String kind;
    @SerializedName("pageInfo")
    @Expose
    private PageInfo pageInfo;

    public String getEtag() {
        return etag;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getKind() {
        return kind;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}
