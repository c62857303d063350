package com.velvitec.smartstudy.repository.pojo.rfchapterquestype;

import exam.support.Alias;
import exam.support.json.Expose;

/**
 * A board and year entry attached to a question.
 */
public class ListStarCountInfoMember {

    @Expose
    @Alias("BoardID")
    public String boardID;


    @Expose
    @Alias("BoardName")
    public String boardName;


    /**
     * Kept as the display string the payload sends, not parsed into a number.
     */
    @Expose
    @Alias("YearCodeDisp")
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
