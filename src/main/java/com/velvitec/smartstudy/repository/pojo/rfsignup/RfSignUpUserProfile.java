/*
 * Gson model of the user profile nested inside the sign-up response, covering identity, contact,
 * school placement, institute, device and app-branding data. Gson fills the private fields by
 * reflection from the annotated JSON keys, and the class offers only getters, so once parsed its
 * values cannot be changed through its methods. Every field is a String or a boxed Integer,
 * Boolean or Double, so any key missing from the JSON leaves null rather than zero or false. Dates
 * arrive as raw strings, several paired with a separately sent display text, and nothing here
 * parses or checks them.
 */
package com.velvitec.smartstudy.repository.pojo.rfsignup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfSignUpUserProfile {

    /**
     * IDs throughout are kept as strings, so they are compared with equals and never parsed; a
     * numeric JSON value is still accepted and read as its text, for example 42 becomes "42".
     */
    @SerializedName(value = "UserID")
    @Expose
    private String userID;
    @SerializedName(value = "InstituteUserID")
    @Expose
    private String instituteUserID;
    @SerializedName(value = "Name")
    @Expose
    private String name;
    @SerializedName(value = "Gender")
    @Expose
    private String gender;
    @SerializedName(value = "EmailID")
    @Expose
    private String emailID;
    @SerializedName(value = "Address")
    @Expose
    private String address;
    @SerializedName(value = "Landmark")
    @Expose
    private String landmark;
    @SerializedName(value = "City")
    @Expose
    private String city;
    @SerializedName(value = "InstituteMobileNo")
    @Expose
    private String instituteMobileNo;
    /**
     * Class and board display names arrive ready to show; the matching IDs are separate fields,
     * classID and boardID, further down.
     */
    @SerializedName(value = "ClassNameDisp")
    @Expose
    private String classNameDisp;
    @SerializedName(value = "BoardNameDisp")
    @Expose
    private String boardNameDisp;
    /**
     * Pincode and PincodeId are separate keys, both strings, so a code sent as a quoted string
     * keeps any leading zero.
     */
    @SerializedName(value = "Pincode")
    @Expose
    private String pincode;
    @SerializedName(value = "PincodeId")
    @Expose
    private String pincodeId;
    @SerializedName(value = "InstituteID")
    @Expose
    private String instituteID;
    @SerializedName(value = "InstituteName")
    @Expose
    private String instituteName;
    /**
     * Coordinates stay strings, so any distance arithmetic needs a parse first, and
     * Double.parseDouble throws on a blank or null value.
     */
    @SerializedName(value = "Latitude")
    @Expose
    private String latitude;
    @SerializedName(value = "Longitude")
    @Expose
    private String longitude;
    /**
     * Boxed flag, so getEmailVerified returns null when the key is absent, and using it in an if
     * without a check throws NullPointerException.
     */
    @SerializedName(value = "IsEmailVerified")
    @Expose
    private Boolean isEmailVerified;
    /**
     * This and the other Integer codes such as ProfileStatus and UserType take whole numbers only;
     * a JSON value such as 2.5 makes Gson fail the whole parse rather than leave the field null.
     */
    @SerializedName(value = "WhoAreYou")
    @Expose
    private Integer whoAreYou;
    @SerializedName(value = "ProfileStatus")
    @Expose
    private Integer profileStatus;
    /**
     * Each date comes as a raw string, and several also have a separate Text key; the two are
     * filled independently, so one can be null while the other is set.
     */
    @SerializedName(value = "LastActivityDateText")
    @Expose
    private String lastActivityDateText;
    @SerializedName(value = "UserType")
    @Expose
    private Integer userType;
    @SerializedName(value = "CreatedDateTime")
    @Expose
    private String createdDateTime;
    /**
     * The key spelling UserDistictID must match the server exactly; the Java field name can change
     * freely because only the annotation value is used for matching.
     */
    @SerializedName(value = "UserDistictID")
    @Expose
    private String userDistictID;
    @SerializedName(value = "UserStateID")
    @Expose
    private String userStateID;
    @SerializedName(value = "StateID")
    @Expose
    private String stateID;
    @SerializedName(value = "MiddleName")
    @Expose
    private String middleName;
    @SerializedName(value = "LastName")
    @Expose
    private String lastName;
    @SerializedName(value = "Mobile")
    @Expose
    private String mobile;
    /**
     * StudentID, AdmissionNumber and CurrentRollNumber are separate string keys, and nothing here
     * links or checks them against each other.
     */
    @SerializedName(value = "StudentID")
    @Expose
    private String studentID;

    @SerializedName(value = "MediumNameDisp")
    @Expose
    private String mediumNameDisp;
    @SerializedName(value = "RegDateText")
    @Expose
    private String regDateText;
    @SerializedName(value = "UserCountryID")
    @Expose
    private String userCountryID;
    @SerializedName(value = "Password")
    @Expose
    private String password;
    @SerializedName(value = "SecondaryEmail")
    @Expose
    private String secondaryEmail;
    @SerializedName(value = "RegDate")
    @Expose
    private String regDate;
    @SerializedName(value = "AdmissionNumber")
    @Expose
    private String admissionNumber;
    @SerializedName(value = "DOB")
    @Expose
    private String dOB;
    @SerializedName(value = "IsMobileVerified")
    @Expose
    private Boolean isMobileVerified;
    /**
     * RegVia pairs with RegViaText further down; both are copied as sent and never cross-checked.
     */
    @SerializedName(value = "RegVia")
    @Expose
    private Integer regVia;
    @SerializedName(value = "InstituteClientTypeID")
    @Expose
    private Integer instituteClientTypeID;
    @SerializedName(value = "UserEndDateText")
    @Expose
    private String userEndDateText;
    @SerializedName(value = "MotherName")
    @Expose
    private String motherName;
    @SerializedName(value = "UserEndDate")
    @Expose
    private String userEndDate;
    @SerializedName(value = "StudentCountryID")
    @Expose
    private String studentCountryID;
    /**
     * The JSON key is ActivationDateText while the field and getter drop the Text suffix, so
     * getActivationDate returns the display text, not a raw date.
     */
    @SerializedName(value = "ActivationDateText")
    @Expose
    private String activationDate;
    @SerializedName(value = "ClassID")
    @Expose
    private String classID;
    @SerializedName(value = "BoardID")
    @Expose
    private String boardID;
    @SerializedName(value = "AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName(value = "DOBText")
    @Expose
    private String dOBText;
    @SerializedName(value = "MediumID")
    @Expose
    private String mediumID;
    @SerializedName(value = "CurrentRollNumber")
    @Expose
    private String currentRollNumber;
    /**
     * Copied as sent and exposed only through getFlag; nothing in this class reads it.
     */
    @SerializedName(value = "Flag")
    @Expose
    private Integer flag;
    @SerializedName(value = "CurrentAcademicSessionID")
    @Expose
    private String currentAcademicSessionID;
    @SerializedName(value = "LastActivityDate")
    @Expose
    private String lastActivityDate;
    @SerializedName(value = "CreatedDateTimeText")
    @Expose
    private String createdDateTimeText;
    @SerializedName(value = "ProfileImageLink")
    @Expose
    private String profileImageLink;
    /**
     * BoardCode and MediumCode sit beside the BoardID and MediumID fields, and each form is filled
     * independently from its own key.
     */
    @SerializedName(value = "BoardCode")
    @Expose
    private String boardCode;
    @SerializedName(value = "State")
    @Expose
    private String state;
    @SerializedName(value = "MediumCode")
    @Expose
    private String mediumCode;
    @SerializedName(value = "PostPosition")
    @Expose
    private String postPosition;

    @SerializedName(value = "RegViaText")
    @Expose
    private String regViaText;
    @SerializedName(value = "InstituteStatus")
    @Expose
    private Integer instituteStatus;
    @SerializedName(value = "InstituteEmailID")
    @Expose
    private String instituteEmailID;
    @SerializedName(value = "InstituteContractID")
    @Expose
    private String instituteContractID;
    /**
     * This counter and the others, such as BlogsShareCount, QuestionsAskedCount, AnswerGivenCount
     * and TotalView, are boxed, so totals built from them need a null check before adding.
     */
    @SerializedName(value = "NumberOfLoginTime")
    @Expose
    private Integer numberOfLoginTime;
    @SerializedName(value = "DeviceID")
    @Expose
    private String deviceID;
    @SerializedName(value = "ProfileType")
    @Expose
    private Integer profileType;
    @SerializedName(value = "LastLoginDevice")
    @Expose
    private String lastLoginDevice;
    @SerializedName(value = "PartnerKey")
    @Expose
    private String partnerKey;
    @SerializedName(value = "LicenceKey")
    @Expose
    private String licenceKey;
    /**
     * A Double, so a whole-number JSON version such as 3 reads back as 3.0, and comparing its text
     * against "3" would not match.
     */
    @SerializedName(value = "AppVersion")
    @Expose
    private Double appVersion;
    @SerializedName(value = "BlogsShareCount")
    @Expose
    private Integer blogsShareCount;
    @SerializedName(value = "QuestionsAskedCount")
    @Expose
    private Integer questionsAskedCount;
    @SerializedName(value = "AnswerGivenCount")
    @Expose
    private Integer answerGivenCount;
    @SerializedName(value = "EA_SectionID")
    @Expose
    private String eASectionID;
    /**
     * Boxed, so a missing key gives null, which stays distinct from a sent 0 and lets a caller
     * tell the two cases apart.
     */
    @Expose
    @SerializedName(value = "FreeTrialDays")
    private Integer freeTrialDays;
    @Expose
    @SerializedName(value = "TotalView")
    private Integer totalView;
    /**
     * The branding fields hold a name and image paths as sent; nothing here checks that those
     * paths resolve.
     */
    @Expose
    @SerializedName(value = "AppName")
    private String appName;
    @Expose
    @SerializedName(value = "AppIconImagePath")
    private String appIconImagePath;
    @Expose
    @SerializedName(value = "AppSreachIconImagePath")
    private String appSreachIconImagePath;
    @Expose
    @SerializedName(value = "AppBrandingImagePath")
    private String appBrandingImagePath;
    @Expose
    @SerializedName(value = "SplashScreenImagePath")
    private String splashScreenImagePath;

    /**
     * The getters are listed alphabetically and return fields unchanged, with no defaults, so
     * every one of them can return null.
     */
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

    /**
     * Named without the is prefix, so getEmailVerified and getMobileVerified read the
     * isEmailVerified and isMobileVerified fields.
     */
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
     * Reads instituteCode, which is declared after the getters; Java allows the forward reference,
     * and Gson parses that field like any other.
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

    /**
     * The lower-case letter after get follows the field names dOB, dOBText, eASectionID and oTP,
     * so these four getter names do not fit the usual bean pattern.
     */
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
     * These three fields are declared at the end but parsed like the rest, since Gson matches by
     * key name and ignores declaration order.
     */
    @SerializedName(value = "InstituteCode")
    @Expose
    private String instituteCode;

    /**
     * The OTP and its send time are both strings; the time is not parsed here, so any expiry check
     * needs to convert it first.
     */
    @SerializedName(value = "OTP")
    @Expose
    private String oTP;
    @SerializedName(value = "OTPSendDateTime")
    @Expose
    private String oTPSendDateTime;
}
