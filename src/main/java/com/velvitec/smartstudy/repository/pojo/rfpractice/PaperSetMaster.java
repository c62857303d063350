/*
 * Holds one paper set inside a SolvedPaper entry: its ID and name, its subject, its year and its
 * total marks. All fields are bound to JSON keys and exposed only through getters, so decoding
 * alone fills them.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PaperSetMaster {

    @SerializedName("PaperSetID")
    @Expose
    public String paperSetID;
    @SerializedName("PaperSetName")
    @Expose
    public String paperSetName;
    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subjectNameDisp;
    @SerializedName("YearID")
    @Expose
    public String yearID;
    @SerializedName("YearCodeDisp")
    @Expose
    public String yearCodeDisp;
    /**
     * This is an Integer wrapper, so it is null when "PaperTotalMarks" is absent. Unboxing it for
     * arithmetic would then throw a NullPointerException.
     */
    @SerializedName("PaperTotalMarks")
    @Expose
    public Integer paperTotalMarks;

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public Integer getPaperTotalMarks() {
        return paperTotalMarks;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }

    public String getYearCodeDisp() {
        return yearCodeDisp;
    }

    public String getYearID() {
        return yearID;
    }

}
