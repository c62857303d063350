/*
 * Pairs a module code with an integer status; fields are public, and the status is 0 until
 * setModuleStatus assigns another value.
 */
package com.velvitec.smartstudy.model;

public class ModuleStatus {
    public int moduleStatus;
    public String moduleCode;

    public String getModuleCode() {
        return moduleCode;
    }

    public int getModuleStatus() {
        return moduleStatus;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleStatus(int moduleStatus) {
        this.moduleStatus = moduleStatus;
    }
}
