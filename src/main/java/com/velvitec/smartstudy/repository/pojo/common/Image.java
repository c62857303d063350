/*
 * Carries one image path read from the JSON key "imagePath", and is Serializable so instances can
 * be passed as serialized objects.
 */
package com.velvitec.smartstudy.repository.pojo.common;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Image implements Serializable {
    @SerializedName("imagePath")
    @Expose
    public String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
