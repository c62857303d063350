/*
 * Top-level reply for a paper's questions and answers: "data" becomes a Data object holding both
 * question lists, and "success" becomes a boxed flag.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfPaperQuesAns {

    /**
     * Private with only a getter, while success is also public.
     */
    @Expose
    @SerializedName(value = "data")
    private Data data = null;
    @Expose
    @SerializedName(value = "success")
    public Boolean success;

    public Data getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
