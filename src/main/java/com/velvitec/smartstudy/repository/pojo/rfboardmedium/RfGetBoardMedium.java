/*
 * Wraps the board-and-medium response: a list of LstBoardMediumInfoMember under "data", a success
 * flag and a message.
 */
package com.velvitec.smartstudy.repository.pojo.rfboardmedium;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfGetBoardMedium {
    @Expose
    @SerializedName("data")
    public List<LstBoardMediumInfoMember> data = null;

    /**
     * Returns the boxed Boolean, which is null when "success" was missing or null, so unboxing it
     * without a check throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    @Expose
    @SerializedName("success")
    public Boolean success;
    @Expose
    @SerializedName("message")
    public String message;


    /**
     * Reads the list stored under the "data" key, which is null when that key is absent.
     */
    public List<LstBoardMediumInfoMember> getLstBoardMediumInfoMember() {
        return data;
    }

    public void setLstBoardMediumInfoMember(List<LstBoardMediumInfoMember> lstBoardMediumInfoMember) {
        this.data = lstBoardMediumInfoMember;
    }

}
