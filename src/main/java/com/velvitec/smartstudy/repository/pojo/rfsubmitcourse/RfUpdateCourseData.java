/*
 * Holds one JSON record for Gson: each private field is bound to a capitalised JSON key through
 * @SerializedName, and plain getters and setters read and overwrite the fields with no check or
 * conversion. Gson fills the fields by reflection, so the accessors play no part in parsing.
 * Callers use the getters after a response is parsed and the setters to build or edit a record
 * before it is serialised. No field depends on another, so no call order is needed, and a key that
 * is absent from the JSON or sent as null leaves its field null.
 */
package com.velvitec.smartstudy.repository.pojo.rfsubmitcourse;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * The class has only the implicit no-argument constructor, which Gson runs before it sets fields,
 * so every field starts as null rather than 0 or false. The class holds no lock, so an instance
 * shared between threads needs outside synchronisation whenever a setter runs.
 */
public class RfUpdateCourseData {

    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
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
     * Counts and codes use Integer rather than int, so a missing key stays null instead of
     * becoming 0. A JSON value of 4 or 4.0 is stored as 4, while 4.5 cannot be read as an int and
     * makes Gson fail the whole parse, not just this field.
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
    @SerializedName("AppSreachIconImagePath")
    @Expose
    private String appSreachIconImagePath;
    /**
     * Stored as a binary double, so a JSON value of 1.10 becomes 1.1 and 2 becomes 2.0, which is
     * also how it is written back out. Two version texts that differ only in trailing zeros
     * therefore compare equal here.
     */
    @SerializedName("AppVersion")
    @Expose
    private Double appVersion;
    @SerializedName("BlogsShareCount")
    @Expose
    private Integer blogsShareCount;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON token: a string stays a String, a
     * number such as 12 becomes the Double 12.0, true becomes a Boolean, an array becomes a List
     * and an object becomes a Map. Callers must check the runtime type before casting.
     */
    @SerializedName("BoardCode")
    @Expose
    private Object boardCode;
    /**
     * IDs are kept as String. If the JSON sends a number such as 5, Gson stores its text "5", so
     * any comparison is by text, and "5" and "05" do not match.
     */
    @SerializedName("BoardID")
    @Expose
    private String boardID;
    /**
     * Set independently of boardID. Nothing here keeps the display name in step with the ID, so a
     * setter call on one leaves the other unchanged.
     */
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
    @SerializedName("CurrentAcademicSessionID")
    @Expose
    private String currentAcademicSessionID;
    @SerializedName("CurrentRollNumber")
    @Expose
    private String currentRollNumber;
    /**
     * The raw DOB value and DOBText are separate strings with no parsing or formatting between
     * them. Code that edits one must also set the other if both are to be sent consistently.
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
     * The JSON key contains an underscore, EA_SectionID, while the Java name does not. The mapping
     * rests entirely on this annotation, and dropping it would make Gson look for a key named
     * eASectionID.
     */
    @SerializedName("EA_SectionID")
    @Expose
    private String eASectionID;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    /**
     * Carried as an opaque Integer. This class attaches no meaning to its values and accepts any
     * int, including negatives.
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
     * Uses the Boolean wrapper, so three states reach callers: true, false, or null when the key
     * is missing. Using the value in an if, or assigning it to a boolean, unboxes it and throws
     * NullPointerException on null.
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
    /**
     * Follows the same pattern as DOB: the raw value and the Text value at the next key are
     * independent strings, and neither is derived from the other.
     */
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
     * Coordinates are stored as text, not numbers, so any distance or map arithmetic requires the
     * caller to parse them. A blank or non-numeric value passes through this class unchanged.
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
     * Integer like the other counts, so null means the key was absent, not zero. Incrementing the
     * count through the getter would throw NullPointerException on a record that never carried the
     * key.
     */
    @SerializedName("NumberOfLoginTime")
    @Expose
    private Integer numberOfLoginTime;
    @SerializedName("OTP")
    @Expose
    private String oTP;
    @SerializedName("OTPSendDateTime")
    @Expose
    private String oTPSendDateTime;
    @SerializedName("PartnerKey")
    @Expose
    private String partnerKey;
    /**
     * Object like BoardCode, so its runtime type follows the JSON token. A JSON null leaves it
     * null, and a default Gson then omits the key when serialising.
     */
    @SerializedName("Password")
    @Expose
    private Object password;
    /**
     * Kept as String, so leading zeros are preserved: the text "0123" stays four characters here,
     * whereas an Integer field would hold 123.
     */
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
     * The raw RegDate and RegDateText are separate strings. As with the other date pairs, a setter
     * call on one does not touch the other.
     */
    @SerializedName("RegDate")
    @Expose
    private String regDate;
    @SerializedName("RegDateText")
    @Expose
    private String regDateText;
    /**
     * The numeric RegVia and the RegViaText label are separate fields, and nothing here derives
     * one from the other or checks that they agree.
     */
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
    /**
     * The key is spelled UserDistictID, and the field and accessors use the same spelling. Gson
     * matches keys exactly, so a JSON key spelled any other way leaves this field null.
     */
    @SerializedName("UserDistictID")
    @Expose
    private String userDistictID;
    /**
     * UserEndDate and UserEndDateText form another independent pair of strings, with no conversion
     * between them.
     */
    @SerializedName("UserEndDate")
    @Expose
    private String userEndDate;
    @SerializedName("UserEndDateText")
    @Expose
    private String userEndDateText;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("UserStateID")
    @Expose
    private String userStateID;
    @SerializedName("UserType")
    @Expose
    private Integer userType;
    /**
     * The last mapped field. Like Flag and UserType, it holds an opaque Integer that this class
     * neither interprets nor limits.
     */
    @SerializedName("WhoAreYou")
    @Expose
    private Integer whoAreYou;

