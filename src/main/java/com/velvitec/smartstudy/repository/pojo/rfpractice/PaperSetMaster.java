package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.sd2;
import exam.support.sh0;

/**
 * One paper set within a SolvedPaper's list.
 */
public class PaperSetMaster {

    @sd2("PaperSetID")
    @sh0
    public String paperSetID;
    @sd2("PaperSetName")
    @sh0
    public String paperSetName;
    @sd2("SubjectID")
    @sh0
    public String subjectID;
    @sd2("SubjectNameDisp")
    @sh0
    public String subjectNameDisp;
    @sd2("YearID")
    @sh0
    public String yearID;
    @sd2("YearCodeDisp")
    @sh0
    public String yearCodeDisp;
    /**
     * Integer, so it may be null. Passing it to ListPaperSetBySubject's int constructor argument
     * unboxes it and throws if it is null.
     */
    @sd2("PaperTotalMarks")
    @sh0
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
