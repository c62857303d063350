package com.velvitec.smartstudy.repository.pojo.rfsignup;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * Full user profile from the "userProfile" key; every field is private and bound only through its
 * alias.
 */
public class RfSignUpUserProfile {

    @Alias(value = "UserID")
    @Exposed
    private String userID;
    @Alias(value = "InstituteUserID")
    @Exposed
    private String instituteUserID;
    @Alias(value = "Name")
    @Exposed
    private String name;
    @Alias(value = "Gender")
    @Exposed
    private String gender;
    @Alias(value = "EmailID")
    @Exposed
    private String emailID;
    @Alias(value = "Address")
    @Exposed
    private String address;
    @Alias(value = "Landmark")
    @Exposed
    private String landmark;
    @Alias(value = "City")
    @Exposed
    private String city;
    @Alias(value = "InstituteMobileNo")
    @Exposed
    private String instituteMobileNo;
    @Alias(value = "ClassNameDisp")
    @Exposed
    private String classNameDisp;
    @Alias(value = "BoardNameDisp")
    @Exposed
    private String boardNameDisp;
    @Alias(value = "Pincode")
    @Exposed
    private String pincode;
    @Alias(value = "PincodeId")
    @Exposed
    private String pincodeId;
    @Alias(value = "InstituteID")
    @Exposed
    private String instituteID;
    @Alias(value = "InstituteName")
    @Exposed
    private String instituteName;
    @Alias(value = "Latitude")
    @Exposed
    private String latitude;
    @Alias(value = "Longitude")
    @Exposed
    private String longitude;
    /**
     * Boxed Boolean, so an absent flag is null; unboxing it without a check throws.
     */
    @Alias(value = "IsEmailVerified")
    @Exposed
    private Boolean isEmailVerified;
    /**
     * Integer code kept as sent; its meanings are not defined in this class.
     */
    @Alias(value = "WhoAreYou")
    @Exposed
    private Integer whoAreYou;
    @Alias(value = "ProfileStatus")
    @Exposed
    private Integer profileStatus;
    /**
     * Dates are kept as server strings, often in raw and "Text" pairs; nothing here parses them.
     */
    @Alias(value = "LastActivityDateText")
    @Exposed
    private String lastActivityDateText;
    @Alias(value = "UserType")
    @Exposed
    private Integer userType;
    @Alias(value = "CreatedDateTime")
    @Exposed
    private String createdDateTime;
    /**
     * The alias keeps the spelling "UserDistictID" and must match it exactly.
     */
    @Alias(value = "UserDistictID")
    @Exposed
    private String userDistictID;
    @Alias(value = "UserStateID")
    @Exposed
    private String userStateID;
    @Alias(value = "StateID")
    @Exposed
    private String stateID;
    @Alias(value = "MiddleName")
    @Exposed
    private String middleName;
    @Alias(value = "LastName")
    @Exposed
    private String lastName;
    @Alias(value = "Mobile")
    @Exposed
    private String mobile;
    @Alias(value = "StudentID")
    @Exposed
    private String studentID;

