/*
 * Describes one class entry parsed from JSON, pairing the server's id and display text with two
 * visibility flags, plus an id and a selection flag that carry no JSON key.
 */
package com.velvitec.smartstudy.repository.pojo.rfclass;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VarResult {
    @SerializedName("MasterID")
    @Expose
    public String classId;
    @SerializedName("MasterText")
    @Expose
    public String className;
    /**
     * With no annotations, Gson fills it only from a key named "id", and only when it is not
     * limited to exposed fields; otherwise it stays 0.
     */
    private int id;
    /**
     * Starts false and is changed only through setSelected or a direct write; nothing here resets
     * it.
     */
    public boolean isSelected = false;
    @SerializedName("IsShowInApp")
    @Expose
    private Boolean isShowInApp;
    @SerializedName("IsShowInPortal")
    @Expose
    private Boolean isShowInPortal;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getId() {
        return id;
    }

    public Boolean getShowInApp() {
        return isShowInApp;
    }

    public Boolean getShowInPortal() {
        return isShowInPortal;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowInApp(Boolean showInApp) {
        isShowInApp = showInApp;
    }

    public void setShowInPortal(Boolean showInPortal) {
        isShowInPortal = showInPortal;
    }
}
