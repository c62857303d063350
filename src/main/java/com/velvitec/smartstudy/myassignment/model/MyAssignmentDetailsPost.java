/*
 * Carries a single EAPaperTemplateID string through a getter and setter, with no other state or
 * logic.
 */
package com.velvitec.smartstudy.myassignment.model;

public class MyAssignmentDetailsPost {
    private String EAPaperTemplateID;

    public String getEAPaperTemplateID() {
        return EAPaperTemplateID;
    }

    public void setEAPaperTemplateID(String EAPaperTemplateID) {
        this.EAPaperTemplateID = EAPaperTemplateID;
    }
}