    /**
     * 
     * @return
     *     The aadharNumber
     */
    public String getAadharNumber() {
        // Returns the stored reference directly, or null when the key was absent. Every getter
        // below follows the same pattern, with no default value or fallback.
        return aadharNumber;
    }

    /**
     * 
     * @return
     *     The activationDate
     */
    public String getActivationDate() {
        // Returns the value read from the ActivationDateText key, since that is the only
        // activation key this class maps.
        return activationDate;
    }

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @return
     *     The admissionNumber
     */
    public String getAdmissionNumber() {
        return admissionNumber;
    }

    /**
     * 
     * @return
     *     The answerGivenCount
     */
    public Integer getAnswerGivenCount() {
        return answerGivenCount;
    }

    /**
     * 
     * @return
     *     The appBrandingImagePath
     */
    public String getAppBrandingImagePath() {
        return appBrandingImagePath;
    }

    /**
     * 
     * @return
     *     The appIconImagePath
     */
    public String getAppIconImagePath() {
        return appIconImagePath;
    }

    /**
     * 
     * @return
     *     The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 
     * @return
     *     The appSreachIconImagePath
     */
    public String getAppSreachIconImagePath() {
        return appSreachIconImagePath;
    }

    /**
     * 
     * @return
     *     The appVersion
     */
    public Double getAppVersion() {
        // May return null. Unboxing the result to a double, for example in a version comparison,
        // throws NullPointerException when the key was missing.
        return appVersion;
    }

    /**
     * 
     * @return
     *     The blogsShareCount
     */
    public Integer getBlogsShareCount() {
        return blogsShareCount;
    }

    /**
     * 
     * @return
     *     The boardCode
     */
    public Object getBoardCode() {
        // Callers receive whatever type Gson built. Casting the result to String when the JSON
        // held 12 throws ClassCastException, because that value arrives as the Double 12.0.
        return boardCode;
    }

    /**
     * 
     * @return
     *     The boardID
     */
    public String getBoardID() {
        return boardID;
    }

