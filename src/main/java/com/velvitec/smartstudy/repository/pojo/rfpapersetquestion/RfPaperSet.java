/*
 * Models the top-level paper-set response: a success flag, the "data" array decoded into
 * ListModelPaperSetMaster entries, and an "Images" array of Image. It has only getters. Each list
 * starts as null and stays null when its key is absent, because Gson only sets fields whose keys
 * it finds.
 */
package com.velvitec.smartstudy.repository.pojo.rfpapersetquestion;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPaperSet {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("data")
    @Expose
    public List<ListModelPaperSetMaster> listModelPaperSetMaster = null;

    public List<Image> getImages() {
        return images;
    }

    @SerializedName("Images")
    @Expose
    public List<Image> images = null;

    public List<ListModelPaperSetMaster> getListModelPaperSetMaster() {
        return listModelPaperSetMaster;
    }

    /**
     * Returns the Boolean wrapper, so this is null when "success" is missing, and unboxing it
     * directly would then throw a NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

}
