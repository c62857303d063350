package com.velvitec.smartstudy.myassignment.model;

/**
 * An image attached to a homework submission; fileSize in MB.
 */
public class ShowUploadedImageModel {
    private String filePath;
    /**
     * Megabytes, not bytes: 1,572,864 bytes is stored as 1.5.
     */
    private double fileSize;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

}
