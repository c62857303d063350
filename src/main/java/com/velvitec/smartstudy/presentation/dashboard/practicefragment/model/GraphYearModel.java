package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

/**
 * One year of the exam analysis graph as stored in GraphTable (YearId, YearCode).
 */
public class GraphYearModel {
    private String yearId;
    private String yearName;

    public GraphYearModel(String yearId, String yearName) {
        this.yearId = yearId;
        this.yearName = yearName;
    }

    public String getYearId() {
        return yearId;
    }

    public String getYearName() {
        return yearName;
    }
}