    /**
     * 
     * @return
     *     The boardNameDisp
     */
    public String getBoardNameDisp() {
        return boardNameDisp;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @return
     *     The classID
     */
    public String getClassID() {
        return classID;
    }

    /**
     * 
     * @return
     *     The classNameDisp
     */
    public String getClassNameDisp() {
        return classNameDisp;
    }

    /**
     * 
     * @return
     *     The currentAcademicSessionID
     */
    public String getCurrentAcademicSessionID() {
        return currentAcademicSessionID;
    }

    /**
     * 
     * @return
     *     The currentRollNumber
     */
    public String getCurrentRollNumber() {
        return currentRollNumber;
    }

    /**
     * 
     * @return
     *     The dOB
     */
    public String getDOB() {
        // Gson binds the field dOB, not this accessor, so renaming getDOB changes nothing in
        // parsing or output.
        return dOB;
    }

    /**
     * 
     * @return
     *     The dOBText
     */
    public String getDOBText() {
        return dOBText;
    }

    /**
     * 
     * @return
     *     The deviceID
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * 
     * @return
     *     The eASectionID
     */
    public String getEASectionID() {
        return eASectionID;
    }

    /**
     * 
     * @return
     *     The emailID
     */
    public String getEmailID() {
        return emailID;
    }

    /**
     * 
     * @return
     *     The flag
     */
    public Integer getFlag() {
        // Returns an Integer that may be null. Comparing it with == against another Integer
        // compares references, so Integer.equals or unboxing after a null check gives the intended
        // value test.
        return flag;
    }

    /**
     * 
     * @return
     *     The freeTrialDays
     */
    public Integer getFreeTrialDays() {
        return freeTrialDays;
    }

    /**
     * 
     * @return
     *     The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * 
     * @return
     *     The instituteClientTypeID
     */
    public Integer getInstituteClientTypeID() {
        return instituteClientTypeID;
    }

    /**
     * 
     * @return
     *     The instituteCode
     */
    public String getInstituteCode() {
        return instituteCode;
    }

    /**
     * 
     * @return
     *     The instituteContractID
     */
    public String getInstituteContractID() {
        return instituteContractID;
    }

    /**
     * 
     * @return
     *     The instituteEmailID
     */
    public String getInstituteEmailID() {
        return instituteEmailID;
    }

    /**
     * 
     * @return
     *     The instituteID
     */
    public String getInstituteID() {
        return instituteID;
    }

    /**
     * 
     * @return
     *     The instituteMobileNo
     */
    public String getInstituteMobileNo() {
        return instituteMobileNo;
    }

    /**
     * 
     * @return
     *     The instituteName
     */
    public String getInstituteName() {
        return instituteName;
    }

    /**
     * 
     * @return
     *     The instituteStatus
     */
    public Integer getInstituteStatus() {
        return instituteStatus;
    }

    /**
     * 
     * @return
     *     The instituteUserID
     */
    public String getInstituteUserID() {
        return instituteUserID;
    }

    /**
     * 
     * @return
     *     The isEmailVerified
     */
    public Boolean getIsEmailVerified() {
        // Gson ignores accessors and is not affected by the getIs prefix. A bean-style tool would
        // derive the property name isEmailVerified from this method.
        return isEmailVerified;
    }

    /**
     * 
     * @return
     *     The isMobileVerified
     */
    public Boolean getIsMobileVerified() {
        return isMobileVerified;
    }

    /**
     * 
     * @return
     *     The landmark
     */
    public String getLandmark() {
        return landmark;
    }

    /**
     * 
     * @return
     *     The lastActivityDate
     */
    public String getLastActivityDate() {
        return lastActivityDate;
    }

    /**
     * 
     * @return
     *     The lastActivityDateText
     */
    public String getLastActivityDateText() {
        return lastActivityDateText;
    }

    /**
     * 
     * @return
     *     The lastLoginDevice
     */
    public String getLastLoginDevice() {
        return lastLoginDevice;
    }

    /**
     * 
     * @return
     *     The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * 
     * @return
     *     The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * 
     * @return
     *     The licenceKey
     */
    public String getLicenceKey() {
        return licenceKey;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * 
     * @return
     *     The mediumCode
     */
    public Object getMediumCode() {
        // Like getBoardCode, returns a String, Double, Boolean, List, Map or null, depending on
        // the JSON token that was parsed.
        return mediumCode;
    }

    /**
     * 
     * @return
     *     The mediumID
     */
    public String getMediumID() {
        return mediumID;
    }

    /**
     * 
     * @return
     *     The mediumNameDisp
     */
    public String getMediumNameDisp() {
        return mediumNameDisp;
    }

    /**
     * 
     * @return
     *     The middleName
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * 
     * @return
     *     The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 
     * @return
     *     The motherName
     */
    public String getMotherName() {
        return motherName;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The numberOfLoginTime
     */
    public Integer getNumberOfLoginTime() {
        return numberOfLoginTime;
    }

    /**
     * 
     * @return
     *     The oTP
     */
    public String getOTP() {
        return oTP;
    }

    /**
     * 
     * @return
     *     The oTPSendDateTime
     */
    public String getOTPSendDateTime() {
        return oTPSendDateTime;
    }

    /**
     * 
     * @return
     *     The partnerKey
     */
    public String getPartnerKey() {
        return partnerKey;
    }

    /**
     * 
     * @return
     *     The password
     */
    public Object getPassword() {
        // Returns an Object whose runtime type depends on the parsed JSON. A JSON string here
        // arrives as a String, and anything else needs a type check before use.
        return password;
    }

    /**
     * 
     * @return
     *     The pincode
     */
    public String getPincode() {
        return pincode;
    }

    /**
     * 
     * @return
     *     The pincodeId
     */
    public String getPincodeId() {
        return pincodeId;
    }

    /**
     * 
     * @return
     *     The postPosition
     */
    public String getPostPosition() {
        return postPosition;
    }

    /**
     * 
     * @return
     *     The profileImageLink
     */
    public String getProfileImageLink() {
        return profileImageLink;
    }

    /**
     * 
     * @return
     *     The profileStatus
     */
    public Integer getProfileStatus() {
        return profileStatus;
    }

    /**
     * 
     * @return
     *     The profileType
     */
    public Integer getProfileType() {
        return profileType;
    }

    /**
     * 
     * @return
     *     The questionsAskedCount
     */
    public Integer getQuestionsAskedCount() {
        return questionsAskedCount;
    }

    /**
     * 
     * @return
     *     The regDate
     */
    public String getRegDate() {
        return regDate;
    }

    /**
     * 
     * @return
     *     The regDateText
     */
    public String getRegDateText() {
        return regDateText;
    }

    /**
     * 
     * @return
     *     The regVia
     */
    public Integer getRegVia() {
        return regVia;
    }

    /**
     * 
     * @return
     *     The regViaText
     */
    public String getRegViaText() {
        return regViaText;
    }

    /**
     * 
     * @return
     *     The secondaryEmail
     */
    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    /**
     * 
     * @return
     *     The splashScreenImagePath
     */
    public String getSplashScreenImagePath() {
        return splashScreenImagePath;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @return
     *     The stateID
     */
    public String getStateID() {
        return stateID;
    }

    /**
     * 
     * @return
     *     The studentCountryID
     */
    public String getStudentCountryID() {
        return studentCountryID;
    }

    /**
     * 
     * @return
     *     The studentID
     */
    public String getStudentID() {
        return studentID;
    }

    /**
     * 
     * @return
     *     The totalView
     */
    public Integer getTotalView() {
        // May return null when the key was missing, so adding to the result without a null check
        // throws NullPointerException.
        return totalView;
    }

    /**
     * 
     * @return
     *     The userCountryID
     */
    public String getUserCountryID() {
        return userCountryID;
    }

    /**
     * 
     * @return
     *     The userDistictID
     */
    public String getUserDistictID() {
        return userDistictID;
    }

    /**
     * 
     * @return
     *     The userEndDate
     */
    public String getUserEndDate() {
        return userEndDate;
    }

    /**
     * 
     * @return
     *     The userEndDateText
     */
    public String getUserEndDateText() {
        return userEndDateText;
    }

    /**
     * 
     * @return
     *     The userID
     */
    public String getUserID() {
        return userID;
    }

    /**
     * 
     * @return
     *     The userStateID
     */
    public String getUserStateID() {
        return userStateID;
    }

    /**
     * 
     * @return
     *     The userType
     */
    public Integer getUserType() {
        return userType;
    }

    /**
     * 
     * @return
     *     The whoAreYou
     */
    public Integer getWhoAreYou() {
        // The last getter, with the same rule: a null result means the key was missing or sent as
        // null.
        return whoAreYou;
    }

    /**
     * 
     * @param aadharNumber
     *     The AadharNumber
     */
    public void setAadharNumber(String aadharNumber) {
        // Stores the argument as given, with no check of format or length. Passing null clears the
        // field, and a default Gson then leaves the key out when serialising. Every setter below
        // works the same way.
        this.aadharNumber = aadharNumber;
    }

    /**
     * 
     * @param activationDate
     *     The ActivationDateText
     */
    public void setActivationDate(String activationDate) {
        // The value set here is written under the ActivationDateText key when the record is
        // serialised.
        this.activationDate = activationDate;
    }

    /**
     * 
     * @param address
     *     The Address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @param admissionNumber
     *     The AdmissionNumber
     */
    public void setAdmissionNumber(String admissionNumber) {
        this.admissionNumber = admissionNumber;
    }

    /**
     * 
     * @param answerGivenCount
     *     The AnswerGivenCount
     */
    public void setAnswerGivenCount(Integer answerGivenCount) {
        this.answerGivenCount = answerGivenCount;
    }

    /**
     * 
     * @param appBrandingImagePath
     *     The AppBrandingImagePath
     */
    public void setAppBrandingImagePath(String appBrandingImagePath) {
        this.appBrandingImagePath = appBrandingImagePath;
    }

    /**
     * 
     * @param appIconImagePath
     *     The AppIconImagePath
     */
    public void setAppIconImagePath(String appIconImagePath) {
        this.appIconImagePath = appIconImagePath;
    }

    /**
     * 
     * @param appName
     *     The AppName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 
     * @param appSreachIconImagePath
     *     The AppSreachIconImagePath
     */
    public void setAppSreachIconImagePath(String appSreachIconImagePath) {
        this.appSreachIconImagePath = appSreachIconImagePath;
    }

    /**
     * 
     * @param appVersion
     *     The AppVersion
     */
    public void setAppVersion(Double appVersion) {
        // The stored value is written back as a double: passing 1.10 is written out as 1.1, and
        // passing 2.0 is written out as 2.0.
        this.appVersion = appVersion;
    }

    /**
     * 
     * @param blogsShareCount
     *     The BlogsShareCount
     */
    public void setBlogsShareCount(Integer blogsShareCount) {
        this.blogsShareCount = blogsShareCount;
    }

    /**
     * 
     * @param boardCode
     *     The BoardCode
     */
    public void setBoardCode(Object boardCode) {
        // Accepts any object. Gson serialises it according to its runtime type, so a Map becomes a
        // JSON object, a List an array and a String a JSON string.
        this.boardCode = boardCode;
    }

    /**
     * 
     * @param boardID
     *     The BoardID
     */
    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    /**
     * 
     * @param boardNameDisp
     *     The BoardNameDisp
     */
    public void setBoardNameDisp(String boardNameDisp) {
        this.boardNameDisp = boardNameDisp;
    }

    /**
     * 
     * @param city
     *     The City
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @param classID
     *     The ClassID
     */
    public void setClassID(String classID) {
        this.classID = classID;
    }

    /**
     * 
     * @param classNameDisp
     *     The ClassNameDisp
     */
    public void setClassNameDisp(String classNameDisp) {
        this.classNameDisp = classNameDisp;
    }

    /**
     * 
     * @param currentAcademicSessionID
     *     The CurrentAcademicSessionID
     */
    public void setCurrentAcademicSessionID(String currentAcademicSessionID) {
        this.currentAcademicSessionID = currentAcademicSessionID;
    }

    /**
     * 
     * @param currentRollNumber
     *     The CurrentRollNumber
     */
    public void setCurrentRollNumber(String currentRollNumber) {
        this.currentRollNumber = currentRollNumber;
    }

    /**
     * 
     * @param dOB
     *     The DOB
     */
    public void setDOB(String dOB) {
        // Updates only the raw DOB value. DOBText keeps its old content unless setDOBText is also
        // called.
        this.dOB = dOB;
    }

    /**
     * 
     * @param dOBText
     *     The DOBText
     */
    public void setDOBText(String dOBText) {
        this.dOBText = dOBText;
    }

    /**
     * 
     * @param deviceID
     *     The DeviceID
     */
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * 
     * @param eASectionID
     *     The EA_SectionID
     */
    public void setEASectionID(String eASectionID) {
        // The value set here is written under the EA_SectionID key, following the field's
        // annotation.
        this.eASectionID = eASectionID;
    }

    /**
     * 
     * @param emailID
     *     The EmailID
     */
    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    /**
     * 
     * @param flag
     *     The Flag
     */
    public void setFlag(Integer flag) {
        // Accepts any Integer, including null and negative values, with no range check.
        this.flag = flag;
    }

    /**
     * 
     * @param freeTrialDays
     *     The FreeTrialDays
     */
    public void setFreeTrialDays(Integer freeTrialDays) {
        this.freeTrialDays = freeTrialDays;
    }

    /**
     * 
     * @param gender
     *     The Gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * 
     * @param instituteClientTypeID
     *     The InstituteClientTypeID
     */
    public void setInstituteClientTypeID(Integer instituteClientTypeID) {
        this.instituteClientTypeID = instituteClientTypeID;
    }

    /**
     * 
     * @param instituteCode
     *     The InstituteCode
     */
    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }

    /**
     * 
     * @param instituteContractID
     *     The InstituteContractID
     */
    public void setInstituteContractID(String instituteContractID) {
        this.instituteContractID = instituteContractID;
    }

    /**
     * 
     * @param instituteEmailID
     *     The InstituteEmailID
     */
    public void setInstituteEmailID(String instituteEmailID) {
        this.instituteEmailID = instituteEmailID;
    }

    /**
     * 
     * @param instituteID
     *     The InstituteID
     */
    public void setInstituteID(String instituteID) {
        this.instituteID = instituteID;
    }

    /**
     * 
     * @param instituteMobileNo
     *     The InstituteMobileNo
     */
    public void setInstituteMobileNo(String instituteMobileNo) {
        this.instituteMobileNo = instituteMobileNo;
    }

    /**
     * 
     * @param instituteName
     *     The InstituteName
     */
    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    /**
     * 
     * @param instituteStatus
     *     The InstituteStatus
     */
    public void setInstituteStatus(Integer instituteStatus) {
        this.instituteStatus = instituteStatus;
    }

    /**
     * 
     * @param instituteUserID
     *     The InstituteUserID
     */
    public void setInstituteUserID(String instituteUserID) {
        this.instituteUserID = instituteUserID;
    }

    /**
     * 
     * @param isEmailVerified
     *     The IsEmailVerified
     */
    public void setIsEmailVerified(Boolean isEmailVerified) {
        // Null and false differ in output: a default Gson omits the key for null but writes false
        // explicitly.
        this.isEmailVerified = isEmailVerified;
    }

    /**
     * 
     * @param isMobileVerified
     *     The IsMobileVerified
     */
    public void setIsMobileVerified(Boolean isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    /**
     * 
     * @param landmark
     *     The Landmark
     */
    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * 
     * @param lastActivityDate
     *     The LastActivityDate
     */
    public void setLastActivityDate(String lastActivityDate) {
        this.lastActivityDate = lastActivityDate;
    }

    /**
     * 
     * @param lastActivityDateText
     *     The LastActivityDateText
     */
    public void setLastActivityDateText(String lastActivityDateText) {
        this.lastActivityDateText = lastActivityDateText;
    }

    /**
     * 
     * @param lastLoginDevice
     *     The LastLoginDevice
     */
    public void setLastLoginDevice(String lastLoginDevice) {
        this.lastLoginDevice = lastLoginDevice;
    }

    /**
     * 
     * @param lastName
     *     The LastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * 
     * @param latitude
     *     The Latitude
     */
    public void setLatitude(String latitude) {
        // The text is stored without checking that it is numeric or within a coordinate range.
        this.latitude = latitude;
    }

    /**
     * 
     * @param licenceKey
     *     The LicenceKey
     */
    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    /**
     * 
     * @param longitude
     *     The Longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 
     * @param mediumCode
     *     The MediumCode
     */
    public void setMediumCode(Object mediumCode) {
        this.mediumCode = mediumCode;
    }

    /**
     * 
     * @param mediumID
     *     The MediumID
     */
    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    /**
     * 
     * @param mediumNameDisp
     *     The MediumNameDisp
     */
    public void setMediumNameDisp(String mediumNameDisp) {
        this.mediumNameDisp = mediumNameDisp;
    }

    /**
     * 
     * @param middleName
     *     The MiddleName
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * 
     * @param mobile
     *     The Mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 
     * @param motherName
     *     The MotherName
     */
    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param numberOfLoginTime
     *     The NumberOfLoginTime
     */
    public void setNumberOfLoginTime(Integer numberOfLoginTime) {
        this.numberOfLoginTime = numberOfLoginTime;
    }

    /**
     * 
     * @param oTP
     *     The OTP
     */
    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    /**
     * 
     * @param oTPSendDateTime
     *     The OTPSendDateTime
     */
    public void setOTPSendDateTime(String oTPSendDateTime) {
        this.oTPSendDateTime = oTPSendDateTime;
    }

    /**
     * 
     * @param partnerKey
     *     The PartnerKey
     */
    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    /**
     * 
     * @param password
     *     The Password
     */
    public void setPassword(Object password) {
        // Accepts any object, whose runtime type decides the JSON form, as with setBoardCode.
        this.password = password;
    }

    /**
     * 
     * @param pincode
     *     The Pincode
     */
    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * 
     * @param pincodeId
     *     The PincodeId
     */
    public void setPincodeId(String pincodeId) {
        this.pincodeId = pincodeId;
    }

    /**
     * 
     * @param postPosition
     *     The PostPosition
     */
    public void setPostPosition(String postPosition) {
        this.postPosition = postPosition;
    }

    /**
     * 
     * @param profileImageLink
     *     The ProfileImageLink
     */
    public void setProfileImageLink(String profileImageLink) {
        this.profileImageLink = profileImageLink;
    }

    /**
     * 
     * @param profileStatus
     *     The ProfileStatus
     */
    public void setProfileStatus(Integer profileStatus) {
        this.profileStatus = profileStatus;
    }

    /**
     * 
     * @param profileType
     *     The ProfileType
     */
    public void setProfileType(Integer profileType) {
        this.profileType = profileType;
    }

    /**
     * 
     * @param questionsAskedCount
     *     The QuestionsAskedCount
     */
    public void setQuestionsAskedCount(Integer questionsAskedCount) {
        this.questionsAskedCount = questionsAskedCount;
    }

    /**
     * 
     * @param regDate
     *     The RegDate
     */
    public void setRegDate(String regDate) {
        // Updates only RegDate. RegDateText is left as it was and must be set separately if the
        // two are to match.
        this.regDate = regDate;
    }

    /**
     * 
     * @param regDateText
     *     The RegDateText
     */
    public void setRegDateText(String regDateText) {
        this.regDateText = regDateText;
    }

    /**
     * 
     * @param regVia
     *     The RegVia
     */
    public void setRegVia(Integer regVia) {
        this.regVia = regVia;
    }

    /**
     * 
     * @param regViaText
     *     The RegViaText
     */
    public void setRegViaText(String regViaText) {
        this.regViaText = regViaText;
    }

    /**
     * 
     * @param secondaryEmail
     *     The SecondaryEmail
     */
    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    /**
     * 
     * @param splashScreenImagePath
     *     The SplashScreenImagePath
     */
    public void setSplashScreenImagePath(String splashScreenImagePath) {
        this.splashScreenImagePath = splashScreenImagePath;
    }

    /**
     * 
     * @param state
     *     The State
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @param stateID
     *     The StateID
     */
    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    /**
     * 
     * @param studentCountryID
     *     The StudentCountryID
     */
    public void setStudentCountryID(String studentCountryID) {
        this.studentCountryID = studentCountryID;
    }

    /**
     * 
     * @param studentID
     *     The StudentID
     */
    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    /**
     * 
     * @param totalView
     *     The TotalView
     */
    public void setTotalView(Integer totalView) {
        this.totalView = totalView;
    }

    /**
     * 
     * @param userCountryID
     *     The UserCountryID
     */
    public void setUserCountryID(String userCountryID) {
        this.userCountryID = userCountryID;
    }

    /**
     * 
     * @param userDistictID
     *     The UserDistictID
     */
    public void setUserDistictID(String userDistictID) {
        this.userDistictID = userDistictID;
    }

    /**
     * 
     * @param userEndDate
     *     The UserEndDate
     */
    public void setUserEndDate(String userEndDate) {
        // Updates only UserEndDate. UserEndDateText keeps its previous value.
        this.userEndDate = userEndDate;
    }

    /**
     * 
     * @param userEndDateText
     *     The UserEndDateText
     */
    public void setUserEndDateText(String userEndDateText) {
        this.userEndDateText = userEndDateText;
    }

    /**
     * 
     * @param userID
     *     The UserID
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * 
     * @param userStateID
     *     The UserStateID
     */
    public void setUserStateID(String userStateID) {
        this.userStateID = userStateID;
    }

    /**
     * 
     * @param userType
     *     The UserType
     */
    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * 
     * @param whoAreYou
     *     The WhoAreYou
     */
    public void setWhoAreYou(Integer whoAreYou) {
        // The last setter. Like the others, it accepts null, which removes the WhoAreYou key from
        // default Gson output.
        this.whoAreYou = whoAreYou;
    }

}
