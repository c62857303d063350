/*
 * Parsed reply to a solution view-count update; success is a primitive, so a missing key reads as
 * false.
 */
package com.velvitec.smartstudy.repository.pojo.rfsolutionquesans;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfSolutionViewCount {

    @SerializedName("success")
    @Expose
    public boolean success;

    public boolean getSuccess() {
        return success;
    }
}
