/*
 * Runs a sign-up screen that collects name, email, phone and password, then checks them locally,
 * verifies the phone by one-time code and registers the account with the server. A tap on the
 * sign-up button runs checkValidation, then sendOtpMessage; a "success" reply opens the
 * verification screen through callIntent. When that screen returns RESULT_OK for request 101,
 * getCurrentAccount builds a SignUpModel and signUp posts it. A 200 reply goes to setUserInfoData,
 * which writes the profile into Preference and the module, textbook and chapter visibility rows
 * into ModuleStatusDBController, then picks the next screen. The shared ProgressDialog is shown
 * before each network call and dismissed in every callback.
 */
package com.velvitec.smartstudy.presentation.signup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SignUpModel;
import com.velvitec.smartstudy.model.SubjectStatus;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.WelcomeActivity;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.presentation.login.LoginActivity;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.presentation.login.VerifyOtpWithMsgActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.RfSendOtpMsg.RfOtpMsg;
import com.velvitec.smartstudy.repository.pojo.RfLoginError;
import com.velvitec.smartstudy.repository.pojo.rfsignup.RfSignUp;
import com.velvitec.smartstudy.repository.pojo.rftoken.CCSModule;
import com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookMaster;
import com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookPdf;
import com.velvitec.smartstudy.repository.pojo.rftoken.RfToken;
import com.velvitec.smartstudy.repository.pojo.rftoken.TextBookChapter;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;
import com.rilixtech.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import com.rilixtech.Country;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

/**
 * Activity that is both the click listener for its own buttons and the retry target for the
 * no-internet dialog, so onClick and onRetryClick are both entry points into the sign-up flow.
 */
