package com.velvitec.smartstudy.repository.pojo.rfboardmedium;

import exam.support.Alias;
import exam.support.json.Expose;

import java.util.List;

/**
 * Wrapper for the board and medium reply.
 */
public class RfGetBoardMedium {
    @Expose
    @Alias("data")
    public List<LstBoardMediumInfoMember> data = null;

    /**
     * Returns a boxed Boolean, which is null if "success" is absent, so unboxing it in a condition
     * can throw.
     */
    public Boolean getSuccess() {
        return success;
    }

    @Expose
    @Alias("success")
    public Boolean success;
    @Expose
    @Alias("message")
    public String message;


    /**
     * Same list as the "data" field; the accessor name follows the item type, not the key.
     */
    public List<LstBoardMediumInfoMember> getLstBoardMediumInfoMember() {
        return data;
    }

    public void setLstBoardMediumInfoMember(List<LstBoardMediumInfoMember> lstBoardMediumInfoMember) {
        this.data = lstBoardMediumInfoMember;
    }

}
