package com.velvitec.smartstudy.repository.pojo.rfcommunitystats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to userfeedlist: the user's questions, answers and tips.
 */
public class RfCommunityStats extends RfStatus {

    /**
     * Null when the reply carries no data field; check it before reading the lists.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
