package com.velvitec.smartstudy.repository.pojo.rfyubtube;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Top-level list response; items starts null and stays null when the response carries no items
 * array, so callers must check before iterating.
 */
public class RfYubtube {

    @sd2("etag")
    @sh0
    private String etag;
    @sd2("items")
    @sh0
    private List<Item> items = null;
    @sd2("kind")
    @sh0
    private String kind;
    @sd2("pageInfo")
    @sh0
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
