/*
 * A serializable filter option made of a display title, a selected flag that the adapters flip as
 * rows are ticked, and either a subject id string or an int id depending on the constructor used.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.model;

import java.io.Serializable;

public class FilterSearch implements Serializable {

    private String title, subjectID;
    private int id;
    private boolean isSelected;

    /**
     * Leaves id at 0.
     */
    public FilterSearch(String title, String subject_id, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
        this.subjectID = subject_id;
    }

    /**
     * Leaves subjectID null and id 0.
     */
    public FilterSearch(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    /**
     * The int id is what FilterTimeAdapter records as the last clicked entry.
     */
    public FilterSearch(String title, boolean isSelected, int id) {
        this.title = title;
        this.isSelected = isSelected;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints only the selected flag, e.g. FilterSearch{, isSelected=true}.
        return "FilterSearch{" +
                ", isSelected=" + isSelected +
                '}';
    }
}
