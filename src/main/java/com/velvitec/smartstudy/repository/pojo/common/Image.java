package com.velvitec.smartstudy.repository.pojo.common;

import exam.support.Alias;
import exam.support.json.Serialized;

import java.io.Serializable;

/**
 * Holds one image path and implements Serializable, so it can travel inside a Bundle or Intent.
 */
public class Image implements Serializable {
    @Alias("imagePath")
    @Serialized
    public String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
