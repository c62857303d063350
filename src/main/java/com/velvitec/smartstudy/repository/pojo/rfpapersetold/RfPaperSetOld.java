package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import exam.support.Alias;
import exam.support.json.Exposed;

import java.util.List;

/**
 * Wraps only the list of images for a paper set.
 */
public class RfPaperSetOld {

    /**
     * Starts as null rather than an empty list. A getImages call before assignment returns null,
     * so callers must check before iterating.
     */
    @Exposed @Alias("Images")
    public List<Image> images = null;

    public List<Image> getImages() {
        return images;
    }
}
