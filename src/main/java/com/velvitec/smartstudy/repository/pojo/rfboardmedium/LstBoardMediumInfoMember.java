/*
 * Describes one board-and-medium pairing from the server, with display names and four visibility
 * flags for app and portal, plus two unannotated local fields, selected and id. The JSON-mapped
 * fields are public, so callers can read or write them directly or through the accessors, which
 * reach the same storage. RfGetBoardMedium returns a list of these.
 */
package com.velvitec.smartstudy.repository.pojo.rfboardmedium;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstBoardMediumInfoMember {


    @Expose
    @SerializedName("BoardID")
    public String boardID;
    @Expose
    @SerializedName("BoardNameDisp")
    public String boardNameDisp;
    /**
     * These primitive flags default to false when the server omits the key, so an absent flag
     * reads the same as an explicit false.
     */
    @Expose
    @SerializedName("IsBoardShowInApp")
    public boolean isBoardShowInApp;
    @Expose
    @SerializedName("IsBoardShowInPortal")
    public boolean isBoardShowInPortal;
    @Expose
    @SerializedName("IsMediumShowInApp")
    public boolean isMediumShowInApp;
    @Expose
    @SerializedName("IsMediumShowInPortal")
    public boolean isMediumShowInPortal;
    @Expose
    @SerializedName("MediumID")
    public String mediumID;
    @Expose
    @SerializedName("MediumName")
    public String mediumName;
    /**
     * Not annotated, so a Gson instance limited to exposed fields leaves this and id at their
     * defaults, false and 0, until the setters change them.
     */
    private boolean selected;
    private int id;

    public String getBoardID() {
        return boardID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public String getBoardNameDisp() {
        return boardNameDisp;
    }

    public void setBoardNameDisp(String boardNameDisp) {
        this.boardNameDisp = boardNameDisp;
    }

    public boolean isBoardShowInApp() {
        return isBoardShowInApp;
    }

    /**
     * By bean naming, this setter and isBoardShowInApp form the property boardShowInApp, and the
     * other three flags follow the same pattern.
     */
    public void setBoardShowInApp(boolean boardShowInApp) {
        isBoardShowInApp = boardShowInApp;
    }

    public boolean isBoardShowInPortal() {
        return isBoardShowInPortal;
    }

    public void setBoardShowInPortal(boolean boardShowInPortal) {
        isBoardShowInPortal = boardShowInPortal;
    }

    public boolean isMediumShowInApp() {
        return isMediumShowInApp;
    }

    public void setMediumShowInApp(boolean mediumShowInApp) {
        isMediumShowInApp = mediumShowInApp;
    }

    public boolean isMediumShowInPortal() {
        return isMediumShowInPortal;
    }

    public void setMediumShowInPortal(boolean mediumShowInPortal) {
        isMediumShowInPortal = mediumShowInPortal;
    }

    public String getMediumID() {
        return mediumID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public String getMediumName() {
        return mediumName;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
