package com.velvitec.smartstudy.repository.pojo.rfpaperdownload;

import exam.support.sd2;
import exam.support.sh0;

/**
 * One downloadable file entry. It has only getters, so values come solely from the payload keys.
 */
public class LstResult {

    @sh0
    @sd2(value = "FileNameID")
    public String fileNameID;

    @sh0
    @sd2(value = "PaperSetID")
    public String paperSetID;

    public String getFileNameID() {
        return fileNameID;
    }

    public String getPaperSetID() {
        return paperSetID;
    }
}
