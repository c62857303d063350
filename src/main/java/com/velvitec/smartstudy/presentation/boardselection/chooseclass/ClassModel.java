/*
 * Holds a class id and name fixed at construction, plus a settable int id and two visibility flags
 * for app and portal, both false until set.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

public class ClassModel {
    private String classId;
    private String className;
    private boolean isShowInApp;

    public ClassModel(String classId, String className) {
        this.classId = classId;
        this.className = className;
    }

    /**
     * Returns 0 until setId is called, since the field has no initializer.
     */
    public int getId() {
        return id;
    }

    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public boolean isShowInApp() {
        return isShowInApp;
    }

    public void setShowInApp(boolean showInApp) {
        isShowInApp = showInApp;
    }

    private boolean isShowInPortal;

    public boolean isShowInPortal() {
        return isShowInPortal;
    }

    public void setShowInPortal(boolean showInPortal) {
        isShowInPortal = showInPortal;
    }

}
