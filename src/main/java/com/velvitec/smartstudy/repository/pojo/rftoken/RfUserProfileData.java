/*
 * Holds one user-profile record read from JSON by Gson. Each private field is bound to a JSON key
 * through @SerializedName, and @Expose marks it for a Gson instance built to require that
 * annotation. Data enters through Gson's reflective field writes or through the setters, and
 * leaves through getters that return the stored reference with no parsing, defaulting or
 * validation. Dates, ids, coordinates and codes stay the raw strings the JSON supplied. Every
 * number or flag except userRegisteredFor is a boxed type, so a missing key reads back as null.
 * Fields are independent of one another, and no call order is required.
 */
package com.velvitec.smartstudy.repository.pojo.rftoken;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * No constructor is declared, so Gson and callers get the implicit no-argument one. It leaves
 * every reference field null and userRegisteredFor at 0 until a key or a setter fills them.
 */
public class RfUserProfileData {
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    /**
     * Bound to the key ActivationDateText, while the field and its accessors drop the Text suffix,
     * so searching for the field name will not find the JSON key.
     */
    @SerializedName("ActivationDateText")
    @Expose
    private String activationDate;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("AdmissionNumber")
    @Expose
    private String admissionNumber;
    /**
     * Integer rather than int: when the key is absent or null the field stays null. Unboxing it in
     * arithmetic, or comparing it with an int using ==, then throws NullPointerException.
     */
    @SerializedName("AnswerGivenCount")
    @Expose
    private Integer answerGivenCount;
    @SerializedName("AppBrandingImagePath")
    @Expose
    private String appBrandingImagePath;
    @SerializedName("AppIconImagePath")
    @Expose
    private String appIconImagePath;
    @SerializedName("AppName")
    @Expose
    private String appName;
    /**
     * Key and accessor names share this spelling. The Java names may change freely, but the
     * annotation string must keep matching the JSON key or the field silently stays null.
     */
    @SerializedName("AppSreachIconImagePath")
    @Expose
    private String appSreachIconImagePath;
    /**
     * Stored as a Double, so the textual form of the number is lost. A version sent as 1.10
     * arrives as 1.1 and then compares below 1.9, and an absent key leaves null.
     */
    @SerializedName("AppVersion")
    @Expose
    private Double appVersion;
    @SerializedName("BlogsShareCount")
    @Expose
    private Integer blogsShareCount;
    @SerializedName("BoardCode")
    @Expose
    private String boardCode;
    /**
     * Ids are kept as strings. Gson also accepts a JSON number for a String field and stores its
     * text, so 12 becomes "12" and 12.0 becomes "12.0", which then differ under equals.
     */
    @SerializedName("BoardID")
    @Expose
    private String boardID;
    @SerializedName("BoardNameDisp")
    @Expose
    private String boardNameDisp;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("ClassID")
    @Expose
    private String classID;
    @SerializedName("ClassNameDisp")
    @Expose
    private String classNameDisp;
    /**
     * Read-only here: the class offers a getter but no setter, so its value comes from
     * deserialization, and code holding the object can only read it.
     */
    @SerializedName("CreatedDateTime")
    @Expose
    private String createdDateTime;
    @SerializedName("CurrentAcademicSessionID")
    @Expose
    private String currentAcademicSessionID;
    @SerializedName("CurrentRollNumber")
    @Expose
    private String currentRollNumber;
    /**
     * DOB and DOBText are separate keys with separate fields. Nothing here derives one from the
     * other, so both must be set to keep them consistent.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("DOBText")
    @Expose
    private String dOBText;
    @SerializedName("DeviceID")
    @Expose
    private String deviceID;
    /**
     * The field and its accessors follow the key EA_SectionID with the underscore removed; Gson
     * uses only the annotation to find it.
     */
    @SerializedName("EA_SectionID")
    @Expose
    private String eASectionID;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    /**
     * Kept as the raw JSON string, with no date format enforced here, so any comparison or expiry
     * check must parse it first.
     */
    @SerializedName("ExpieryDate")
    @Expose
    private String expieryDate;
    /**
     * Integer codes such as this one, InstituteStatus, ProfileStatus and UserType carry no enum or
     * range check. Whatever number the JSON holds is stored, including negatives, and a missing
     * key stores null.
     */
    @SerializedName("Flag")
    @Expose
    private Integer flag;
    @SerializedName("FreeTrialDays")
    @Expose
    private Integer freeTrialDays;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("InstituteClientTypeID")
    @Expose
    private Integer instituteClientTypeID;
    @SerializedName("InstituteCode")
    @Expose
    private String instituteCode;
    @SerializedName("InstituteContractID")
    @Expose
    private String instituteContractID;
    @SerializedName("InstituteEmailID")
    @Expose
    private String instituteEmailID;
    @SerializedName("InstituteID")
    @Expose
    private String instituteID;
    @SerializedName("InstituteMobileNo")
    @Expose
    private String instituteMobileNo;
    @SerializedName("InstituteName")
    @Expose
    private String instituteName;
    @SerializedName("InstituteStatus")
    @Expose
    private Integer instituteStatus;
    @SerializedName("InstituteUserID")
    @Expose
    private String instituteUserID;
    /**
     * Boolean, not boolean, so an absent key leaves null. A condition such as if
     * (getIsEmailVerified()) then throws NullPointerException, while
     * Boolean.TRUE.equals(getIsEmailVerified()) treats null as false.
     */
    @SerializedName("IsEmailVerified")
    @Expose
    private Boolean isEmailVerified;
    @SerializedName("IsMobileVerified")
    @Expose
    private Boolean isMobileVerified;
    @SerializedName("Landmark")
    @Expose
    private String landmark;
    @SerializedName("LastActivityDate")
    @Expose
    private String lastActivityDate;
    @SerializedName("LastActivityDateText")
    @Expose
    private String lastActivityDateText;
    @SerializedName("LastLoginDevice")
    @Expose
    private String lastLoginDevice;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * Coordinates are stored as text; a JSON number such as 19.07 is kept as "19.07". Callers must
     * parse it, for example with Double.parseDouble, which throws NumberFormatException on
     * non-numeric text.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("LicenceKey")
    @Expose
    private String licenceKey;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON token. A string gives String, any
     * number gives Double (5 becomes 5.0), true or false gives Boolean, an object gives a
     * LinkedTreeMap and an array an ArrayList. Callers must test with instanceof before casting.
     */
    @SerializedName("MediumCode")
    @Expose
    private Object mediumCode;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("MediumNameDisp")
    @Expose
    private String mediumNameDisp;
    @SerializedName("MiddleName")
    @Expose
    private String middleName;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("MotherName")
    @Expose
    private String motherName;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * A fractional value such as 3.5, or one beyond Integer.MAX_VALUE, makes Gson fail the whole
     * parse with JsonSyntaxException rather than truncating. An integral 3.0 is accepted as 3.
     */
    @SerializedName("NumberOfLoginTime")
    @Expose
    private Integer numberOfLoginTime;
    /**
     * Kept as a string, so a code sent as "0123" keeps all four digits, which an Integer field
     * would reduce to 123.
     */
    @SerializedName("OTP")
    @Expose
    private String oTP;
    @SerializedName("OTPSendDateTime")
    @Expose
    private String oTPSendDateTime;
    @SerializedName("PartnerID")
    @Expose
    private String partnerID;
    @SerializedName("PartnerKey")
    @Expose
    private String partnerKey;
    /**
     * Also typed Object, so it gets the same token-dependent runtime types as mediumCode, and a
     * JSON null leaves it null.
     */
    @SerializedName("Password")
    @Expose
    private Object password;
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    @SerializedName("PincodeId")
    @Expose
    private String pincodeId;
    @SerializedName("PostPosition")
    @Expose
    private String postPosition;
    @SerializedName("ProfileImageLink")
    @Expose
    private String profileImageLink;
    @SerializedName("ProfileStatus")
    @Expose
    private Integer profileStatus;
    @SerializedName("ProfileType")
    @Expose
    private Integer profileType;
    @SerializedName("QuestionsAskedCount")
    @Expose
    private Integer questionsAskedCount;
    /**
     * RegDate and RegDateText, like RegVia and RegViaText below, arrive as independent keys. This
     * class never converts one member of a pair into the other.
     */
    @SerializedName("RegDate")
    @Expose
    private String regDate;
    @SerializedName("RegDateText")
    @Expose
    private String regDateText;
    @SerializedName("RegVia")
    @Expose
    private Integer regVia;
    @SerializedName("RegViaText")
    @Expose
    private String regViaText;
    @SerializedName("SecondaryEmail")
    @Expose
    private String secondaryEmail;
    @SerializedName("SplashScreenImagePath")
    @Expose
    private String splashScreenImagePath;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("StateID")
    @Expose
    private String stateID;
    @SerializedName("StudentCountryID")
    @Expose
    private String studentCountryID;
    @SerializedName("StudentID")
    @Expose
    private String studentID;
    @SerializedName("TotalView")
    @Expose
    private Integer totalView;
    @SerializedName("UserCountryID")
    @Expose
    private String userCountryID;
    @SerializedName("UserDistictID")
    @Expose
    private String userDistictID;
    @SerializedName("UserEndDate")
    @Expose
    private String userEndDate;
    /**
     * The field name starts with a capital letter, but Gson still binds it through the annotation.
     * There is no setter, so outside deserialization it can only be read.
     */
    @SerializedName("UserEndDateText")
    @Expose
    private String UserEndDateText;
    @SerializedName("UserID")
    @Expose
    private String userID;
    /**
     * The only primitive field. A missing key leaves 0, and Gson's reflective adapter skips a JSON
     * null for primitives, so 0 cannot be told apart from absent. With Gson's default settings,
     * serialization omits null fields but always writes this one.
     */
    @SerializedName("UserRegisteredFor")
    @Expose
    private int userRegisteredFor;
    @SerializedName("UserStateID")
    @Expose
    private String userStateID;
    @SerializedName("UserType")
    @Expose
    private Integer userType;
    @SerializedName("WhoAreYou")
    @Expose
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

