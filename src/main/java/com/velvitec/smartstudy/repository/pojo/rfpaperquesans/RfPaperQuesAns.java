package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import exam.support.sd2;
import exam.support.sh0;

/**
 * Question-paper response. data is private and has no setter, so only deserialization can fill it.
 */
public class RfPaperQuesAns {

    @sh0
    @sd2(value = "data")
    private Data data = null;
    @sh0
    @sd2(value = "success")
    public Boolean success;

    public Data getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