    @Alias(value = "MediumNameDisp")
    @Exposed
    private String mediumNameDisp;
    @Alias(value = "RegDateText")
    @Exposed
    private String regDateText;
    @Alias(value = "UserCountryID")
    @Exposed
    private String userCountryID;
    /**
     * Password, OTP, partner key and licence key are all readable through public getters; avoid
     * logging or serializing this object whole.
     */
    @Alias(value = "Password")
    @Exposed
    private String password;
    @Alias(value = "SecondaryEmail")
    @Exposed
    private String secondaryEmail;
    @Alias(value = "RegDate")
    @Exposed
    private String regDate;
    @Alias(value = "AdmissionNumber")
    @Exposed
    private String admissionNumber;
    /**
     * Named dOB so the getter is getdOB; the alias, not the field name, decides binding.
     */
    @Alias(value = "DOB")
    @Exposed
    private String dOB;
    @Alias(value = "IsMobileVerified")
    @Exposed
    private Boolean isMobileVerified;
    @Alias(value = "RegVia")
    @Exposed
    private Integer regVia;
    @Alias(value = "InstituteClientTypeID")
    @Exposed
    private Integer instituteClientTypeID;
    @Alias(value = "UserEndDateText")
    @Exposed
    private String userEndDateText;
    @Alias(value = "MotherName")
    @Exposed
    private String motherName;
    @Alias(value = "UserEndDate")
    @Exposed
    private String userEndDate;
    @Alias(value = "StudentCountryID")
    @Exposed
    private String studentCountryID;
    /**
     * The field is named activationDate but binds the "ActivationDateText" key; no raw activation
     * date field exists here.
     */
    @Alias(value = "ActivationDateText")
    @Exposed
    private String activationDate;
    @Alias(value = "ClassID")
    @Exposed
    private String classID;
    @Alias(value = "BoardID")
    @Exposed
    private String boardID;
    @Alias(value = "AadharNumber")
    @Exposed
    private String aadharNumber;
    @Alias(value = "DOBText")
    @Exposed
    private String dOBText;
    @Alias(value = "MediumID")
    @Exposed
    private String mediumID;
    @Alias(value = "CurrentRollNumber")
    @Exposed
    private String currentRollNumber;
    @Alias(value = "Flag")
    @Exposed
    private Integer flag;
    @Alias(value = "CurrentAcademicSessionID")
    @Exposed
    private String currentAcademicSessionID;
    @Alias(value = "LastActivityDate")
    @Exposed
    private String lastActivityDate;
    @Alias(value = "CreatedDateTimeText")
    @Exposed
    private String createdDateTimeText;
    @Alias(value = "ProfileImageLink")
    @Exposed
    private String profileImageLink;
    @Alias(value = "BoardCode")
    @Exposed
    private String boardCode;
    @Alias(value = "State")
    @Exposed
    private String state;
    @Alias(value = "MediumCode")
    @Exposed
    private String mediumCode;
    @Alias(value = "PostPosition")
    @Exposed
    private String postPosition;

    @Alias(value = "RegViaText")
    @Exposed
    private String regViaText;
    @Alias(value = "InstituteStatus")
    @Exposed
    private Integer instituteStatus;
    @Alias(value = "InstituteEmailID")
    @Exposed
    private String instituteEmailID;
    @Alias(value = "InstituteContractID")
    @Exposed
    private String instituteContractID;
    @Alias(value = "NumberOfLoginTime")
    @Exposed
    private Integer numberOfLoginTime;
    @Alias(value = "DeviceID")
    @Exposed
    private String deviceID;
    @Alias(value = "ProfileType")
    @Exposed
    private Integer profileType;
    @Alias(value = "LastLoginDevice")
    @Exposed
    private String lastLoginDevice;
    @Alias(value = "PartnerKey")
    @Exposed
    private String partnerKey;
    @Alias(value = "LicenceKey")
    @Exposed
    private String licenceKey;
    /**
     * Double, so a version such as 1.10 reads as 1.1; do not compare versions by their text.
     */
    @Alias(value = "AppVersion")
    @Exposed
    private Double appVersion;
    @Alias(value = "BlogsShareCount")
    @Exposed
    private Integer blogsShareCount;
    @Alias(value = "QuestionsAskedCount")
    @Exposed
    private Integer questionsAskedCount;
    @Alias(value = "AnswerGivenCount")
    @Exposed
    private Integer answerGivenCount;
    /**
     * The alias has an underscore, "EA_SectionID", which the field name drops.
     */
    @Alias(value = "EA_SectionID")
    @Exposed
    private String eASectionID;
    @Exposed
    @Alias(value = "FreeTrialDays")
    private Integer freeTrialDays;
    @Exposed
    @Alias(value = "TotalView")
    private Integer totalView;
    @Exposed
    @Alias(value = "AppName")
    private String appName;
    @Exposed
    @Alias(value = "AppIconImagePath")
    private String appIconImagePath;
    /**
     * The alias keeps the spelling "AppSreachIconImagePath" and must match it exactly.
     */
    @Exposed
    @Alias(value = "AppSreachIconImagePath")
    private String appSreachIconImagePath;
    @Exposed
    @Alias(value = "AppBrandingImagePath")
    private String appBrandingImagePath;
    @Exposed
    @Alias(value = "SplashScreenImagePath")
    private String splashScreenImagePath;

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getAddress() {
        return address;
    }

    public String getAdmissionNumber() {
        return admissionNumber;
    }

    public Integer getAnswerGivenCount() {
        return answerGivenCount;
    }