    /**
     * Returns the boxed value as stored, null included; no default of 0 is applied.
     */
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

    /**
     * Returns null when the JSON lacked AppVersion. Comparing two results with == compares Double
     * references, so use compareTo, or doubleValue after a null check.
     */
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

    /**
     * getFlag() == 1 unboxes and throws on null, while Integer.valueOf(1).equals(getFlag()) yields
     * false for null.
     */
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
     * Because the getter name begins with getIs, bean-based tools see a property named
     * isEmailVerified rather than emailVerified.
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

    /**
     * Returns the very instance Gson built. When it is a map or list, changes made through the
     * returned reference show up in this object.
     */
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

    /**
     * This getter is the only way to read UserEndDateText from outside the class.
     */
    public String getUserEndDateText() {
        return UserEndDateText;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Returns 0 both for an explicit 0 in the JSON and for a missing key.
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

    /**
     * Setters store the argument as given, with no trimming, validation or null check, and each
     * one touches only its own field.
     */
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

    /**
     * Passing null is accepted, and under Gson's default settings the key is then left out when
     * the object is serialized.
     */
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

    /**
     * Changes only dOB; dOBText keeps its earlier value, so set both when the two must agree.
     */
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

    /**
     * Accepts null, which returns the flag to the same state as a missing key.
     */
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

    /**
     * Accepts any object. A later Gson serialization writes it with the adapter for its runtime
     * type, so a Map becomes a JSON object and a String a JSON string.
     */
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

    /**
     * Takes any object, with the same runtime-type behaviour on serialization as setMediumCode.
     */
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

    /**
     * Does not touch regViaText, so the number and its text can disagree after this call.
     */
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

    /**
     * Leaves UserEndDateText unchanged, and that field has no setter, so the pair realigns only
     * through a fresh deserialization.
     */
    public void setUserEndDate(String userEndDate) {
        this.userEndDate = userEndDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Takes a primitive int, so a caller passing an Integer that is null gets a
     * NullPointerException at the call site during unboxing.
     */
    public void setUserRegisteredFor(int userRegisteredFor) {
        this.userRegisteredFor = userRegisteredFor;
    }

    public void setUserStateID(String userStateID) {
        this.userStateID = userStateID;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Stores the Integer as given; null is allowed here, unlike setUserRegisteredFor.
     */
    public void setWhoAreYou(Integer whoAreYou) {
        this.whoAreYou = whoAreYou;
    }

}
