package com.velvitec.smartstudy.utility;

/**
 * Where a question comes from (chapter or paper, subject, textbook, page), shown in the like /
 * dislike / more-info dialogs of UnivarsalMethods1.
 */
public class UniversalModel {
    private String chapterName;
    private String subjectNameDisp;
    private String textBookName;
    private String pageNumber;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }

    public void setSubjectNameDisp(String subjectNameDisp) {
        this.subjectNameDisp = subjectNameDisp;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

}
