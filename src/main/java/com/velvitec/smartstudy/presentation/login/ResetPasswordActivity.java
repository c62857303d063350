/*
 * Lets a user set a new password after an OTP step and then signs them in with it. The OTP and
 * email come from the launching intent. The button checks both fields and connectivity, then posts
 * email, OTP and new password to the reset endpoint. If the server reports success, the same email
 * and password go to the token endpoint, and the returned token and profile are written to
 * Preference. The user is then sent to board choice, class choice or the home tabs depending on
 * which ids are stored.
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
import com.velvitec.smartstudy.model.SetPassword;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfotp.RfOtp;
import com.velvitec.smartstudy.repository.pojo.rftoken.RfToken;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for every tappable view, and as the retry target for the
 * connectivity dialog that showAlertInternet registers through Utility.setOnRetryClick.
 */
public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {
    private Button btChangePassword;
    private EditText etPassword, etConfirmPassword;
    private ImageView imgPassShow, imgConfirmShow;
    /**
     * Tracks whether the password field is shown as plain text; each eye tap flips it and swaps
     * the icon to match.
     */
    private boolean isPasswordToShow = false;
    /**
     * Set by checkValidation when the password field fails a check and its eye icon is replaced by
     * the error icon; passwordTextWatcher reads and clears it on the next edit.
     */
    private boolean isRedIconShow = false;
    private boolean isConfirmPassToShow = false;
    /**
     * Same role as isRedIconShow, but for the confirm field and confirmPassTextWatcher.
     */
    private boolean isRedIconConfirmShow = false;
    /**
     * Filled from the intent in inItUi; getStringExtra gives null when an extra is absent, and
     * that null is then passed into SetPassword as is.
     */
    private String otp;
    private String email;
    public String instituteStatus;
    /**
     * Set just before resetPassword runs, because the reset callback later passes this field, not
     * the text box, to callLogin.
     */
    private String password;
    private ProgressDialog dialog;
    private Disposable disposable;
    public RfApi apiInterface;
    private Preference preference;
    private TextView tv_terms, tv_privacyPolicy;

    /**
     * These public profile strings are filled from the token response in callLogin; only some of
     * them are also passed on to Preference.
     */
    public String stUserName, stBoardName, stClassName, stphone, stEmail, stClassId, stinstitudeUserID;
    public String splashScreenImagePath;
    public String appBrandingImagePath;
    public String appIconImagePath;
    public String userEndDate, profileSatus, stWhoAreYou, stFreeTriel;
    public String profileImage;
    public String appSreachIconImagePath;
    public String flag;
    /**
     * Starts as an empty string and is replaced by the institute code from the profile during
     * login; it may end up null if the profile has none.
     */
    public String stInstitudeCode = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // The Retrofit service is created before the UI is built, so any click handler can use it.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        inItHeader();
        inItUi();
    }

    /**
     * The back arrow is hidden here; its listener only finishes the activity, so it has an effect
     * only if something makes the view visible again.
     */
    private void inItHeader() {
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the OTP and email that the previous screen passed in, builds the links and dialog, and
     * attaches the watchers and click listeners.
     */
    private void inItUi() {
        preference = Preference.getInstance(this);
        Intent intent = getIntent();
        if (intent != null) {
            otp = intent.getStringExtra(Constant.SUBMIT_OTP);
            email = intent.getStringExtra(Constant.OTP_EMAIL);
        }
        tv_terms = findViewById(R.id.tv_terms);
        tv_privacyPolicy = findViewById(R.id.tv_privacyPolicy);
        // The terms and privacy labels are built from HTML so they show underlined; tapping either
        // one opens TermsWebViewActivity.
        tv_terms.setText(Html.fromHtml(Utility.getTermsConditionText(this)));
        tv_privacyPolicy.setText(Html.fromHtml("<u>Privacy Policy</u> </font>"));
        btChangePassword = findViewById(R.id.btChangePassword);
        etPassword = findViewById(R.id.etPassword);
        // One progress dialog is shared by both network calls; each call shows it and each
        // callback dismisses it.
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        imgPassShow = findViewById(R.id.imgPassShow);
        imgConfirmShow = findViewById(R.id.imgConfirmShow);
        etPassword.addTextChangedListener(passwordTextWatcher);
        etConfirmPassword.addTextChangedListener(confirmPassTextWatcher);
        btChangePassword.setOnClickListener(this);
        imgPassShow.setOnClickListener(this);
        imgConfirmShow.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
        tv_privacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This empty intent is a default only; each branch that launches a screen builds its own
        // intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_terms:
                intent = new Intent(this, TermsWebViewActivity.class);
                // TermsWebViewActivity receives the page address under the "url" extra, taken from
                // a string resource.
                intent.putExtra("url", getResources().getString(R.string.terms_web_view));
                startActivity(intent);
                break;
            case R.id.tv_privacyPolicy:
                intent = new Intent(this, TermsWebViewActivity.class);
                intent.putExtra("url", getResources().getString(R.string.policy_web_view));
                startActivity(intent);
                break;
            case R.id.btChangePassword:
                // Validation runs before the connectivity check, so a bad field shows its snackbar
                // even when offline; only a valid form offline leads to the retry dialog.
                if (checkValidation()) {
                    if (Utility.checkInternetConnection(this)) {
                        // The password field must be set before resetPassword, because the success
                        // callback reads it to log in.
                        password = etPassword.getText().toString();
                        String confirmPassword = etConfirmPassword.getText().toString();
                        SetPassword setPassWord = new SetPassword(email, otp, password);
                        resetPassword(setPassWord);
                    } else {
                        showAlertInternet();
                    }
                }
                break;
            case R.id.imgPassShow:
                // Switches between plain and masked text. The icon shows the action the next tap
                // will take: close-eye while the text is visible.
                if (!isPasswordToShow) {
                    isPasswordToShow = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_close));
                } else {
                    isPasswordToShow = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_open));
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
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
            default:
                break;
        }
    }

    /**
     * Listens only in onTextChanged. The first edit after checkValidation flags an error clears
     * the flag, flips isPasswordToShow and replaces the error icon with an eye icon chosen from
     * the flag's old value. The field's masking is not changed, and later edits do nothing here.
     */
    private TextWatcher passwordTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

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

        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Mirrors passwordTextWatcher for the confirm field, using isRedIconConfirmShow and
     * isConfirmPassToShow.
     */
    private TextWatcher confirmPassTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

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

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure. The order is: password empty,
     * password shorter than 8 characters, confirm empty, confirm not equal to password. Each
     * failure marks the error icon on the field concerned, focuses it and shows a snackbar, and
     * the method returns false. For example, "abc1234" (7 characters) fails the length check
     * before the confirm field is looked at. Only when all four checks pass does it return true.
     */
    private boolean checkValidation() {
        boolean isValid = false;
        try {
            String password = etPassword.getText().toString();
            String confirmpassword = etConfirmPassword.getText().toString();
            Utility.hideSoftKeyboard(this);
            if (password.isEmpty()) {
                isRedIconShow = true;
                imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                etPassword.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_empty));
            } else if (password.length() < 8) {
                isRedIconShow = true;
                imgPassShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                etPassword.requestFocus();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_less_six));
            } else if (confirmpassword.isEmpty()) {
                isRedIconConfirmShow = true;
                etConfirmPassword.requestFocus();
                imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.confirm_empty));
            } else if (!confirmpassword.equals(password)) {
                isRedIconConfirmShow = true;
                etConfirmPassword.requestFocus();
                imgConfirmShow.setImageDrawable(getResources().getDrawable(R.drawable.ic_eyes_error));
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.password_doesnt_match));
            } else {
                Utility.hideSoftKeyboard(this);
                isValid = true;
            }

            return isValid;
        } catch (Exception e) {
            e.printStackTrace();
            showAlertInternet();
        }
        return isValid;
    }

    /**
     * Shows the no-internet dialog and registers this activity so the dialog's retry button calls
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes the Rx subscription held in disposable when the screen pauses; the null check
        // covers the case where none was stored.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Sends email, OTP and new password to the reset endpoint while a non-cancellable dialog
     * blocks input. On success it chains into callLogin with the email and password fields.
     */
    private void resetPassword(SetPassword setPassWord) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        Call<RfOtp> call = apiInterface.resetPassword(setPassWord);
        call.enqueue(new Callback<RfOtp>() {
            @Override
            public void onResponse(Call<RfOtp> call, Response<RfOtp> response) {
                RfOtp rfOtp = response.body();
                // The dialog is dismissed before the result is examined, so it closes on both
                // success and error replies.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // An empty body, or a body whose success flag is false, shows the server's message
                // when there is a body, otherwise the generic error string.
                if (rfOtp != null && rfOtp.getSuccess()) {
                    callLogin(preference.getDeviceID(), email, password);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content),
                            rfOtp != null ? rfOtp.getMessage() : getResources().getString(R.string.something_wrong));

                }

            }

            @Override
            public void onFailure(Call<RfOtp> call, Throwable t) {
                // On a transport failure the call is cancelled and the dialog closed; no message
                // is shown on this path.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Requests a token for the given email and password. The device id comes from
     * Utility.androidDeveiceID rather than the deviceId argument, and the final false is passed
     * through to performToken. On success it stores the session and profile, then replaces the
     * task with the next screen.
     */
    private void callLogin(String deviceId, String email, String password) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        Call<RfToken> call = apiInterface.performToken(Utility.androidDeveiceID(this), email, password, false);
        call.enqueue(new Callback<RfToken>() {
            @Override
            public void onResponse(Call<RfToken> call, Response<RfToken> response) {
                RfToken rfToken = response.body();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A reply counts as a login only when the body exists and carries an access token;
                // anything else shows the generic error.
                if (rfToken != null && rfToken.getAccessToken() != null) {
                    preference.setUserToken(rfToken.getAccessToken());
                    preference.setTokenType(rfToken.getTokenType());
                    // Token and token type are saved before the profile is read, so the session is
                    // kept even if a later profile step throws.
                    preference.save(ResetPasswordActivity.this);
                    profileImage = rfToken.getUserProfile().getProfileImageLink();
                    userEndDate = rfToken.getUserProfile().getUserEndDateText();
                    // Concatenating with "" turns these profile values into strings; a null value
                    // becomes the text "null".
                    profileSatus = "" + rfToken.getUserProfile().getProfileStatus();
                    stEmail = rfToken.getUserProfile().getEmailID();
                    stphone = rfToken.getUserProfile().getMobile();
                    stUserName = rfToken.getUserProfile().getName();
                    stWhoAreYou = "" + rfToken.getUserProfile().getWhoAreYou();
                    flag = "" + rfToken.getUserProfile().getFlag();

                    preference.setInstituteName(rfToken.getUserProfile().getInstituteName());
                    preference.setInstitudeEmail(rfToken.getUserProfile().getInstituteEmailID());
                    preference.setInstituteMobileNo(rfToken.getUserProfile().getInstituteMobileNo());

                    preference.setInstitudeID(rfToken.getUserProfile().getInstituteID());

                    preference.setInstitudeEmail(rfToken.getUserProfile().getInstituteEmailID());
                    preference.setInstitudePhone(rfToken.getUserProfile().getInstituteMobileNo());
                    preference.setInstituteName(rfToken.getUserProfile().getInstituteName());
                    preference.setInstitudeEmail(rfToken.getUserProfile().getInstituteEmailID());
                    preference.setInstituteMobileNo(rfToken.getUserProfile().getInstituteMobileNo());
                    // The institute code is stored only when it is non-null and non-empty. The try
                    // block keeps an exception here from stopping the rest of the profile being
                    // saved.
                    try {
                        stInstitudeCode = rfToken.getUserProfile().getInstituteCode();
                        if (stInstitudeCode != null && stInstitudeCode.length() > 0) {
                            preference.setInstituteCode(stInstitudeCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    preference.setActvationDate(rfToken.getUserProfile().getActivationDate());
                    preference.setUserEndDate(rfToken.getUserProfile().getUserEndDateText());
                    preference.setInstituteUserID(rfToken.getUserProfile().getInstituteUserID());
                    preference.setAppIconImagePath(rfToken.getUserProfile().getAppIconImagePath());
                    preference.setActvationKey(rfToken.getUserProfile().getLicenceKey());
                    // Kept only in the public field; this value is not written to Preference in
                    // this method.
                    instituteStatus = String.valueOf(rfToken.getUserProfile().getInstituteStatus());

                    // Names and board, class and medium labels are case-normalised through Utility
                    // helpers before they are stored.
                    preference.setUserName(Utility.camelCase(stUserName));
                    preference.setClassName(Utility.toTitleCase(rfToken.getUserProfile().getClassNameDisp()));
                    preference.setBoardName(Utility.toTitleCase(rfToken.getUserProfile().getBoardNameDisp()));
                    preference.setMediumName(Utility.toTitleCase(rfToken.getUserProfile().getMediumNameDisp()));
                    preference.setStAnswerGivenCount("" + rfToken.getUserProfile().getAnswerGivenCount());
                    preference.setStTotalView("" + rfToken.getUserProfile().getTotalView());
                    preference.setStQuestionsAskedCount("" + rfToken.getUserProfile().getQuestionsAskedCount());
                    preference.setStBlogsShareCount("" + rfToken.getUserProfile().getBlogsShareCount());
                    preference.setBoardId((rfToken.getUserProfile().getBoardID()));
                    preference.setClassId(rfToken.getUserProfile().getClassID());
                    preference.setMediumId(rfToken.getUserProfile().getMediumID());
                    preference.setAppSreachIconImagePath(rfToken.getUserProfile().getAppSreachIconImagePath());
                    preference.setSplashScreenImagePath(rfToken.getUserProfile().getSplashScreenImagePath());
                    preference.setSplashLoaded(false);
                    preference.setSplashLoaded(false);
                    preference.setAppBrandingImagePath(rfToken.getUserProfile().getAppBrandingImagePath());
                    preference.setUserId(rfToken.getUserProfile().getUserID());
                    // This writes the stInstitudeUserID field, which is not assigned anywhere in
                    // this class. It therefore replaces the value set a few lines above from the
                    // profile.
                    preference.setInstituteUserID(stinstitudeUserID);
                    preference.setFreeTrialDays(String.valueOf(rfToken.getUserProfile().getFreeTrialDays()));
                    // An all-zero id means the value has not been chosen yet
                    String boardid = preference.getBoardId();
                    if (boardid != null && boardid.equals("00000000-0000-0000-0000-000000000000")) {
                        boardid = null;
                    }
                    String mediumid = preference.getMediumId();
                    if (mediumid != null && mediumid.equals("00000000-0000-0000-0000-000000000000")) {
                        mediumid = null;
                    }
                    String classid = preference.getClassId();
                    if (classid != null && classid.equals("00000000-0000-0000-0000-000000000000")) {
                        classid = null;
                    }
                    Intent intent = null;
                    // Routing uses the normalised ids. No board goes to ChooseBoardActivity. A
                    // board but no class goes to ChooseClassActivity. Board, medium and class all
                    // set goes to HomeTabActivity. Any other mix, such as board and class set but
                    // medium null, or an empty board string, falls to ChooseBoardActivity.
                    if (boardid == null) {
                        intent = new Intent(ResetPasswordActivity.this, ChooseBoardActivity.class);
                    } else if (boardid.length() > 0 && classid == null) {
                        intent = new Intent(ResetPasswordActivity.this, ChooseClassActivity.class);
                    } else if (boardid.length() > 0 && mediumid != null && mediumid.length() > 0 && classid != null && classid.length() > 0) {
                        intent = new Intent(ResetPasswordActivity.this, HomeTabActivity.class);
                    } else {
                        intent = new Intent(ResetPasswordActivity.this, ChooseBoardActivity.class);
                    }
                    // CLEAR_TASK together with NEW_TASK removes the login screens from the back
                    // stack, so Back from the next screen does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }

            }

            @Override
            public void onFailure(Call<RfToken> call, Throwable t) {
                // A transport failure on the token call shows the wrong-username message, even
                // though the password reset itself already succeeded.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.username_wrong));

            }
        });
    }

    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            // The password field is refreshed here for the same reason as in onClick: the reset
            // callback logs in with it.
            password = etPassword.getText().toString();
            String confirmPassword = etConfirmPassword.getText().toString();
            SetPassword setPassWord = new SetPassword(email, otp, password);
            resetPassword(setPassWord);
        }
    }

}
