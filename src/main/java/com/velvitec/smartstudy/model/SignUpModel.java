/*
 * Gathers sign-up or login details: credentials, contact data, social account ids, token, user
 * type, profile image link, activation key, a Boolean flag and optional device and institute
 * values. Three constructors fill different subsets and are told apart only by argument count, and
 * any field a constructor skips stays null. Only five fields have getters, and IsOnlyLogin can be
 * set after construction.
 */
package com.velvitec.smartstudy.model;

public class SignUpModel {

    /**
     * Takes fourteen arguments and is the only constructor that sets InstituteID and
     * InstituteFreeTrialDays; ActivationKey comes thirteenth here, after the institute values.
     */
    public SignUpModel(String email, String password, String mobile, String name, String FBID, String googleID, String token, String userType, String profileImageLink, String deviceID, String InstituteID, String instituteFreeTrialDays, String ActivationKey, Boolean IsOyeExamUser) {
        Email = email;
        Password = password;
        Mobile = mobile;
        Name = name;
        this.ActivationKey = ActivationKey;
        this.FBID = FBID;
        this.GoogleID = googleID;
        this.token = token;
        UserType = userType;
        ProfileImageLink = profileImageLink;
        DeviceID = deviceID;
        this.InstituteID = InstituteID;
        InstituteFreeTrialDays = instituteFreeTrialDays;
        this.IsOyeExamUser = IsOyeExamUser;

    }

    /**
     * Takes eleven arguments; DeviceID, InstituteID and InstituteFreeTrialDays stay null.
     */
    public SignUpModel(String email, String password, String mobile, String name, String FBID, String googleID, String token, String userType, String profileImageLink, String ActivationKey, Boolean IsOyeExamUser) {
        Email = email;
        Password = password;
        Mobile = mobile;
        Name = name;
        this.FBID = FBID;
        this.GoogleID = googleID;
        this.token = token;
        this.ActivationKey = ActivationKey;
        UserType = userType;
        ProfileImageLink = profileImageLink;
        this.IsOyeExamUser = IsOyeExamUser;
    }

    /**
     * Takes twelve arguments, with deviceID tenth and ActivationKey eleventh, and leaves both
     * institute fields null; any twelve-argument call picks this overload.
     */
    public SignUpModel(String email, String password, String mobile, String name, String FBID, String googleID, String token, String userType, String profileImageLink, String deviceID, String ActivationKey, Boolean IsOyeExamUser) {
        Email = email;
        Password = password;
        Mobile = mobile;
        Name = name;
        this.FBID = FBID;
        this.GoogleID = googleID;
        this.ActivationKey = ActivationKey;
        this.token = token;
        UserType = userType;
        ProfileImageLink = profileImageLink;
        DeviceID = deviceID;
        this.IsOyeExamUser = IsOyeExamUser;
    }

    private String Email;
    private String Password;
    private String Mobile;
    private String Name;
    private String FBID;
    private String GoogleID;
    private String token;
    private String ActivationKey;
    private String UserType;
    private String ProfileImageLink;
    /**
     * A Boolean object rather than a primitive, so it holds null when the caller passes null.
     */
    private Boolean IsOyeExamUser;
    private String DeviceID;
    private String InstituteID;
    private String InstituteFreeTrialDays;
    /**
     * A primitive int, so it is 0 until setIsOnlyLogin is called.
     */
    private int IsOnlyLogin;

    public String getEmail() {
        return Email;
    }

    public String getFBID() {
        return FBID;
    }

    public String getGoogleID() {
        return GoogleID;
    }

    public String getPassword() {
        return Password;
    }

    public String getProfileImageLink() {
        return ProfileImageLink;
    }

    public void setIsOnlyLogin(int isOnlyLogin) {
        IsOnlyLogin = isOnlyLogin;
    }
}
