package com.velvitec.smartstudy.repository.pojo.rftoken;

import exam.support.Alias;
import exam.support.annotations.Exposed;

public class RfUserProfileData {
    @Alias("AadharNumber")
    @Exposed
    private String aadharNumber;
    /**
     * The key ends in "Text" but the field and its accessors are named activationDate. Search by
     * the alias, not the field name, when tracing this value.
     */
    @Alias("ActivationDateText")
    @Exposed
    private String activationDate;
    @Alias("Address")
    @Exposed
    private String address;
    @Alias("AdmissionNumber")
    @Exposed
    private String admissionNumber;
    @Alias("AnswerGivenCount")
    @Exposed
    private Integer answerGivenCount;
    @Alias("AppBrandingImagePath")
    @Exposed
    private String appBrandingImagePath;
    @Alias("AppIconImagePath")
    @Exposed
    private String appIconImagePath;
    @Alias("AppName")
    @Exposed
    private String appName;
    /**
     * The key is spelled "Sreach". The field and its accessors copy that spelling, so a corrected
     * alias would no longer match the incoming key.
     */
    @Alias("AppSreachIconImagePath")
    @Exposed
    private String appSreachIconImagePath;
    /**
     * Boxed Double, so an absent key leaves this null rather than 0.0. Callers comparing versions
     * must handle null first.
     */
    @Alias("AppVersion")
    @Exposed
    private Double appVersion;
    @Alias("BlogsShareCount")
    @Exposed
    private Integer blogsShareCount;
    @Alias("BoardCode")
    @Exposed
    private String boardCode;
    @Alias("BoardID")
    @Exposed
    private String boardID;
    @Alias("BoardNameDisp")
    @Exposed
    private String boardNameDisp;
    @Alias("City")
    @Exposed
    private String city;
    @Alias("ClassID")
    @Exposed
    private String classID;
    @Alias("ClassNameDisp")
    @Exposed
    private String classNameDisp;
    @Alias("CreatedDateTime")
    @Exposed
    private String createdDateTime;
    @Alias("CurrentAcademicSessionID")
    @Exposed
    private String currentAcademicSessionID;
    @Alias("CurrentRollNumber")
    @Exposed
    private String currentRollNumber;
    /**
     * DOB and DOBText are two separate keys with their own fields. Neither is derived from the
     * other in this class, so setting one leaves the other unchanged.
     */
    @Alias("DOB")
    @Exposed
    private String dOB;
    @Alias("DOBText")
    @Exposed
    private String dOBText;
    @Alias("DeviceID")
    @Exposed
    private String deviceID;
    /**
     * The key contains an underscore ("EA_SectionID") while the field drops it. Only the alias has
     * to match the source.
     */
    @Alias("EA_SectionID")
    @Exposed
    private String eASectionID;
    @Alias("EmailID")
    @Exposed
    private String emailID;
    /**
     * The key is spelled "Expiery", and the accessors keep that spelling. The date is held as an
     * unparsed String, so any ordering or comparison is left to callers.
     */
    @Alias("ExpieryDate")
    @Exposed
    private String expieryDate;
    /**
     * Boxed Integer, so null means the key was absent. Unboxing it into an int without a check
     * throws NullPointerException.
     */
    @Alias("Flag")
    @Exposed
    private Integer flag;
    @Alias("FreeTrialDays")
    @Exposed
    private Integer freeTrialDays;
    @Alias("Gender")
    @Exposed
    private String gender;
    @Alias("InstituteClientTypeID")
    @Exposed
    private Integer instituteClientTypeID;
    @Alias("InstituteCode")
    @Exposed
    private String instituteCode;
    @Alias("InstituteContractID")
    @Exposed
    private String instituteContractID;
    @Alias("InstituteEmailID")
    @Exposed
    private String instituteEmailID;
    @Alias("InstituteID")
    @Exposed
    private String instituteID;
    @Alias("InstituteMobileNo")
    @Exposed
    private String instituteMobileNo;
    @Alias("InstituteName")
    @Exposed
    private String instituteName;
    @Alias("InstituteStatus")
    @Exposed
    private Integer instituteStatus;
    @Alias("InstituteUserID")
    @Exposed
    private String instituteUserID;
    /**
     * Boxed Boolean has three states: true, false and null. Using it directly in an if condition
     * throws NullPointerException when it is null, so compare it with Boolean.TRUE instead.
     */
    @Alias("IsEmailVerified")
    @Exposed
    private Boolean isEmailVerified;
    @Alias("IsMobileVerified")
    @Exposed
    private Boolean isMobileVerified;
    @Alias("Landmark")
    @Exposed
    private String landmark;
    @Alias("LastActivityDate")
    @Exposed
    private String lastActivityDate;
    @Alias("LastActivityDateText")
    @Exposed
    private String lastActivityDateText;
    @Alias("LastLoginDevice")
    @Exposed
    private String lastLoginDevice;
    @Alias("LastName")
    @Exposed
    private String lastName;
    /**
     * Latitude and longitude are kept as Strings, not numbers. They are not parsed or
     * range-checked here, and parsing is up to the caller.
     */
    @Alias("Latitude")
    @Exposed
    private String latitude;
    @Alias("LicenceKey")
    @Exposed
    private String licenceKey;
    @Alias("Longitude")
    @Exposed
    private String longitude;
    /**
     * Typed as Object, so whatever value arrives for this key is stored as is. Callers must check
     * the runtime type before casting.
     */
    @Alias("MediumCode")
    @Exposed
    private Object mediumCode;
    @Alias("MediumID")
    @Exposed
    private String mediumID;
    @Alias("MediumNameDisp")
    @Exposed
    private String mediumNameDisp;
    @Alias("MiddleName")
    @Exposed
    private String middleName;
    @Alias("Mobile")
    @Exposed
    private String mobile;
    @Alias("MotherName")
    @Exposed
    private String motherName;
    @Alias("Name")
    @Exposed
    private String name;
    @Alias("NumberOfLoginTime")
    @Exposed
    private Integer numberOfLoginTime;
    /**
     * OTP is a String, so leading zeros in the code are kept exactly as received.
     */
    @Alias("OTP")
    @Exposed
    private String oTP;
    @Alias("OTPSendDateTime")
    @Exposed
    private String oTPSendDateTime;
    @Alias("PartnerID")
    @Exposed
    private String partnerID;
    @Alias("PartnerKey")
    @Exposed
    private String partnerKey;
    /**
     * Typed as Object like mediumCode, with no fixed shape. Callers must check the runtime type
     * before use.
     */
    @Alias("Password")
    @Exposed
    private Object password;
    @Alias("Pincode")
    @Exposed
    private String pincode;
    @Alias("PincodeId")
    @Exposed
    private String pincodeId;
    @Alias("PostPosition")
    @Exposed
    private String postPosition;
    @Alias("ProfileImageLink")
    @Exposed
    private String profileImageLink;
    @Alias("ProfileStatus")
    @Exposed
    private Integer profileStatus;
    @Alias("ProfileType")
    @Exposed
    private Integer profileType;
    @Alias("QuestionsAskedCount")
    @Exposed
    private Integer questionsAskedCount;
    @Alias("RegDate")
    @Exposed
    private String regDate;
    @Alias("RegDateText")
    @Exposed
    private String regDateText;
    @Alias("RegVia")
    @Exposed
    private Integer regVia;
    @Alias("RegViaText")
    @Exposed
    private String regViaText;
    @Alias("SecondaryEmail")
    @Exposed
    private String secondaryEmail;
    @Alias("SplashScreenImagePath")
    @Exposed
    private String splashScreenImagePath;
    @Alias("State")
    @Exposed
    private String state;
    @Alias("StateID")
    @Exposed
    private String stateID;
    @Alias("StudentCountryID")
    @Exposed
    private String studentCountryID;
    @Alias("StudentID")
    @Exposed
    private String studentID;
    @Alias("TotalView")
    @Exposed
    private Integer totalView;
    @Alias("UserCountryID")
    @Exposed
    private String userCountryID;
    /**
     * The key is spelled "Distict", and the field and accessors match it. Keep the alias spelling
     * unchanged.
     */
    @Alias("UserDistictID")
    @Exposed
    private String userDistictID;
    @Alias("UserEndDate")
    @Exposed
    private String userEndDate;
    /**
     * This field name starts with a capital letter, unlike the others. The getter below returns
     * it, and no setter in this class writes it.
     */
    @Alias("UserEndDateText")
    @Exposed
    private String UserEndDateText;
    @Alias("UserID")
    @Exposed
    private String userID;
    /**
     * This is the only primitive field in the class. An absent key leaves it at 0, so 0 cannot be
     * told apart from "not sent". Changing it to Integer would make getUserRegisteredFor able to
     * return null.
     */
    @Alias("UserRegisteredFor")
    @Exposed
    private int userRegisteredFor;
    @Alias("UserStateID")
    @Exposed
    private String userStateID;
    @Alias("UserType")
    @Exposed
    private Integer userType;
    @Alias("WhoAreYou")
    @Exposed
    private Integer whoAreYou;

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

