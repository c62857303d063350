/*
 * Carries a board id, board name and year display string read from JSON, with read-only accessors.
 * LstQuestionBank holds a list of these, and being Serializable lets them travel through Java
 * serialization.
 */
package com.velvitec.smartstudy.repository.pojo.rfchapterquestype;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ListStarCountInfoMember implements Serializable {

    @Expose
    @SerializedName("BoardID")
    public String boardID;


    @Expose
    @SerializedName("BoardName")
    public String boardName;


    @Expose
    @SerializedName("YearCodeDisp")
    public String yearCodeDisp;

    public String getBoardID() {
        return boardID;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getYearCodeDisp() {
        return yearCodeDisp;
    }

}
