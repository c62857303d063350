package com.velvitec.smartstudy.model;

/**
 * One row of the download queue (tblDownloadData): downloadPath is the file URL while queued and
 * the local file once done; type is one of the Constant TYPE_* / TOPPER_ANS_PDF* values.
 */
public class DownloadDataModel {
    private String id;
    private String title;
    /**
     * The same field changes meaning once the download finishes, so any reader must know whether
     * the row is still queued.
     */
    private String downloadPath;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