public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {


    /**
     * Retrofit service built in onCreate; every request shown here (OTP, sign-up, token) goes
     * through it, so it must be set before any click is handled.
     */
    public RfApi apiInterface;
    public RfApi apiInterfaceforMessage;
    /**
     * Profile strings that setUserInfoData fills from the server reply; profileSatus, flag and
     * instituteStatus hold numbers turned into text so they can be compared with string literals
     * such as "2".
     */
    public String mobile,profileImage, userEndDate, profileSatus, stEmail, stphone, stUserName, stWhoAreYou, flag, instituteStatus;
    public String stinstitudeUserID, appIconImagePath, appSreachIconImagePath, splashScreenImagePath, appBrandingImagePath;
    public String stClassId, stBoardName, stClassName, stFreeTriel, stInstitudeCode;
    /**
     * Form values captured at the moment the sign-up button passes validation; getCurrentAccount
     * reads them later, after the OTP screen returns, rather than re-reading the fields.
     */
    public String email_id, password;
    public String fullName="";
    private EditText etFullName, etEmail, etPhone, etPassword, etConfirmPassword;
    private Button btnSignUp;
    private Disposable disposable;
    private ProgressDialog dialog;
    /**
     * isPasswordToShow and isConfirmPassToShow track whether each password field is shown in plain
     * text; the isRedIcon flags record that validation put the error eye icon on a field, so its
     * text watcher can replace it on the next keystroke.
     */
    private boolean isPasswordToShow = false;
    private boolean isRedIconShow = false;
    private boolean isConfirmPassToShow = false;
    private boolean isRedIconConfirmShow = false;
    /**
     * Analytics category passed with every event this screen tracks.
     */
    private String screenEvent = "Direct Signup Screen";
    private ImageView imgPassShow, imgConfirmShow;
    private TextView tv_terms,tv_privacyPolicy,instituteNameTV;
    private CountryCodePicker countryCodePicker;
    /**
     * Three forms of the phone data: countryCode carries a leading "+", countryCodeWithoutPlus is
     * the digits only as the OTP request wants them, and phoneNumber is the local number set by
     * callIntent.
     */
    public String countryCode;
    public String countryCodeWithoutPlus;
    public String phoneNumber;
    private Preference preference;
    /**
     * Class, board and medium values copied into Preference by setUserInfoData before the server
     * values overwrite them; className starts as an empty string so that first write never stores
     * null.
     */
    public String classId, className = "", boardName, boardId, mediumName, mediumId;

    /**
     * Records the typed phone into phoneNumber and opens the OTP screen for result code 101, which
     * onActivityResult matches. Setting phoneNumber here is what lets getCurrentAccount proceed
     * later, because getCurrentAccount does nothing while phoneNumber is null.
     */
    private void callIntent() {
        Bundle extras = getIntent().getExtras();
        phoneNumber = etPhone.getText().toString();
        Intent intent = new Intent(SignUpActivity.this, VerifyOtpWithMsgActivity.class);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("countryCode", countryCodeWithoutPlus);
        startActivityForResult(intent, 101);
        Utility.hideSoftKeyboard(this);
    }



    /**
     * Checks the fields in a fixed order and stops at the first failure: name, email, phone,
     * password, then confirmation. Each failure focuses the field, marks it with an error drawable
     * or red eye icon, and shows a snackbar. The method returns true only when every check passes.
     * For example, the name "Alex" has 4 characters and fails the six-character minimum, so the
     * email is never checked. Any exception while reading the views is treated like a lost
     * connection and opens the retry dialog.
     */
    private boolean checkValidation() {
        boolean isValid = false;
        try {
            String email = etEmail.getText().toString();
            String pass = etPassword.getText().toString();
            String name = etFullName.getText().toString();
            String confirmPass = etConfirmPassword.getText().toString();
            String phone = etPhone.getText().toString();

            Utility.hideSoftKeyboard(this);
            if (name.isEmpty()) {
                etFullName.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_empty));
                etFullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
            } else if (name.length() < 6) {
                etFullName.requestFocus();
                etFullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_must_be_six));
            } else if (name.length() > 50) {
                etFullName.requestFocus();
                etFullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_must_be_twenty));
            } else if (email.isEmpty()) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_empty));
            } else if (!Utility.isEmailValid(email)) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_invalid));
            } else if (phone.isEmpty()) {
                etPhone.requestFocus();
                etPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.phone_empty));
            } else if (phone.length() < 10) {
                etPhone.requestFocus();
                etPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.phone_max_ten));
            } else if (pass.isEmpty()) {
                etPassword.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_empty));
                // Sets the flag before swapping the icon, so passwordTextWatcher knows on the next
                // keystroke that the red icon must be replaced.
                isRedIconShow = true;
                imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
            } else if (pass.length() < 8) {
                etPassword.requestFocus();
                isRedIconShow = true;
                imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_less_six));
            } else if (confirmPass.isEmpty()) {
                isRedIconConfirmShow = true;
                etConfirmPassword.requestFocus();
                imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.confirm_empty));
            } else if (!confirmPass.equals(pass)) {
                isRedIconConfirmShow = true;
                etConfirmPassword.requestFocus();
                imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_doesnt_match));
            } else {
                Utility.hideSoftKeyboard(this);
                isValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showAlertInternet();
        }

        return isValid;
    }

    /**
     * Runs after OTP verification succeeds and builds the sign-up request from the values captured
     * at button time. The phone is sent in international form: with country code 91 and number
     * 9876543210 it becomes "+919876543210". The country code is read again from the picker here
     * and is not taken from the change listener's cached value.
     */
    private void getCurrentAccount() {

        if(phoneNumber!=null){

            countryCode = "+" + countryCodePicker.getSelectedCountryCode();
            String phoneNo=countryCode+phoneNumber;

            // The device identifier is sent only when RfClient.singleDeviceId is set; otherwise
            // that slot is null. Institute ID, free-trial days and activation key come from
            // Preference, so they must have been saved before this screen opens.
            if (RfClient.singleDeviceId) {
                signUp(new SignUpModel(email_id, password, phoneNo, fullName, "", "", "", "1","", Utility.androidDeveiceID(SignUpActivity.this), preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false));
            } else {
                signUp(new SignUpModel(email_id, password, phoneNo, fullName, "", "", "", "1","", null, preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false));
            }

        }

    }

    /**
     * Sets up the shared header: the title text, a login link that opens LoginActivity and closes
     * this screen, and a back arrow that only finishes this screen. Both actions log an analytics
     * event first.
     */
    private void inItHeader() {
        TextView tv_header = (TextView) findViewById(R.id.tv_header);
        ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("Sign Up");
        tv_header.setText(getResources().getString(R.string.txt_login));
        imgBack.setVisibility(View.VISIBLE);
        tv_header.setVisibility(View.VISIBLE);
        tv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Login Button Signup Screen", null);
                Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Sign Up Screen Back", null);
                finish();
            }
        });

    }

    /**
     * Binds the views and wires the listeners. Preference and the ProgressDialog are created first
     * because later callbacks and the institute-name label depend on them.
     */
    private void inItUi() {
        preference = Preference.getInstance(this);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        instituteNameTV = (TextView) findViewById(R.id.signup_institute_name);
        etFullName = (EditText) findViewById(R.id.etFullName);
        etEmail = (EditText) findViewById(R.id.etEmail);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etPassword = (EditText) findViewById(R.id.etPassword);
        etConfirmPassword = (EditText) findViewById(R.id.etConfirmPassword);
        tv_terms = (TextView) findViewById(R.id.tv_terms);
        tv_privacyPolicy = (TextView) findViewById(R.id.tv_privacyPolicy);
        // The terms and privacy labels are built from HTML so they render underlined text; both
        // open TermsWebViewActivity through onClick.
        tv_terms.setText(Html.fromHtml(Utility.getTermsConditionText(this)));
        tv_privacyPolicy.setText(Html.fromHtml("<u>Privacy Policy</u> </font>"));
        btnSignUp = (Button) findViewById(R.id.btnSignUp);
        imgPassShow = (ImageView) findViewById(R.id.imgPassShow);
        imgConfirmShow = (ImageView) findViewById(R.id.imgConfirmShow);
        countryCodePicker = findViewById(R.id.ccp);
        btnSignUp.setOnClickListener(this);
        imgPassShow.setOnClickListener(this);
        imgConfirmShow.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
        tv_privacyPolicy.setOnClickListener(this);
        // Each watcher clears the error marker that checkValidation put on its field as soon as
        // the user edits that field.
        etPassword.addTextChangedListener(passwordTextWatcher);
        etConfirmPassword.addTextChangedListener(confirmPassTextWatcher);
        etFullName.addTextChangedListener(fullNameTextWatcher);
        etPhone.addTextChangedListener(phoneTextWatcher);
        etEmail.addTextChangedListener(emailTextWatcher);
        // Keeps both country-code forms current whenever the user picks a different country.
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                countryCode = "+" + selectedCountry.getPhoneCode();
                countryCodeWithoutPlus = selectedCountry.getPhoneCode();
            }
        });

        // The heading shows the institute name saved in Preference, so a missing value appears as
        // whatever Preference returns for it.
        instituteNameTV.setText("Register with " + preference.getInstituteName());
    }

    /**
     * Requests a one-time code for the number, with country digits and local number joined without
     * "+"; code 91 and 9876543210 become "919876543210". The institute code from Preference is
     * sent too. The dialog is made non-cancelable so the user cannot start a second request while
     * one is pending.
     */
    private void sendOtpMessage(String phoneNumber) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        apiInterface.sendOtpMessage(countryCodeWithoutPlus + phoneNumber, Preference.getInstance(this).getInstituteCode()).enqueue(new Callback<RfOtpMsg>() {
            @Override
            public void onResponse(Call<RfOtpMsg> call, Response<RfOtpMsg> response) {
                RfOtpMsg mMessage = response.body();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only a body whose type is exactly "success" moves on to the verification screen.
                // Any other body, or a missing one, shows the server message or a generic error
                // and logs a failure event.
                if (mMessage != null && mMessage.getType().equals("success")) {
                    callIntent();
                } else {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Submit OTP ", "Failure");
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), mMessage != null ? mMessage.getMessage() : getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfOtpMsg> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Stores the sign-up result, refreshes the local visibility tables and chooses where to go
     * next. The token is saved first together with the class, board and medium fields, and later
     * lines overwrite those with the server's display names and IDs, so the last write wins. The
     * profile, institute and branding fields all come from getUserProfile, so this method expects
     * a non-null profile.
     */
    private void setUserInfoData(RfSignUp rfSignUp) {
        preference.setUserToken(rfSignUp.getAccessToken());
        preference.setTokenType(rfSignUp.getTokenType());
        preference.setClassName(className);
        preference.setClassId(classId);
        preference.setBoardName(boardName);
        preference.setMediumName(mediumName);
        preference.save(this);

        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Login Button Click", "Success");
        profileImage = rfSignUp.getUserProfile().getProfileImageLink();
        userEndDate = rfSignUp.getUserProfile().getUserEndDateText();
        profileSatus = String.valueOf(rfSignUp.getUserProfile().getProfileStatus());
        stEmail = rfSignUp.getUserProfile().getEmailID();
        stphone = rfSignUp.getUserProfile().getMobile();
        stUserName = rfSignUp.getUserProfile().getName();
        stWhoAreYou = String.valueOf(rfSignUp.getUserProfile().getWhoAreYou());
        flag = String.valueOf(rfSignUp.getUserProfile().getFlag());

        preference.setInstitudeID(rfSignUp.getUserProfile().getInstituteID());
        preference.setInstitudeEmail(rfSignUp.getUserProfile().getInstituteEmailID());
        preference.setInstitudePhone(rfSignUp.getUserProfile().getInstituteMobileNo());
        preference.setInstituteName(rfSignUp.getUserProfile().getInstituteName());
        // The institute code is saved only when it is non-empty, so a blank code in the reply
        // keeps the previously saved one.
        try {
            stInstitudeCode = rfSignUp.getUserProfile().getInstituteCode();
            if (stInstitudeCode != null && stInstitudeCode.length() > 0)
                preference.setInstituteCode(stInstitudeCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        preference.setActvationDate(rfSignUp.getUserProfile().getActivationDate());
        preference.setUserEndDate(rfSignUp.getUserProfile().getUserEndDateText());
        preference.setInstituteUserID(rfSignUp.getUserProfile().getInstituteUserID());
        preference.setAppIconImagePath(rfSignUp.getUserProfile().getAppIconImagePath());
        preference.setActvationKey(rfSignUp.getUserProfile().getLicenceKey());
        instituteStatus = String.valueOf(rfSignUp.getUserProfile().getInstituteStatus());

        // Names are reformatted before storing: the user name through camelCase and class, board
        // and medium through toTitleCase.
        preference.setUserName(Utility.camelCase(stUserName));
        preference.setClassName(Utility.toTitleCase(rfSignUp.getUserProfile().getClassNameDisp()));
        preference.setBoardName(Utility.toTitleCase(rfSignUp.getUserProfile().getBoardNameDisp()));
        preference.setMediumName(Utility.toTitleCase(rfSignUp.getUserProfile().getMediumNameDisp()));

                // Counters are stored as strings by joining them to an empty string; a count of 0
                // is stored as "0".
                preference.setStAnswerGivenCount(""+ rfSignUp.getUserProfile().getAnswerGivenCount());
                preference.setStTotalView(""+ rfSignUp.getUserProfile().getTotalView());
                preference.setStQuestionsAskedCount(""+ rfSignUp.getUserProfile().getQuestionsAskedCount());
                preference.setStBlogsShareCount(""+ rfSignUp.getUserProfile().getBlogsShareCount());

        preference.setBoardId(rfSignUp.getUserProfile().getBoardID());
        preference.setClassId(rfSignUp.getUserProfile().getClassID());
        preference.setMediumId(rfSignUp.getUserProfile().getMediumID());
        preference.setAppSreachIconImagePath(rfSignUp.getUserProfile().getAppSreachIconImagePath());
        preference.setSplashScreenImagePath(rfSignUp.getUserProfile().getSplashScreenImagePath());
        // Resetting this flag makes the newly saved splash image path count as not yet loaded.
        preference.setSplashLoaded(false);
        preference.setAppBrandingImagePath(rfSignUp.getUserProfile().getAppBrandingImagePath());
        preference.setUserId(rfSignUp.getUserProfile().getUserID());

        preference.setInstituteUserID(stinstitudeUserID);
        preference.setFreeTrialDays(String.valueOf(rfSignUp.getUserProfile().getFreeTrialDays()));
        preference.setMobile(rfSignUp.getUserProfile().getMobile());

        // Turns the profile end date into a boolean. A false result, together with
        // RfClient.checkUserEndDate, later routes the user to the activation-code screen.
        boolean userStatus = Utility.converDateToTimeStamp(userEndDate);

        ModuleStatusDBController dbController = ModuleStatusDBController.getInstance(SignUpActivity.this);
        // Old module status rows are wiped only when both textbook lists are present and at least
        // one has entries. For example, an empty PDF list with a master list of 3 still clears the
        // table, while two empty lists keep the old rows.
        if ((rfSignUp.getDataTextBookPdf() != null && rfSignUp.getDataTextBookMaster() != null) && (rfSignUp.getDataTextBookPdf().size() != 0 || rfSignUp.getDataTextBookMaster().size() != 0)) {
            dbController.deleteModuleStatusData();
        }

        List<CCSModule> ccsModulesList = rfSignUp.getcCSModules();

        // Each content-setting module becomes one ModuleStatus row keyed by its module code turned
        // into text, together with its show-in-app status.
        if (ccsModulesList != null) {
            for (int i = 0; i < ccsModulesList.size(); i++) {
                ModuleStatus moduleStatus = new ModuleStatus();
                moduleStatus.setModuleCode(ccsModulesList.get(i).getCustomContentSettingModuleCode() + "");
                moduleStatus.setModuleStatus(ccsModulesList.get(i).getShowInAppStatus());
                dbController.insertModule(moduleStatus);
            }
        }
        List<DataTextBookPdf> dataTextBookPdfsList = rfSignUp.getDataTextBookPdf();

        if (dataTextBookPdfsList != null) {

            // PDF textbooks are stored as subjects under the PDF module code, with visibility
            // taken from the PDF flag.
            for (int i = 0; i < dataTextBookPdfsList.size(); i++) {
                SubjectStatus subjectStatus = new SubjectStatus();
                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                subjectStatus.setSubjectID(dataTextBookPdfsList.get(i).getTextBookID());
                subjectStatus.setSubjectStatus(dataTextBookPdfsList.get(i).getPDFVisible());
                dbController.insertSubject(subjectStatus);
            }
        }

        List<DataTextBookMaster> textBookMasterList = rfSignUp.getDataTextBookMaster();
        if (textBookMasterList != null) {
            // Each textbook becomes a subject row under the textbook module code, followed by one
            // chapter row per chapter. Each chapter row links back through the textbook ID and
            // stores its show-answers flag as the chapter status.
            for (int i = 0; i < textBookMasterList.size(); i++) {
                SubjectStatus topic = new SubjectStatus();
                topic.setModuleCode(Constant.MODULE_CODE_TB);
                topic.setSubjectID(textBookMasterList.get(i).getTextBookID());
                topic.setSubjectStatus(textBookMasterList.get(i).getTextbookVisible());
                dbController.insertSubject(topic);
                List<TextBookChapter> textBookChapterList = textBookMasterList.get(i).getTextBookChapters();
                for (int k = 0; k < textBookChapterList.size(); k++) {
                    ChapterStatus status = new ChapterStatus();
                    status.setChapterID(textBookChapterList.get(k).getChapterTopicID());
                    status.setSubjectID(textBookMasterList.get(i).getTextBookID());
                    status.setChapterStatus(textBookChapterList.get(k).getShowAnswers());
                    status.setModuleCode(Constant.MODULE_CODE_TB);
                    dbController.insertChapter(status);
                }

            }
        }

        // The inactive-institute dialog is shown at this point for status "2" and again in the
        // routing block below.
        if (instituteStatus != null && instituteStatus.equals("2")) {
            Utility.dialogInstituteInactive(this);
        }

        // A profile with a null, empty or fixed constant institute ID sets
        // Constant.isNeedToShowMsg, logs out, and closes every activity in this task.
        if (rfSignUp.getUserProfile().getInstituteID() == null || rfSignUp.getUserProfile().getInstituteID().isEmpty() ||
                rfSignUp.getUserProfile().getInstituteID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
            Constant.isNeedToShowMsg = true;
            Utility.logout(SignUpActivity.this);
            finishAffinity();
        }

        if (!rfSignUp.getUserProfile().getInstituteID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
            // When RfClient.validForSingleInstitute is set, an account registered to an institute
            // other than the saved one is rejected. The dialog is shown, the token and
            // institute-code flag are cleared and saved, and the method returns before any
            // navigation.
            if (RfClient.validForSingleInstitute && !rfSignUp.getUserProfile().getInstituteID().equalsIgnoreCase(preference.getInstitudeID())) {
                Utility.dialogUserInactive(this, "2");
                preference.setUserToken(null);
                preference.setSuccessInstitudeCode(false);
                preference.save(this);
                return;
            }
            profileSatus = String.valueOf(rfSignUp.getUserProfile().getProfileStatus());
            instituteStatus = String.valueOf(rfSignUp.getUserProfile().getInstituteStatus());

            preference.setInstitudePhone(rfSignUp.getUserProfile().getInstituteMobileNo());
            preference.save(this);
            // The routing checks go in priority order: institute status "2", then an ended or
            // status-"2" profile when RfClient.checkUserEndDate is set, then an institute
            // mismatch. The last two open ActivationCodeActivity with isFromLogin set.
            if (instituteStatus.equals("2")) {
                Utility.dialogInstituteInactive(this);
            } else if (RfClient.checkUserEndDate && (profileSatus.equals("2") || !userStatus)) {
                Intent intent = new Intent(SignUpActivity.this, ActivationCodeActivity.class);
                intent.putExtra("isFromLogin", true);
                startActivity(intent);
                finish();

            } else if (RfClient.validForSingleInstitute && !rfSignUp.getUserProfile().getInstituteID().equalsIgnoreCase(preference.getInstitudeID())) {
                Intent intent = new Intent(SignUpActivity.this, ActivationCodeActivity.class);
                intent.putExtra("isFromLogin", true);
                startActivity(intent);
                finish();
            }
            // Except for status "2", this opens WelcomeActivity with CLEAR_TASK and NEW_TASK, so
            // the sign-up and login screens are removed from the back stack.
            if (instituteStatus.equals("2")) {
                Utility.dialogInstituteInactive(this);
            } else {
                Intent intent = new Intent(SignUpActivity.this, WelcomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Shows the no-internet dialog and registers this activity as its retry target, so the retry
     * button calls onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Posts the sign-up request and branches on the HTTP status code. A 200 reply with a body
     * whose getHashRegistred is false is a success and goes to setUserInfoData. Any other 200
     * reply is logged as a failure and nothing is shown to the user. A 400 reply is decoded from
     * the error body. Other codes only close the dialog.
     */
    private void signUp(SignUpModel signUpModel) {


        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        apiInterface.performSignUp(signUpModel).enqueue(new Callback<RfSignUp>() {
            @Override
            public void onResponse(Call<RfSignUp> call, Response<RfSignUp> response) {


                RfSignUp rfSignUp = response.body();

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                int responseCode = response.code();

                switch (responseCode) {
                    case 200:

                        if (rfSignUp != null && (!rfSignUp.getHashRegistred())) {

                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Direct Signup Submit", "Success");
                            setUserInfoData(rfSignUp);

                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Direct Signup Submit", "Failure");
                        }
                        break;
                    case 400:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Login Button Click", "Failure");
                        RfLoginError loginError;
                        try {
                            // The error body is read as text and parsed with Gson into
                            // RfLoginError. A description containing "suspended" opens the
                            // inactive-user dialog with "1"; any other description is shown as is.
                            // A read error from the body is only printed.
                            loginError = new Gson().fromJson(response.errorBody().string(),
                                    RfLoginError.class);
                            if (loginError.getErrorDescription().contains("suspended")) {
                                Utility.dialogUserInactive(SignUpActivity.this, "1");
                            } else {
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), loginError.getErrorDescription());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        break;
                }


            }

            @Override
            public void onFailure(Call<RfSignUp> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Requests an access token with the given credentials and grant type, and saves the token and
     * its type to Preference when the reply has one. A missing token or a transport failure closes
     * the dialog and shows the generic error.
     */
    private void token(String emailId, String pass, String grantType) {

        apiInterface.performToken(emailId, pass, grantType, false).enqueue(new Callback<RfToken>() {
            @Override
            public void onResponse(Call<RfToken> call, Response<RfToken> response) {
                RfToken rfToken = response.body();
                if (rfToken != null && rfToken.getAccessToken() != null) {
                    preference.setUserToken(rfToken.getAccessToken());
                    preference.setTokenType(rfToken.getTokenType());
                    preference.save(SignUpActivity.this);


                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfToken> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });

    }


    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.imgPassShow:
                if (!isPasswordToShow) {
                    isPasswordToShow = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));

                } else {
                    isPasswordToShow = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                etPassword.setSelection(etPassword.getText().length());
                break;

            case R.id.imgConfirmShow:
                if (!isConfirmPassToShow) {
                    isConfirmPassToShow = true;
                    etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    isConfirmPassToShow = false;
                    etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                etConfirmPassword.setSelection(etConfirmPassword.getText().length());
                break;

            case R.id.btnSignUp:
                if (checkValidation()) {
                    if (Utility.checkInternetConnection(this)) {
                        // The form values are copied into fields here because the actual sign-up
                        // call happens later, in getCurrentAccount after the OTP screen returns.
                        // An exception while reading the picker or sending the request is only
                        // printed.
                        email_id = etEmail.getText().toString();
                        password = etPassword.getText().toString();
                        mobile=etPhone.getText().toString();
                        fullName=etFullName.getText().toString();
                        try {
                            countryCodeWithoutPlus = countryCodePicker.getSelectedCountryCode();
                            sendOtpMessage(mobile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        showAlertInternet();
                    }
                }
                break;
            case R.id.tv_terms:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Terms & Condition Direct Signup Screen", null);
                intent = new Intent(SignUpActivity.this, TermsWebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacyPolicy:
                intent = new Intent(SignUpActivity.this, TermsWebViewActivity.class);
                intent.putExtra("url", getResources().getString(R.string.policy_web_view));
                startActivity(intent);
                break;
        }
    }


    private TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            if (isRedIconShow) {
                isRedIconShow = false;
                if (isPasswordToShow) {
                    isPasswordToShow = false;
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    isPasswordToShow = true;
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                etPassword.setSelection(etPassword.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher confirmPassTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (isRedIconConfirmShow) {
                isRedIconConfirmShow = false;
                if (isConfirmPassToShow) {
                    isConfirmPassToShow = false;
                    imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    isConfirmPassToShow = true;
                    imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                etConfirmPassword.setSelection(etConfirmPassword.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher fullNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            etFullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            etPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        apiInterfaceforMessage = ApiClient.getClientMsg().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        inItHeader();
        inItUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the OTP verification screen started from callIntent()
        if (requestCode == 101) {
            // Only a successful return from the verification screen continues to sign-up; a cancel
            // leaves the form as it is.
            if (resultCode == RESULT_OK) {
                getCurrentAccount();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Releases the RxJava subscription, if one is held, whenever the screen goes to the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }

    }
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {

            String emailId=etEmail.getText().toString();
            String pass=etPassword.getText().toString();
            String phone=etPhone.getText().toString();
            String name=etFullName.getText().toString();
            signUp(new SignUpModel(emailId, pass,phone, name, "", "", "", "1","", null, preference.getInstitudeID(), preference.getFreeTrialDays(), preference.getActvationKey(), false));

        }
    }


}
