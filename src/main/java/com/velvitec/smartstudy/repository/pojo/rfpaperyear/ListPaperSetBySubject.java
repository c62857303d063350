/*
 * Describes one subject and year row of a paper-year response. The annotated fields come from JSON
 * keys, while paperSetId, paperSetName and paperTotalMarks carry no annotations and are filled
 * through the seven-argument constructor or the setters. The class implements Serializable, and
 * all its fields are Strings, an Integer and an int, so a whole row can be written with Java
 * object serialization.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperyear;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ListPaperSetBySubject implements Serializable {

  /**
   * This is an Integer wrapper, so it is null when "PaperSet" is absent. The seven-argument
   * constructor also leaves it null; only JSON or setPaperSetCount fill it.
   */
  @SerializedName("PaperSet")
  @Expose
  public Integer paperSetCount;
  /**
   * Constructor
   */
  public  ListPaperSetBySubject()
  {

  }
  /**
   * Copies all seven arguments straight into fields without checks, so null strings are kept as
   * null. paperTotalMarks is an int, so callers must pass a number, not null.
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

  @SerializedName("YearCodeDisp")
  @Expose
  public String year;
  @SerializedName("YearID")
  @Expose
  public String yearId;
  private String paperSetId;
  private String paperSetName;
  @SerializedName("SubjectID")
  @Expose
  public String subId;
  /**
   * This is a primitive int, so it stays 0 on a row that Gson built from JSON unless a setter or
   * the constructor supplies a value.
   */
  private int paperTotalMarks;
  @SerializedName("SubjectNameDisp")
  @Expose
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