    public String getCurrentAcademicSessionID() {
        return currentAcademicSessionID;
    }

    public String getCurrentRollNumber() {
        return currentRollNumber;
    }

    public String getDOB() {
        return dOB;
    }

    public String getDOBText() {
        return dOBText;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEASectionID() {
        return eASectionID;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getExpieryDate() {
        return expieryDate;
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

    /**
     * The getter is named getIsEmailVerified rather than isEmailVerified, because the field is
     * already named "isEmailVerified" and holds a Boolean object.
     */
    public Boolean getIsEmailVerified() {
        return isEmailVerified;
    }

    public Boolean getIsMobileVerified() {
        return isMobileVerified;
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

    public Object getMediumCode() {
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

    public String getMotherName() {
        return motherName;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfLoginTime() {
        return numberOfLoginTime;
    }

    public String getOTP() {
        return oTP;
    }

    public String getOTPSendDateTime() {
        return oTPSendDateTime;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    public Object getPassword() {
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
        return UserEndDateText;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Returns a primitive int, so this never returns null. It yields 0 when no value was set.
     */
    public int getUserRegisteredFor() {
        return userRegisteredFor;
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

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdmissionNumber(String admissionNumber) {
        this.admissionNumber = admissionNumber;
    }

    public void setAnswerGivenCount(Integer answerGivenCount) {
        this.answerGivenCount = answerGivenCount;
    }

    public void setAppBrandingImagePath(String appBrandingImagePath) {
        this.appBrandingImagePath = appBrandingImagePath;
    }

    public void setAppIconImagePath(String appIconImagePath) {
        this.appIconImagePath = appIconImagePath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSreachIconImagePath(String appSreachIconImagePath) {
        this.appSreachIconImagePath = appSreachIconImagePath;
    }

    public void setAppVersion(Double appVersion) {
        this.appVersion = appVersion;
    }

    public void setBlogsShareCount(Integer blogsShareCount) {
        this.blogsShareCount = blogsShareCount;
    }

    public void setBoardCode(String boardCode) {
        this.boardCode = boardCode;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setBoardNameDisp(String boardNameDisp) {
        this.boardNameDisp = boardNameDisp;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public void setClassNameDisp(String classNameDisp) {
        this.classNameDisp = classNameDisp;
    }

    public void setCurrentAcademicSessionID(String currentAcademicSessionID) {
        this.currentAcademicSessionID = currentAcademicSessionID;
    }

    public void setCurrentRollNumber(String currentRollNumber) {
        this.currentRollNumber = currentRollNumber;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public void setDOBText(String dOBText) {
        this.dOBText = dOBText;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEASectionID(String eASectionID) {
        this.eASectionID = eASectionID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setExpieryDate(String expieryDate) {
        this.expieryDate = expieryDate;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setFreeTrialDays(Integer freeTrialDays) {
        this.freeTrialDays = freeTrialDays;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInstituteClientTypeID(Integer instituteClientTypeID) {
        this.instituteClientTypeID = instituteClientTypeID;
    }

    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }

    public void setInstituteContractID(String instituteContractID) {
        this.instituteContractID = instituteContractID;
    }

    public void setInstituteEmailID(String instituteEmailID) {
        this.instituteEmailID = instituteEmailID;
    }

    public void setInstituteID(String instituteID) {
        this.instituteID = instituteID;
    }

    public void setInstituteMobileNo(String instituteMobileNo) {
        this.instituteMobileNo = instituteMobileNo;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public void setInstituteStatus(Integer instituteStatus) {
        this.instituteStatus = instituteStatus;
    }

    public void setInstituteUserID(String instituteUserID) {
        this.instituteUserID = instituteUserID;
    }

    public void setIsEmailVerified(Boolean isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setIsMobileVerified(Boolean isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLastActivityDate(String lastActivityDate) {
        this.lastActivityDate = lastActivityDate;
    }

    public void setLastActivityDateText(String lastActivityDateText) {
        this.lastActivityDateText = lastActivityDateText;
    }

    public void setLastLoginDevice(String lastLoginDevice) {
        this.lastLoginDevice = lastLoginDevice;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMediumCode(Object mediumCode) {
        this.mediumCode = mediumCode;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public void setMediumNameDisp(String mediumNameDisp) {
        this.mediumNameDisp = mediumNameDisp;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfLoginTime(Integer numberOfLoginTime) {
        this.numberOfLoginTime = numberOfLoginTime;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public void setOTPSendDateTime(String oTPSendDateTime) {
        this.oTPSendDateTime = oTPSendDateTime;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPincodeId(String pincodeId) {
        this.pincodeId = pincodeId;
    }

    public void setPostPosition(String postPosition) {
        this.postPosition = postPosition;
    }

    public void setProfileImageLink(String profileImageLink) {
        this.profileImageLink = profileImageLink;
    }

    public void setProfileStatus(Integer profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setProfileType(Integer profileType) {
        this.profileType = profileType;
    }

    public void setQuestionsAskedCount(Integer questionsAskedCount) {
        this.questionsAskedCount = questionsAskedCount;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRegDateText(String regDateText) {
        this.regDateText = regDateText;
    }

    public void setRegVia(Integer regVia) {
        this.regVia = regVia;
    }

    public void setRegViaText(String regViaText) {
        this.regViaText = regViaText;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public void setSplashScreenImagePath(String splashScreenImagePath) {
        this.splashScreenImagePath = splashScreenImagePath;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public void setStudentCountryID(String studentCountryID) {
        this.studentCountryID = studentCountryID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public void setTotalView(Integer totalView) {
        this.totalView = totalView;
    }

    public void setUserCountryID(String userCountryID) {
        this.userCountryID = userCountryID;
    }

    public void setUserDistictID(String userDistictID) {
        this.userDistictID = userDistictID;
    }

    public void setUserEndDate(String userEndDate) {
        this.userEndDate = userEndDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserRegisteredFor(int userRegisteredFor) {
        this.userRegisteredFor = userRegisteredFor;
    }

    public void setUserStateID(String userStateID) {
        this.userStateID = userStateID;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setWhoAreYou(Integer whoAreYou) {
        this.whoAreYou = whoAreYou;
    }

}
