/*
 * Top-level reply for sample papers by subject: a Data object under data and a success flag, both
 * null when their key is absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfSamplePaperBySubject {


    @SerializedName("data")
    @Expose
    public Data data = null;

    @SerializedName("success")
    @Expose
    public Boolean success;

    public Data getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
