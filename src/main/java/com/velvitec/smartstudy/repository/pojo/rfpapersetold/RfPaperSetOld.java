/*
 * Wraps the Images array of a paper-set response; the field starts null, so getImages returns null
 * when the key is absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPaperSetOld {

    @Expose @SerializedName("Images")
    public List<Image> images = null;

    public List<Image> getImages() {
        return images;
    }
}