    public String getAppBrandingImagePath() {
        return appBrandingImagePath;
    }

    public String getAppIconImagePath() {
        return appIconImagePath;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSreachIconImagePath() {
        return appSreachIconImagePath;
    }

    public Double getAppVersion() {
        return appVersion;
    }

    public Integer getBlogsShareCount() {
        return blogsShareCount;
    }

    public String getBoardCode() {
        return boardCode;
    }

    public String getBoardID() {
        return boardID;
    }

    public String getBoardNameDisp() {
        return boardNameDisp;
    }

    public String getCity() {
        return city;
    }

    public String getClassID() {
        return classID;
    }

    public String getClassNameDisp() {
        return classNameDisp;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getCreatedDateTimeText() {
        return createdDateTimeText;
    }

    public String getCurrentAcademicSessionID() {
        return currentAcademicSessionID;
    }

    public String getCurrentRollNumber() {
        return currentRollNumber;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEmailID() {
        return emailID;
    }

    public Boolean getEmailVerified() {
        return isEmailVerified;
    }

    public Integer getFlag() {
        return flag;
    }

    public Integer getFreeTrialDays() {
        return freeTrialDays;
    }

    public String getGender() {
        return gender;
    }

    public Integer getInstituteClientTypeID() {
        return instituteClientTypeID;
    }

    /**
     * Returns a field declared below the getters; declaration order does not matter for binding or
     * access.
     */
    public String getInstituteCode() {
        return instituteCode;
    }

    public String getInstituteContractID() {
        return instituteContractID;
    }

    public String getInstituteEmailID() {
        return instituteEmailID;
    }

    public String getInstituteID() {
        return instituteID;
    }

    public String getInstituteMobileNo() {
        return instituteMobileNo;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public Integer getInstituteStatus() {
        return instituteStatus;
    }

    public String getInstituteUserID() {
        return instituteUserID;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLastActivityDate() {
        return lastActivityDate;
    }

    public String getLastActivityDateText() {
        return lastActivityDateText;
    }

    public String getLastLoginDevice() {
        return lastLoginDevice;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMediumCode() {
        return mediumCode;
    }

    public String getMediumID() {
        return mediumID;
    }

    public String getMediumNameDisp() {
        return mediumNameDisp;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public Boolean getMobileVerified() {
        return isMobileVerified;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfLoginTime() {
        return numberOfLoginTime;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    public String getPassword() {
        return password;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPincodeId() {
        return pincodeId;
    }

    public String getPostPosition() {
        return postPosition;
    }

    public String getProfileImageLink() {
        return profileImageLink;
    }

    public Integer getProfileStatus() {
        return profileStatus;
    }

    public Integer getProfileType() {
        return profileType;
    }

    public Integer getQuestionsAskedCount() {
        return questionsAskedCount;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRegDateText() {
        return regDateText;
    }

    public Integer getRegVia() {
        return regVia;
    }

    public String getRegViaText() {
        return regViaText;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public String getSplashScreenImagePath() {
        return splashScreenImagePath;
    }

    public String getState() {
        return state;
    }

    public String getStateID() {
        return stateID;
    }

    public String getStudentCountryID() {
        return studentCountryID;
    }

    public String getStudentID() {
        return studentID;
    }

    public Integer getTotalView() {
        return totalView;
    }

    public String getUserCountryID() {
        return userCountryID;
    }

    public String getUserDistictID() {
        return userDistictID;
    }

    public String getUserEndDate() {
        return userEndDate;
    }

    public String getUserEndDateText() {
        return userEndDateText;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserStateID() {
        return userStateID;
    }

    public Integer getUserType() {
        return userType;
    }

    public Integer getWhoAreYou() {
        return whoAreYou;
    }

    public String getdOB() {
        return dOB;
    }

    public String getdOBText() {
        return dOBText;
    }

    public String geteASectionID() {
        return eASectionID;
    }

    public String getoTP() {
        return oTP;
    }

    public String getoTPSendDateTime() {
        return oTPSendDateTime;
    }

    /**
     * These three fields sit after the accessors but bind like every other aliased field.
     */
    @Alias(value = "InstituteCode")
    @Exposed
    private String instituteCode;

    @Alias(value = "OTP")
    @Exposed
    private String oTP;
    @Alias(value = "OTPSendDateTime")
    @Exposed
    private String oTPSendDateTime;
}
