/*
 * Carries one user profile record as received in JSON. Gson fills each field by reflection from
 * the key in its @SerializedName annotation, and the getters and setters only read or overwrite
 * single fields, with no validation, parsing or derived values. Counts, codes and statuses are
 * primitive ints, so a key missing from the reply leaves 0, while String, Boolean, Double and
 * Object fields stay null. Dates, coordinates and identifiers arrive as text and stay as text;
 * nothing here turns them into dates or numbers.
 */
package com.velvitec.smartstudy.repository.pojo.rfuserprofile;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Model {

    /**
     * Kept as a String, so the value keeps the exact characters of the JSON string, including any
     * leading zeros or separators.
     */
    @Expose
    @SerializedName("AadharNumber")
    private String aadharNumber;
    /**
     * The field name drops the Text suffix of its JSON key, ActivationDateText. Renaming the Java
     * field does not change the mapping, because the annotation fixes the key, but editing the
     * annotation string does.
     */
    @Expose
    @SerializedName("ActivationDateText")
    private String activationDate;
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("AdmissionNumber")
    private String admissionNumber;
    /**
     * A primitive int, so if the reply omits AnswerGivenCount or sends null, Gson skips the field
     * and it keeps 0. A real zero and a missing count therefore look the same.
     */
    @Expose
    @SerializedName("AnswerGivenCount")
    private int answerGivenCount;
    @Expose
    @SerializedName("AppBrandingImagePath")
    private String appBrandingImagePath;
    @Expose
    @SerializedName("AppIconImagePath")
    private String appIconImagePath;
    @Expose
    @SerializedName("AppName")
    private String appName;
    @Expose
    @SerializedName("AppSreachIconImagePath")
    private String appSreachIconImagePath;
    /**
     * A JSON number such as 2.5 is stored as 2.5, and an absent key leaves null, so any version
     * comparison needs a null check first.
     */
    @Expose
    @SerializedName("AppVersion")
    private Double appVersion;
    @Expose
    @SerializedName("BlogsShareCount")
    private int blogsShareCount;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value: a string stays a
     * String, a number becomes a Double (7 arrives as 7.0), and an object becomes a map. Callers
     * must check the type before casting.
     */
    @Expose
    @SerializedName("BoardCode")
    private Object boardCode;
    /**
     * Identifiers such as this one are strings, so compare them with equals, not ==.
     */
    @Expose
    @SerializedName("BoardID")
    private String boardID;
    @Expose
    @SerializedName("BoardNameDisp")
    private String boardNameDisp;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("ClassID")
    private String classID;
    @Expose
    @SerializedName("ClassNameDisp")
    private String classNameDisp;
    /**
     * Gson writes this field directly by reflection; the class offers no setter for it, so outside
     * deserialization it holds whatever the reply supplied.
     */
    @Expose
    @SerializedName("CreatedDateTime")
    private String createdDateTime;
    @Expose
    @SerializedName("CurrentAcademicSessionID")
    private String currentAcademicSessionID;
    @Expose
    @SerializedName("CurrentRollNumber")
    private String currentRollNumber;
    /**
     * DOB and DOBText come from separate keys into separate fields, and nothing here keeps the two
     * in step.
     */
    @Expose
    @SerializedName("DOB")
    private String dOB;
    @Expose
    @SerializedName("DOBText")
    private String dOBText;
    @Expose
    @SerializedName("DeviceID")
    private String deviceID;
    /**
     * The underscore in the JSON key EA_SectionID has no counterpart in the field name; only the
     * annotation links them.
     */
    @Expose
    @SerializedName("EA_SectionID")
    private String eASectionID;
    @Expose
    @SerializedName("EmailID")
    private String emailID;
    /**
     * Like every int field here, a default Gson writes this back out as a number even when it is
     * 0, whereas null wrapper, String and Object fields are left out of the output.
     */
    @Expose
    @SerializedName("Flag")
    private int flag;
    @Expose
    @SerializedName("FreeTrialDays")
    private int freeTrialDays;
    @Expose
    @SerializedName("Gender")
    private String gender;
    /**
     * Unlike the String ID fields, this is an int. A numeric string such as "3" still parses, but
     * a non-numeric string fails the whole parse with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("InstituteClientTypeID")
    private int instituteClientTypeID;
    @Expose
    @SerializedName("InstituteCode")
    private String instituteCode;
    @Expose
    @SerializedName("InstituteContractID")
    private String instituteContractID;
    @Expose
    @SerializedName("InstituteEmailID")
    private String instituteEmailID;
    @Expose
    @SerializedName("InstituteID")
    private String instituteID;
    @Expose
    @SerializedName("InstituteMobileNo")
    private String instituteMobileNo;
    @Expose
    @SerializedName("InstituteName")
    private String instituteName;
    @Expose
    @SerializedName("InstituteStatus")
    private int instituteStatus;
    @Expose
    @SerializedName("InstituteUserID")
    private String instituteUserID;
    /**
     * A Boolean wrapper with three states: true, false, or null when the key was missing.
     */
    @Expose
    @SerializedName("IsEmailVerified")
    private Boolean isEmailVerified;
    @Expose
    @SerializedName("IsMobileVerified")
    private Boolean isMobileVerified;
    @Expose
    @SerializedName("Landmark")
    private String landmark;
    @Expose
    @SerializedName("LastActivityDate")
    private String lastActivityDate;
    @Expose
    @SerializedName("LastActivityDateText")
    private String lastActivityDateText;
    @Expose
    @SerializedName("LastLoginDevice")
    private String lastLoginDevice;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    /**
     * Coordinates stay as text. A caller needing arithmetic must parse them itself, for example
     * with Double.parseDouble, and handle null or malformed values.
     */
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    @Expose
    @SerializedName("LicenceKey")
    private String licenceKey;
    @Expose
    @SerializedName("Longitude")
    private String longitude;
    /**
     * Has the same Object typing as BoardCode, so string and numeric codes reach callers as
     * different Java types.
     */
    @Expose
    @SerializedName("MediumCode")
    private Object mediumCode;
    @Expose
    @SerializedName("MediumID")
    private String mediumID;
    @Expose
    @SerializedName("MediumNameDisp")
    private String mediumNameDisp;
    @Expose
    @SerializedName("MiddleName")
    private String middleName;
    @Expose
    @SerializedName("Mobile")
    private String mobile;
    @Expose
    @SerializedName("MotherName")
    private String motherName;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Read as an int, so a JSON value with a fraction, such as 3.5, or one above 2147483647 fails
     * the parse rather than being truncated.
     */
    @Expose
    @SerializedName("NumberOfLoginTime")
    private int numberOfLoginTime;
    /**
     * Kept as a String; if the reply puts a JSON number here, Gson accepts it and stores its
     * digits as text.
     */
    @Expose
    @SerializedName("OTP")
    private String oTP;
    @Expose
    @SerializedName("OTPSendDateTime")
    private String oTPSendDateTime;
    @Expose
    @SerializedName("PartnerKey")
    private String partnerKey;
    /**
     * Typed as Object, so a JSON null leaves null and any other value arrives as Gson's default
     * type for that JSON shape.
     */
    @Expose
    @SerializedName("Password")
    private Object password;
    @Expose
    @SerializedName("Pincode")
    private String pincode;
    @Expose
    @SerializedName("PincodeId")
    private String pincodeId;
    @Expose
    @SerializedName("PostPosition")
    private String postPosition;
    @Expose
    @SerializedName("ProfileImageLink")
    private String profileImageLink;
    @Expose
    @SerializedName("ProfileStatus")
    private int profileStatus;
    @Expose
    @SerializedName("ProfileType")
    private int profileType;
    @Expose
    @SerializedName("QuestionsAskedCount")
    private int questionsAskedCount;
    @Expose
    @SerializedName("RegDate")
    private String regDate;
    @Expose
    @SerializedName("RegDateText")
    private String regDateText;
    /**
     * The numeric RegVia and the text RegViaText arrive under separate keys, and this class never
     * derives one from the other.
     */
    @Expose
    @SerializedName("RegVia")
    private int regVia;
    @Expose
    @SerializedName("RegViaText")
    private String regViaText;
    @Expose
    @SerializedName("SecondaryEmail")
    private String secondaryEmail;
    @Expose
    @SerializedName("SplashScreenImagePath")
    private String splashScreenImagePath;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("StateID")
    private String stateID;
    @Expose
    @SerializedName("StudentCountryID")
    private String studentCountryID;
    @Expose
    @SerializedName("StudentID")
    private String studentID;
    @Expose
    @SerializedName("TotalView")
    private int totalView;
    @Expose
    @SerializedName("UserCountryID")
    private String userCountryID;
    @Expose
    @SerializedName("UserDistictID")
    private String userDistictID;
    /**
     * Held as text in whatever format the reply uses; comparing two such strings orders the dates
     * correctly only if that format sorts the same way as the dates.
     */
    @Expose
    @SerializedName("UserEndDate")
    private String userEndDate;
    @Expose
    @SerializedName("UserEndDateText")
    private String userEndDateText;
    @Expose
    @SerializedName("UserID")
    private String userID;
    @Expose
    @SerializedName("UserRegisteredFor")
    private int userRegisteredFor;
    @Expose
    @SerializedName("UserStateID")
    private String userStateID;
    @Expose
    @SerializedName("UserType")
    private int userType;
    /**
     * A primitive int, so an absent key leaves 0.
     */
    @Expose
    @SerializedName("WhoAreYou")
    private int whoAreYou;

    public String getAadharNumber() {
        return aadharNumber;
    }

    /**
     * Returns the value read from the ActivationDateText key, not from a key named ActivationDate.
     */
    public String getActivationDate() {
        return activationDate;
    }

    public String getAddress() {
        return address;
    }

    public String getAdmissionNumber() {
        return admissionNumber;
    }

    public int getAnswerGivenCount() {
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
     * Returns null when the reply lacked AppVersion, and auto-unboxing that into a double throws
     * NullPointerException.
     */
    public Double getAppVersion() {
        return appVersion;
    }

    public int getBlogsShareCount() {
        return blogsShareCount;
    }

    /**
     * Returns the raw Object. A numeric code comes back as a Double, so casting it to Integer
     * throws ClassCastException.
     */
    public Object getBoardCode() {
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

    public int getFlag() {
        return flag;
    }

    public int getFreeTrialDays() {
        return freeTrialDays;
    }

    public String getGender() {
        return gender;
    }

    public int getInstituteClientTypeID() {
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

    public int getInstituteStatus() {
        return instituteStatus;
    }

    public String getInstituteUserID() {
        return instituteUserID;
    }

    /**
     * Boolean.TRUE.equals(getIsEmailVerified()) treats a missing value as false without the
     * unboxing risk.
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
     * Check the runtime type before use, as with getBoardCode; a number arrives as a Double.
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

    public int getNumberOfLoginTime() {
        return numberOfLoginTime;
    }

    public String getOTP() {
        return oTP;
    }

    public String getOTPSendDateTime() {
        return oTPSendDateTime;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    /**
     * Returns whatever type Gson built for the Password value, or null, so casting to String fails
     * if the reply sent a number or object.
     */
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

    public int getProfileStatus() {
        return profileStatus;
    }

    public int getProfileType() {
        return profileType;
    }

    public int getQuestionsAskedCount() {
        return questionsAskedCount;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRegDateText() {
        return regDateText;
    }

    public int getRegVia() {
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

    /**
     * Returns null, not an empty string, when the reply lacked StudentID, so check for null before
     * calling String methods on it.
     */
    public String getStudentID() {
        return studentID;
    }

    public int getTotalView() {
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

    /**
     * Like all getters here, this returns the stored reference and does no lookup or defaulting.
     */
    public String getUserID() {
        return userID;
    }

    public int getUserRegisteredFor() {
        return userRegisteredFor;
    }

    public String getUserStateID() {
        return userStateID;
    }

    public int getUserType() {
        return userType;
    }

    public int getWhoAreYou() {
        return whoAreYou;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    /**
     * A default Gson serializes what is set here under the ActivationDateText key.
     */
    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdmissionNumber(String admissionNumber) {
        this.admissionNumber = admissionNumber;
    }

    public void setAnswerGivenCount(int answerGivenCount) {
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

    public void setBlogsShareCount(int blogsShareCount) {
        this.blogsShareCount = blogsShareCount;
    }

    /**
     * Accepts any object, and Gson serializes whatever type is stored, so a String and a Double
     * produce different JSON for what may be the same code.
     */
    public void setBoardCode(Object boardCode) {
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
     * Changes only dOB; dOBText is not recalculated, so the two can disagree until setDOBText is
     * also called.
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

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * No range check is made, so negative values are stored as given.
     */
    public void setFreeTrialDays(int freeTrialDays) {
        this.freeTrialDays = freeTrialDays;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInstituteClientTypeID(int instituteClientTypeID) {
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

    public void setInstituteStatus(int instituteStatus) {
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

    public void setNumberOfLoginTime(int numberOfLoginTime) {
        this.numberOfLoginTime = numberOfLoginTime;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public void setOTPSendDateTime(String oTPSendDateTime) {
        this.oTPSendDateTime = oTPSendDateTime;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    /**
     * With a default Gson, a null stored here is left out of the serialized JSON entirely.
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

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    public void setQuestionsAskedCount(int questionsAskedCount) {
        this.questionsAskedCount = questionsAskedCount;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRegDateText(String regDateText) {
        this.regDateText = regDateText;
    }

    public void setRegVia(int regVia) {
        this.regVia = regVia;
    }

    /**
     * Does not touch regVia, so the numeric and text forms are kept consistent only if both
     * setters are called.
     */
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

    public void setTotalView(int totalView) {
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

    public void setUserEndDateText(String userEndDateText) {
        this.userEndDateText = userEndDateText;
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

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Stores the int as given, with no check against any allowed set of values.
     */
    public void setWhoAreYou(int whoAreYou) {
        this.whoAreYou = whoAreYou;
    }

}
