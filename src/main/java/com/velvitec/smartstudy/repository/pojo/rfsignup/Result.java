package com.velvitec.smartstudy.repository.pojo.rfsignup;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * Login result; token keys use snake_case while profile keys are capitalized, matching each alias
 * exactly.
 */
public class Result {

    @Exposed
    @Alias(value = "access_token")
    public String accessToken;
    @Exposed
    @Alias(value = "token_type")
    public String tokenType;
    @Exposed
    @Alias(value = "userid")
    public String userId;
    @Exposed
    @Alias(value = "Mobile")
    public String mobileNo;
    @Exposed
    @Alias(value = "MediumID")
    public String mediumID;
    @Exposed
    @Alias(value = "BoardID")
    public String boardID;
    @Exposed
    @Alias(value = "ClassID")
    public String classID;
    @Exposed
    @Alias(value = "Name")
    public String name;
    /**
     * The field name starts with a capital letter, unlike its siblings; the binding relies on the
     * alias, not the name.
     */
    @Exposed
    @Alias(value = "InstituteID")
    public String InstituteID;
    /**
     * The alias spelling "hashRegistred" must stay as written to match the incoming key.
     */
    @Exposed
    @Alias(value = "hashRegistred")
    public Boolean hashRegistred;
    @Exposed
    @Alias(value = "userName")
    public String userName;
    @Alias(value = "FormMessage")
    @Exposed
    public FormMessage formMessage;
    /**
     * Field and accessors use the spelling "Logeedin" while the alias keeps
     * "isLoggedinFromOtherDevice"; renaming the field leaves binding unchanged.
     */
    @Alias(value = "isLoggedinFromOtherDevice")
    @Exposed
    public boolean isLogeedinFromOtherDevice;
    @Alias(value = "isUserActiveOnOtherDevice")
    @Exposed
    public boolean isUserActiveOnOtherDevice;

    public FormMessage getFormMessage() {
        return formMessage;
    }

    public boolean isLogeedinFromOtherDevice() {
        return isLogeedinFromOtherDevice;
    }

    public boolean isUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    public void setLogeedinFromOtherDevice(boolean logeedinFromOtherDevice) {
        isLogeedinFromOtherDevice = logeedinFromOtherDevice;
    }

    public void setUserActiveOnOtherDevice(boolean userActiveOnOtherDevice) {
        isUserActiveOnOtherDevice = userActiveOnOtherDevice;
    }
}
