package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * Top-level sample-paper-by-subject response; the data field stays null when the key is absent.
 */
public class RfSamplePaperBySubject {


    @Alias("data")
    @Exposed
    public Data data = null;

    @Alias("success")
    @Exposed
    public Boolean success;

    public Data getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
