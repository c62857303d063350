/*
 * Plain holder for one picker entry: a display name, a file path and a type string, each read and
 * set through its own getter and setter, with no checks or defaults.
 */
package com.velvitec.smartstudy.myassignment.model;

/**
 * A file on the device offered in the PDF / image pickers.
 */
public class PDFGalleryModel {
    private String name;
    private String path;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
