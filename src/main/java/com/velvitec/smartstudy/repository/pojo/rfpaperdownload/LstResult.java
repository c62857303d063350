/*
 * Pairs a file name id with a paper set id for one entry; the class has only getters, so values
 * come from Gson or from the public fields.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperdownload;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstResult {

    @Expose
    @SerializedName(value = "FileNameID")
    public String fileNameID;

    @Expose
    @SerializedName(value = "PaperSetID")
    public String paperSetID;

    public String getFileNameID() {
        return fileNameID;
    }

    public String getPaperSetID() {
        return paperSetID;
    }
}
