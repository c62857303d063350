package com.velvitec.smartstudy.repository.pojo.rfpapersetquestion;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Wrapper whose "data" list holds the paper set entries, with a separate image list beside it.
 */
public class RfPaperSet {

    @sd2("success")
    @sh0
    public Boolean success;
    /**
     * Starts as null, not as an empty list, so callers must null-check before iterating.
     */
    @sd2("data")
    @sh0
    public List<ListModelPaperSetMaster> listModelPaperSetMaster = null;

    public List<Image> getImages() {
        return images;
    }

    /**
     * Also starts as null. getImages returns it unchanged and may hand back null.
     */
    @sd2("Images")
    @sh0
    public List<Image> images = null;

    public List<ListModelPaperSetMaster> getListModelPaperSetMaster() {
        return listModelPaperSetMaster;
    }

    public Boolean getSuccess() {
        return success;
    }

}
