/*
 * Holds one question entry as four strings, set once by the constructor and only read through
 * getters, with no setters.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model;

public class ImportantQModel {
    private String question;
    private String views;
    private String asked;
    private String subName;

    /**
     * Arguments come subject name first, unlike the field order, so callers must pass subName
     * before question.
     */
    public ImportantQModel(String subName, String question, String views, String asked) {
        this.subName = subName;
        this.question = question;
        this.views = views;
        this.asked = asked;
    }

    public String getAsked() {
        return asked;
    }

    public String getQuestion() {
        return question;
    }

    public String getSubName() {
        return subName;
    }

    public String getViews() {
        return views;
    }


}
