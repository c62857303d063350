package com.velvitec.smartstudy.repository.pojo.rfpaperyear;

import exam.support.sd2;
import exam.support.sh0;

import java.io.Serializable;

/**
 * One paper set row for a subject and year.
 */
public class ListPaperSetBySubject implements Serializable {

  /**
   * Integer, so it stays null when no count was given. Unboxing it to int would throw.
   */
  @sd2("PaperSet")
  @sh0
  public Integer paperSetCount;
  /**
   * Constructor
   */
  public  ListPaperSetBySubject()
  {

  }
  /**
   * Fills every field except paperSetCount, which stays null until setPaperSetCount is called.
   */
  public ListPaperSetBySubject(String year, String yearId, String paperSetId, String paperSetName,
      String subId, int paperTotalMarks, String subjectName) {
    this.year = year;
    this.yearId = yearId;
    this.paperSetId = paperSetId;
    this.paperSetName = paperSetName;
    this.subId = subId;
    this.paperTotalMarks = paperTotalMarks;
    this.subjectName = subjectName;
  }

  @sd2("YearCodeDisp")
  @sh0
  public String year;
  @sd2("YearID")
  @sh0
  public String yearId;
  private String paperSetId;
  private String paperSetName;
  @sd2("SubjectID")
  @sh0
  public String subId;
  /**
   * Primitive int: 0 when unset. Passing a null Integer into the constructor throws on unboxing.
   */
  private int paperTotalMarks;
  @sd2("SubjectNameDisp")
  @sh0
  public String subjectName;

  public Integer getPaperSetCount() {
    return paperSetCount;
  }

  public String getPaperSetId() {
    return paperSetId;
  }

  public String getPaperSetName() {
    return paperSetName;
  }

  public int getPaperTotalMarks() {
    return paperTotalMarks;
  }

  public String getSubId() {
    return subId;
  }

  public String getSubjectName() {
    return subjectName;
  }

  public String getYear() {
    return year;
  }

  public String getYearId() {
    return yearId;
  }

  public void setPaperSetCount(Integer paperSetCount) {
    this.paperSetCount = paperSetCount;
  }

  public void setPaperSetId(String paperSetId) {
    this.paperSetId = paperSetId;
  }

  public void setPaperSetName(String paperSetName) {
    this.paperSetName = paperSetName;
  }

  public void setPaperTotalMarks(int paperTotalMarks) {
    this.paperTotalMarks = paperTotalMarks;
  }

  public void setSubId(String subId) {
    this.subId = subId;
  }

  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }

  public void setYear(String year) {
    this.year = year;
  }

  public void setYearId(String yearId) {
    this.yearId = yearId;
  }
}
