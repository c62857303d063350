/*
 * Signs a user in by email and password: the fields are checked locally, then Retrofit sends the
 * credentials and the device id to request a token. On success the token, profile and institute
 * details go into the shared Preference store. The module, textbook and chapter visibility rows in
 * ModuleStatusDBController are replaced from the response. Checks on institute ID, institute
 * status, profile status, end date and registration type then choose between a dialog, the
 * activation-code screen or gotoNext. gotoNext reads the stored board, medium and class IDs and
 * either opens a chooser screen or calls getDefaultDiscount, which refreshes the same visibility
 * rows and opens the home tabs.
 */
package com.velvitec.smartstudy.presentation.login;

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
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SubjectStatus;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.signup.SignUpActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.RfLoginError;
import com.velvitec.smartstudy.repository.pojo.rftoken.CCSModule;
import com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookMaster;
import com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookPdf;
import com.velvitec.smartstudy.repository.pojo.rftoken.RfToken;
import com.velvitec.smartstudy.repository.pojo.rftoken.TextBookChapter;
import com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode.RfUpdateInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

/**
 * Handles clicks for every tappable view through one onClick switch. It implements
 * Utility.onRetryButtonClick so that the no-internet dialog from showAlertInternet can call back
 * into onRetryClick.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {

    private EditText etEmail, etPassword;
    private Button btnLogin;
    private TextView tvForgot, tv_terms, instituteNameTV, tv_privacyPolicy;
    private ProgressDialog dialog;
    private CompositeDisposable disposable = new CompositeDisposable();
    private String screenEvent = "Direct Login Screen";
    /**
     * True while the password is drawn as plain text. The eye icon click toggles it, and
     * passwordTextWatcher can also flip it when it replaces the red error icon.
     */
    private boolean isPasswdToShow = false;
    private Preference preference;
    private ImageView imgShow;
    public RfApi apiInterface;
    public ProgressDialog progressDialog;
    /**
     * Set by checkValidation when a password error puts the red eye icon up. passwordTextWatcher
     * reads it on the next edit and clears it, so its icon swap runs only once per validation
     * failure.
     */
    private boolean isRedIconShow = false;

    /**
     * In a Java multi-declaration the initializer binds only to the last name, so stInstitudeCode
     * starts as "" and the other fields on this line start as null. Most of these are filled from
     * the login profile inside callLogin.
     */
    public String profileImage, userEndDate, profileSatus, stEmail, stphone, stInstitudeCode = "";
    public String stUserName, stWhoAreYou, flag, instituteStatus;
    public String appIconImagePath, appSreachIconImagePath, splashScreenImagePath, appBrandingImagePath;
    public String stinstitudeUserID, stClassId, stFreeTriel;
    public String stClassName, stBoardName;


    /**
     * Only acts while isRedIconShow is set. The first keystroke after a password validation error
     * clears the flag, swaps the red icon for an eye icon chosen from isPasswdToShow, and flips
     * that flag.
     */
    private TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isRedIconShow) {
                isRedIconShow = false;
                if (isPasswdToShow) {
                    isPasswdToShow = false;
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    isPasswdToShow = true;
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                // Keeps the caret at the end of the typed password after the icon swap.
                etPassword.setSelection(etPassword.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Any edit to the email field removes the error drawable that checkValidation put on its right
     * side, so the red mark disappears as soon as the user starts correcting.
     */
    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * apiInterface is built before the UI is wired, so every click handler and network method
     * below can use it. The screen view is tracked under screenEvent, and the same name tags every
     * later analytics event here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initHeader();
        inItUi();
    }


    /**
     * The title is fixed to "Login". The sign-up link in the header is hidden, but still laid out,
     * when the launching intent carries isOnlyLogin=true.
     */
    private void initHeader() {
        TextView tvHeader = findViewById(R.id.tv_header);
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView tv_title = findViewById(R.id.title);
        tv_title.setText("Login");
        imgBack.setVisibility(View.VISIBLE);
        if (getIntent().getBooleanExtra("isOnlyLogin", false))
            tvHeader.setVisibility(View.INVISIBLE);
        else
            tvHeader.setVisibility(View.VISIBLE);
        tvHeader.setText(getResources().getString(R.string.txt_signup));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Login Screen Back", null);
                // Back simply closes this screen and records nothing beyond the analytics event.
                finish();
            }
        });
        tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Direct Signup Login Screen", null);
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                startActivity(intent);
                // The screen finishes after starting sign-up, so pressing back on sign-up does not
                // return here.
                finish();
            }
        });
    }

    /**
     * preference is assigned here rather than in a field initializer because
     * Preference.getInstance needs this context. Every later method relies on it being set first.
     */
    private void inItUi() {
        preference = Preference.getInstance(this);
        instituteNameTV = findViewById(R.id.login_institute_name);
        tvForgot = findViewById(R.id.tvForgot);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        tv_terms = findViewById(R.id.tv_terms);
        tv_privacyPolicy = findViewById(R.id.tv_privacyPolicy);
        // Both links are rendered from HTML so they show underlined text. Their taps are handled
        // in onClick by view id.
        tv_terms.setText(Html.fromHtml(Utility.getTermsConditionText(this)));
        tv_privacyPolicy.setText(Html.fromHtml("<u>Privacy Policy</u> </font>"));
        imgShow = findViewById(R.id.imgShow);
        // A single ProgressDialog serves both callLogin and updateInstitudeCode.
        // getDefaultDiscount creates its own progressDialog instead.
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        etEmail.addTextChangedListener(emailTextWatcher);
        etPassword.addTextChangedListener(passwordTextWatcher);
        btnLogin.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
        imgShow.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
        tv_privacyPolicy.setOnClickListener(this);
        // The institute name shows only in normal mode and only when a non-empty name is already
        // stored. Otherwise the view is made INVISIBLE, so the layout keeps its space.
        if (getIntent().getBooleanExtra("isOnlyLogin", false)) {
            instituteNameTV.setVisibility(View.INVISIBLE);
        } else {
            if (preference.getInstituteName() != null && !preference.getInstituteName().isEmpty()) {
                instituteNameTV.setText(preference.getInstituteName());
            } else {
                instituteNameTV.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Dispatches on view id. The Intent created first is replaced in the branches that navigate.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.imgShow:
                // Switching the TransformationMethod is what reveals or masks the characters. The
                // icon and isPasswdToShow are updated together so the next tap takes the opposite
                // branch.
                if (!isPasswdToShow) {
                    isPasswdToShow = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    isPasswdToShow = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                // Setting a new transformation method moves the caret to the start of the field,
                // so it is put back at the end of the text.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_terms:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Terms & Condition Login Screen", null);
                intent = new Intent(LoginActivity.this, TermsWebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.btnLogin:
                // Nothing happens on failed validation beyond the messages checkValidation shows.
                // On success the keyboard is hidden and connectivity is checked before any
                // request.
                if (checkValidation()) {
                    Logging.hideKeyboard(LoginActivity.this);
                    if (Utility.checkInternetConnection(LoginActivity.this)) {
                        final String email = etEmail.getText().toString();
                        final String password = etPassword.getText().toString();
                        // The email and password are written to Preference before the request is
                        // sent. They therefore stay stored even if the server rejects the login.
                        preference.setEmailId(email);
                        preference.setPassword(password);
                        // The Android device id is sent with the credentials. The server uses it
                        // for its other-device flags, which are checked in callLogin.
                        String device_id = Utility.androidDeveiceID(this);
                        callLogin(device_id, email, password);
                    } else {
                        showAlertInternet();
                    }
                }
                break;
            case R.id.tvForgot:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Forgot Password Click", null);
                Intent i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                // The isOnlyLogin mode is passed on to the forgot-password screen, and this screen
                // then finishes.
                i.putExtra("isOnlyLogin", getIntent().getBooleanExtra("isOnlyLogin", false));
                startActivity(i);
                finish();
                break;
            case R.id.tv_privacyPolicy:
                Intent privacy = new Intent(LoginActivity.this, TermsWebViewActivity.class);
                // Reuses TermsWebViewActivity with a url extra taken from a string resource. The
                // terms branch above sends no url extra.
                privacy.putExtra("url", getResources().getString(R.string.policy_web_view));
                startActivity(privacy);
                break;
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure. Email: empty, then
     * format. Password: empty, then shorter than six characters. Each failure focuses the field,
     * marks it with an error icon and shows a snackbar. Example: an email that passes
     * Utility.isEmailValid with password "12345" reaches the length check, 5 < 6, so the method
     * returns false and the red eye icon is shown.
     */
    private boolean checkValidation() {
        boolean valid = false;
        try {
            final String email = etEmail.getText().toString();
            final String password = etPassword.getText().toString();
            Utility.hideSoftKeyboard(this);

            if (email.isEmpty()) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_empty));
            } else if (!Utility.isEmailValid(email)) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.email_invalid));
            } else if (password.isEmpty()) {
                // isRedIconShow is set only in the two password branches, because only those
                // replace the eye icon with the error icon.
                isRedIconShow = true;
                etPassword.requestFocus();
                imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_empty));
            } else if (password.length() < 6) {
                etPassword.requestFocus();
                isRedIconShow = true;
                imgShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_less_six));
            } else {
                Utility.hideSoftKeyboard(this);
                valid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showAlertInternet();
        }

        return valid;
    }

    /**
     * Any RESULT_OK continues to gotoNext whatever the requestCode was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            gotoNext();
        }
    }

    /**
     * Shows a non-cancelable progress dialog and queues performToken asynchronously. Retrofit on
     * Android delivers both callbacks on the main thread, so they can touch views and Preference
     * directly.
     */
    private void callLogin(String device_id, final String email, final String password) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        apiInterface.performToken(device_id, email, password, false).enqueue(new Callback<RfToken>() {
            @Override
            public void onResponse(Call<RfToken> call1, Response<RfToken> response) {
                // Retrofit leaves body() null for non-2xx responses. The error text then has to
                // come from errorBody.
                RfToken loginResponse = response.body();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // A missing body and a body without an access token both count as a failed login.
                if (loginResponse == null || loginResponse.getAccessToken() == null) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Login Button Click", "Failure");
                    try {
                        Gson gson = new Gson();
                        // The error body is parsed with Gson into RfLoginError. If it is absent or
                        // has no description, the generic something_wrong text is used. Reading
                        // errorBody().string() can throw IOException, which is only printed, so no
                        // message appears in that case.
                        RfLoginError loginError = response.errorBody() != null ? gson.fromJson(response.errorBody().string(), RfLoginError.class) : null;
                        String errorDescription = loginError != null && loginError.getErrorDescription() != null ? loginError.getErrorDescription() : getResources().getString(R.string.something_wrong);
                        // A description containing "suspended" opens the user-inactive dialog with
                        // argument "1" instead of showing a snackbar.
                        if (errorDescription.contains("suspended")) {
                            Utility.dialogUserInactive(LoginActivity.this, "1");
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), errorDescription);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Login Button Click", "Success");
                    // Both other-device flags are checked before anything is stored. In either
                    // case a popup is shown and neither the token nor the profile is saved.
                    if (loginResponse.getIsUserActiveOnOtherDevice()) {
                        Utility.singleDeviceNewUserPopup(LoginActivity.this);
                    } else if (loginResponse.getIsLoggedinFromOtherDevice()) {
                        Utility.singleDeviceLoginPopup(LoginActivity.this);
                    } else {
                        // The token and its type are stored first. Everything after this reads the
                        // profile from getUserProfile() and assumes it is present.
                        preference.setUserToken(loginResponse.getAccessToken());
                        preference.setTokenType(loginResponse.getTokenType());
                        profileImage = loginResponse.getUserProfile().getProfileImageLink();
                        userEndDate = loginResponse.getUserProfile().getUserEndDateText();
                        profileSatus = String.valueOf(loginResponse.getUserProfile().getProfileStatus());
                        stEmail = loginResponse.getUserProfile().getEmailID();
                        stphone = loginResponse.getUserProfile().getMobile();
                        stUserName = loginResponse.getUserProfile().getName();
                        stWhoAreYou = String.valueOf(loginResponse.getUserProfile().getWhoAreYou());
                        flag = String.valueOf(loginResponse.getUserProfile().getFlag());
                        preference.setMobile(stphone);
                        // The single-institute check below compares the login's institute with
                        // the one this device was registered with, read before it is replaced.
                        String stDeviceInstitudeID = preference.getInstitudeID();
                        preference.setInstitudeID(loginResponse.getUserProfile().getInstituteID());
                        preference.setInstitudeEmail(loginResponse.getUserProfile().getInstituteEmailID());
                        preference.setInstitudePhone(loginResponse.getUserProfile().getInstituteMobileNo());
                        preference.setInstituteName(loginResponse.getUserProfile().getInstituteName());
                        preference.setInstitudeEmail(loginResponse.getUserProfile().getInstituteEmailID());
                        preference.setInstituteMobileNo(loginResponse.getUserProfile().getInstituteMobileNo());

                        // The institute code is stored only when non-empty. A blank code in the
                        // response therefore keeps whatever code was stored earlier.
                        try {
                            stInstitudeCode = loginResponse.getUserProfile().getInstituteCode();
                            if (stInstitudeCode != null && stInstitudeCode.length() > 0) {
                                preference.setInstituteCode(stInstitudeCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        preference.setActvationDate(loginResponse.getUserProfile().getActivationDate());
                        preference.setUserEndDate(loginResponse.getUserProfile().getUserEndDateText());
                        preference.setInstituteUserID(loginResponse.getUserProfile().getInstituteUserID());
                        preference.setAppIconImagePath(loginResponse.getUserProfile().getAppIconImagePath());
                        preference.setActvationKey(loginResponse.getUserProfile().getLicenceKey());
                        instituteStatus = String.valueOf(loginResponse.getUserProfile().getInstituteStatus());
                        // The name is camel-cased and the display names are title-cased before
                        // storing, so other screens read them already formatted.
                        preference.setUserName(Utility.camelCase(stUserName));
                        preference.setClassName(Utility.toTitleCase(loginResponse.getUserProfile().getClassNameDisp()));
                        preference.setBoardName(Utility.toTitleCase(loginResponse.getUserProfile().getBoardNameDisp()));
                        preference.setMediumName(Utility.toTitleCase(loginResponse.getUserProfile().getMediumNameDisp()));

                        // The counters are turned into strings by concatenating with "".
                        preference.setStAnswerGivenCount("" + loginResponse.getUserProfile().getAnswerGivenCount());
                        preference.setStTotalView("" + loginResponse.getUserProfile().getTotalView());
                        preference.setStQuestionsAskedCount("" + loginResponse.getUserProfile().getQuestionsAskedCount());
                        preference.setStBlogsShareCount("" + loginResponse.getUserProfile().getBlogsShareCount());
                        preference.setBoardId(loginResponse.getUserProfile().getBoardID());
                        preference.setClassId(loginResponse.getUserProfile().getClassID());
                        preference.setMediumId(loginResponse.getUserProfile().getMediumID());

                        preference.setAppSreachIconImagePath(loginResponse.getUserProfile().getAppSreachIconImagePath());
                        preference.setSplashScreenImagePath(loginResponse.getUserProfile().getSplashScreenImagePath());
                        preference.setSplashLoaded(false);
                        preference.setAppBrandingImagePath(loginResponse.getUserProfile().getAppBrandingImagePath());
                        preference.setUserId(loginResponse.getUserProfile().getUserID());
                        preference.setUserRegisteredFor(String.valueOf(loginResponse.getUserProfile().getUserRegisteredFor()));


                        preference.setInstituteUserID(stinstitudeUserID);
                        String freeTriDay = String.valueOf(loginResponse.getUserProfile().getFreeTrialDays());
                        preference.setFreeTrialDays(freeTriDay);
                        // Persists everything set so far before any dialog or navigation below.
                        // The early-exit paths still leave the new token saved.
                        preference.save(LoginActivity.this);
                        // This boolean is used only in the end-date branch further down, where a
                        // false value sends the user to ActivationCodeActivity when
                        // RfClient.checkUserEndDate is on.
                        boolean date = Utility.converDateToTimeStamp(userEndDate);
                        // Institute status "2" shows the inactive-institute dialog, but the method
                        // does not return here, so storing and the later checks still run.
                        if (instituteStatus != null && instituteStatus.equals("2")) {
                            Utility.dialogInstituteInactive(LoginActivity.this);
                        }

                        // A null, empty or all-zero institute ID sets Constant.isNeedToShowMsg,
                        // logs out and closes every activity in the task with finishAffinity. The
                        // return keeps the database and navigation steps below from running.
                        if (loginResponse.getUserProfile().getInstituteID() == null || loginResponse.getUserProfile().getInstituteID().isEmpty() || loginResponse.getUserProfile().getInstituteID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                            Constant.isNeedToShowMsg = true;
                            Utility.logout(LoginActivity.this);
                            finishAffinity();
                            return;
                        }
                        final ModuleStatusDBController instance = ModuleStatusDBController.getInstance(LoginActivity.this);
                        preference.save(LoginActivity.this);
                        // Old visibility rows are deleted only when both textbook lists are
                        // non-null and at least one is non-empty. Example: an empty PDF list with
                        // three master entries deletes. A null PDF list skips the delete, and the
                        // new rows are inserted alongside the existing ones.
                        if (loginResponse.getDataTextBookPdf() != null && loginResponse.getDataTextBookMaster() != null && (loginResponse.getDataTextBookPdf().size() != 0 || loginResponse.getDataTextBookMaster().size() != 0)) {
                            instance.deleteModuleStatusData();
                        }


                        List<DataTextBookPdf> dataTextBookPdf;
                        List<DataTextBookMaster> dataTextBookMaster;

                        // One ModuleStatus row is written per content-setting module, with its
                        // code turned into a string and its show-in-app flag.
                        List<CCSModule> cCSModules = loginResponse.getcCSModules();
                        if (cCSModules != null) {
                            for (int i = 0; i < cCSModules.size(); i++) {
                                ModuleStatus moduleStatus = new ModuleStatus();
                                moduleStatus.setModuleCode("" + cCSModules.get(i).getCustomContentSettingModuleCode());
                                moduleStatus.setModuleStatus(cCSModules.get(i).getShowInAppStatus());
                                instance.insertModule(moduleStatus);
                            }
                        }

                        // PDF textbooks are recorded as subjects under MODULE_CODE_TB_PDF with
                        // their PDF visibility flag.
                        dataTextBookPdf = loginResponse.getDataTextBookPdf();
                        if (dataTextBookPdf != null) {
                            for (int i = 0; i < dataTextBookPdf.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                                subjectStatus.setSubjectID(dataTextBookPdf.get(i).getTextBookID());
                                subjectStatus.setSubjectStatus(dataTextBookPdf.get(i).getPDFVisible());
                                instance.insertSubject(subjectStatus);
                            }
                        }
                        // Master textbooks are recorded under MODULE_CODE_TB. Each textbook also
                        // gets one ChapterStatus row per chapter, keyed by chapter topic ID and
                        // textbook ID, carrying the show-answers flag.
                        dataTextBookMaster = loginResponse.getDataTextBookMaster();
                        if (dataTextBookMaster != null) {
                            for (int i = 0; i < dataTextBookMaster.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                subjectStatus.setSubjectID(dataTextBookMaster.get(i).getTextBookID());
                                subjectStatus.setSubjectStatus(dataTextBookMaster.get(i).getTextbookVisible());
                                instance.insertSubject(subjectStatus);

                                List<TextBookChapter> textBookChapters = dataTextBookMaster.get(i).getTextBookChapters();
                                for (int a = 0; a < textBookChapters.size(); a++) {
                                    ChapterStatus chapterStatus = new ChapterStatus();
                                    chapterStatus.setChapterID(textBookChapters.get(a).getChapterTopicID());
                                    chapterStatus.setSubjectID(dataTextBookMaster.get(i).getTextBookID());
                                    chapterStatus.setChapterStatus(textBookChapters.get(a).getShowAnswers());
                                    chapterStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                    instance.insertChapter(chapterStatus);
                                }
                            }
                        }

                        if (!loginResponse.getUserProfile().getInstituteID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                            // stDeviceInstitudeID holds the institute stored before this login.
                            // Example: the device held institute A and the login returns B, so
                            // with validForSingleInstitute on, the user-inactive dialog "2"
                            // appears, the token is cleared and saved, and navigation stops.
                            // String.equalsIgnoreCase(null) is false, so a device with no stored
                            // institute is rejected the same way.
                            if (RfClient.validForSingleInstitute && !loginResponse.getUserProfile().getInstituteID().equalsIgnoreCase(stDeviceInstitudeID)) {
                                Utility.dialogUserInactive(LoginActivity.this, "2");
                                preference.setUserToken(null);
                                preference.setSuccessInstitudeCode(false);
                                preference.save(LoginActivity.this);
                            } else {
                                // Both statuses are re-read as strings from the profile. The
                                // institute phone is stored and saved again before the branch
                                // chain below.
                                String userStatus = String.valueOf(loginResponse.getUserProfile().getProfileStatus());
                                String instituteStatus = String.valueOf(loginResponse.getUserProfile().getInstituteStatus());
                                preference.setInstitudePhone(loginResponse.getUserProfile().getInstituteMobileNo());
                                preference.save(LoginActivity.this);
                                // Checked in this order: institute status "2" shows a dialog.
                                // Then, with checkUserEndDate on and registered-for not "3",
                                // profile status "2" or a false date opens ActivationCodeActivity
                                // with isFromLogin. Then the single-institute comparison against
                                // the stored ID also opens it. Only when all three pass does the
                                // flow reach gotoNext.
                                if (instituteStatus.equals("2")) {
                                    Utility.dialogInstituteInactive(LoginActivity.this);
                                } else if (RfClient.checkUserEndDate &&
                                        !preference.getUserRegisteredFor().equals("3") &&
                                        (userStatus.equals("2") || !date)) {
                                    Intent intentActivationCode = new Intent(LoginActivity.this, ActivationCodeActivity.class);
                                    intentActivationCode.putExtra("isFromLogin", true);
                                    startActivity(intentActivationCode);
                                    // Finishing here means back from the activation screen does
                                    // not return to login. Its RESULT_OK path in onActivityResult
                                    // is only reached if it is started for a result elsewhere.
                                    finish();
                                } else if (RfClient.validForSingleInstitute && !loginResponse.getUserProfile().getInstituteID().equalsIgnoreCase(preference.getInstitudeID())) {
                                    Intent intentActivationCode = new Intent(LoginActivity.this, ActivationCodeActivity.class);
                                    intentActivationCode.putExtra("isFromLogin", true);
                                    startActivity(intentActivationCode);
                                    finish();
                                } else {
                                    gotoNext();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RfToken> call, Throwable t) {

                call.cancel();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Utility.showErrorSnackBar(findViewById(android.R.id.content),
                        getResources().getString(R.string.something_wrong));
            }
        });

    }


    /**
     * IDs equal to the all-zero GUID are treated as null. Board null opens ChooseBoard. A
     * non-empty board with a null class opens ChooseClass. Board, medium and class all non-empty
     * call getDefaultDiscount. Anything else opens ChooseBoard, for example board "B1" and class
     * "C1" with medium null, or an empty board string. The three task flags clear the back stack
     * so back cannot return to login.
     */
    private void gotoNext() {
        String boardID = preference.getBoardId();
        if (boardID != null && boardID.equals("00000000-0000-0000-0000-000000000000"))
            boardID = null;

        String mediumID = preference.getMediumId();
        if (mediumID != null && mediumID.equals("00000000-0000-0000-0000-000000000000"))
            mediumID = null;

        String classID = preference.getClassId();
        if (classID != null && classID.equals("00000000-0000-0000-0000-000000000000"))
            classID = null;
        if (boardID == null) {
            Intent intent = new Intent(LoginActivity.this, ChooseBoardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (boardID.length() > 0 && classID == null) {
            Intent intent = new Intent(LoginActivity.this, ChooseClassActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (boardID.length() > 0 && mediumID != null && mediumID.length() > 0 && classID != null && classID.length() > 0) {
            // Only this branch stays on the login screen while a request runs. getDefaultDiscount
            // decides the final navigation itself.
            getDefaultDiscount();
        } else {
            Intent intent = new Intent(LoginActivity.this, ChooseBoardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }

    private void updateInstitudeCode(final String deveiceId, final String instituteCode, final String userId, final RfUserProfile loginResponse) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        final Call<RfUpdateInstitudeCode> call = apiInterface.upDateInstitudeCode(deveiceId, instituteCode, userId);
        call.enqueue(new Callback<RfUpdateInstitudeCode>() {
            @Override
            public void onResponse(Call<RfUpdateInstitudeCode> call, Response<RfUpdateInstitudeCode> r) {

                RfUpdateInstitudeCode instituteCode = r.body();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (instituteCode != null && instituteCode.getSuccess() != null) {
                    boolean success = instituteCode.getSuccess();
                }


            }

            @Override
            public void onFailure(Call<RfUpdateInstitudeCode> call, Throwable t) {

                call.cancel();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Utility.showErrorSnackBar(findViewById(android.R.id.content),
                        getResources().getString(R.string.username_wrong));

            }
        });
    }

    /**
     * Shows the no-internet dialog and registers this activity as its retry listener, so
     * onRetryClick runs when the user taps retry.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Repeats the login with the current field contents only when a connection is now available.
     * It skips checkValidation and does not store the credentials again.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            final String email = etEmail.getText().toString();
            final String password = etPassword.getText().toString();
            String device_id = Utility.androidDeveiceID(this);
            callLogin(device_id, email, password);
        }
    }

    /**
     * Disposes any subscriptions held in the composite whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.hideSoftKeyboard(this);
    }


    /**
     * Sends a second request authenticated with the stored header token and carrying the stored
     * institute, class and sync date. On success it refreshes the visibility rows, stores the
     * whole response and a new sync date, and opens the home tabs. Any exception while building
     * the request is caught and ignored, and the dialog may stay shown.
     */
    private void getDefaultDiscount() {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.pleasewait));
            progressDialog.show();
            String device_id = Utility.androidDeveiceID(this);
            String token = preference.getHeader();
            String instituteId = preference.getInstitudeID();
            String classId = preference.getClassId();
            // The sync date is sent as a string built by concatenating with "".
            String syncDate = "" + preference.getSyncDate();
            final Call<GetDefaultDiscountResponse> call = apiInterface.rfDefaultDiscount(token, instituteId, classId, syncDate, device_id, false);

            call.enqueue(new Callback<GetDefaultDiscountResponse>() {
                @Override
                public void onResponse(Call<GetDefaultDiscountResponse> call, Response<GetDefaultDiscountResponse> r) {
                    GetDefaultDiscountResponse termsConditionResponse = r.body();
                    // The dialog is dismissed before the body is checked, so every response path
                    // leaves no spinner behind.
                    progressDialog.dismiss();
                    if (termsConditionResponse == null) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content),
                                getResources().getString(R.string.something_wrong));
                        return;
                    }

                    // The other-device checks come before the success flag, as in callLogin. A
                    // popup then replaces navigation and no data is stored.
                    if (termsConditionResponse.isUserActiveOnOtherDevice()) {
                        Utility.singleDeviceNewUserPopup(LoginActivity.this);
                    } else if (termsConditionResponse.isLogeedinFromOtherDevice) {
                        Utility.singleDeviceLoginPopup(LoginActivity.this);
                    } else if (termsConditionResponse.getSuccess() != null && termsConditionResponse.getSuccess()) {
                        // When success is null or false, nothing is stored or opened after the
                        // dialog closes, so the user stays on the login screen.
                        final ModuleStatusDBController instance = ModuleStatusDBController.getInstance(LoginActivity.this);
                        // Stricter than the delete condition in callLogin. All four lists must be
                        // non-null and at least one non-empty. Example: non-empty textbook lists
                        // with a null paper-set list skip the delete.
                        if (termsConditionResponse.getDataTextBookPdf() != null && termsConditionResponse.getDataTextBookMaster() != null && termsConditionResponse.getDataPapersetModels() != null && termsConditionResponse.getDataQuestionBankChapterList() != null && (termsConditionResponse.getDataTextBookPdf().size() != 0 || termsConditionResponse.getDataTextBookMaster().size() != 0 || termsConditionResponse.getDataPapersetModels().size() != 0 || termsConditionResponse.getDataQuestionBankChapterList().size() != 0))
                            instance.deleteModuleStatusData();
                        List<GetDefaultDiscountResponse.CCSModule> cCSModules = termsConditionResponse.getcCSModules();

                        if (cCSModules != null) {
                            for (int i = 0; i < cCSModules.size(); i++) {
                                ModuleStatus moduleStatus = new ModuleStatus();
                                moduleStatus.setModuleCode("" + cCSModules.get(i).getCustomContentSettingModuleCode());
                                moduleStatus.setModuleStatus(cCSModules.get(i).getShowInAppStatus());
                                instance.insertModule(moduleStatus);
                            }
                        }

                        List<GetDefaultDiscountResponse.DataTextBookPdf> dataTextBookPdf = termsConditionResponse.getDataTextBookPdf();
                        if (dataTextBookPdf != null) {
                            for (int i = 0; i < dataTextBookPdf.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                                subjectStatus.setSubjectID(dataTextBookPdf.get(i).getTextBookID());
                                subjectStatus.setSubjectStatus(dataTextBookPdf.get(i).getPDFVisible());
                                instance.insertSubject(subjectStatus);
                            }
                        }
                        List<GetDefaultDiscountResponse.DataTextBookMaster> dataTextBookMaster = termsConditionResponse.getDataTextBookMaster();
                        if (dataTextBookMaster != null) {
                            for (int i = 0; i < dataTextBookMaster.size(); i++) {
                                SubjectStatus subjectStatus = new SubjectStatus();
                                subjectStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                subjectStatus.setSubjectID(dataTextBookMaster.get(i).getTextBookID());
                                subjectStatus.setSubjectStatus(dataTextBookMaster.get(i).getTextbookVisible());
                                instance.insertSubject(subjectStatus);

                                List<GetDefaultDiscountResponse.TextBookChapter> textBookChapters = dataTextBookMaster.get(i).getTextBookChapters();
                                // The null check in the loop condition lets a textbook without a
                                // chapter list add its subject row and skip chapters.
                                for (int a = 0; textBookChapters != null && a < textBookChapters.size(); a++) {
                                    ChapterStatus chapterStatus = new ChapterStatus();
                                    chapterStatus.setChapterID(textBookChapters.get(a).getChapterTopicID());
                                    chapterStatus.setSubjectID(dataTextBookMaster.get(i).getTextBookID());
                                    chapterStatus.setChapterStatus(textBookChapters.get(a).getShowAnswers());
                                    chapterStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                    instance.insertChapter(chapterStatus);
                                }
                            }
                        }

                        // The HomeTabActivity extra FromLogin is "1". startActivity returns at
                        // once, so the Preference writes below finish before finishAffinity closes
                        // this screen.
                        Intent intent = new Intent(LoginActivity.this, HomeTabActivity.class);
                        intent.putExtra("FromLogin", "1");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                        // The full response is kept through Preference so later screens can read
                        // the default-discount data without a new request.
                        Preference.setDefaultDiscountData(termsConditionResponse, getApplicationContext());
                        // The stored sync date is updated and saved, so the next
                        // getDefaultDiscount call sends the new value.
                        preference.setSyncDate(Utility.getSyncDate());
                        preference.save(getApplicationContext());
                        finishAffinity();
                    }
                }

                @Override
                public void onFailure(Call<GetDefaultDiscountResponse> call, Throwable t) {
                    // Only cancels the call and dismisses the dialog. The user stays on the login
                    // screen and no message is shown.
                    call.cancel();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
        }
    }
}
