/*
 * Request body whose five public fields Gson writes under the keys named in each @SerializedName,
 * which here match the field names exactly; the setters fill the fields before the object is
 * serialized.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImportantQuestionRequest {
    @SerializedName("BoardID")
    @Expose
    public String BoardID;
    @SerializedName("ClassID")
    @Expose
    public String ClassID;
    @SerializedName("MediumID")
    @Expose
    public String MediumID;
    /**
     * The page index is a String, so Gson emits it as a JSON string such as "1" rather than the
     * number 1; a field left unset is null, and Gson omits null fields unless serializeNulls is
     * enabled.
     */
    @SerializedName("PageIndex")
    @Expose
    public String PageIndex;
    @SerializedName("SubjectID")
    @Expose
    public String SubjectID;

    public String getBoardID() {
        return BoardID;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getMediumID() {
        return MediumID;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setBoardID(String BoardID) {
        this.BoardID = BoardID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public void setMediumID(String MediumID) {
        this.MediumID = MediumID;
    }

    public void setPageIndex(String PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setSubjectID(String SubjectID) {
        this.SubjectID = SubjectID;
    }
}
